/*
 * Carries one original item in an exchange, with its picture, name, spec and count, together with
 * the list of records it was replaced by. It moves between Android components through Parcel.
 * writeToParcel and the Parcel constructor handle the same five fields in the same order and with
 * matching types. CREATOR is the entry point Parcel uses to rebuild the object, and the nested
 * record list is rebuilt through ExchangeGoodsRecordBean's own CREATOR.
 */
package com.ixrotix.panda.market.ui.order.refund.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class ExchangeGoodsInfoBean extends BaseParcelableBean {


    /**
     * 原商品图片
     */
    public String primaryPic;

    /**
     * 原商品名称
     */
    public String goodsName;

    /**
     * 规格
     */
    public String goodsSpe;

    /**
     * Count of the original item, held as an int, unlike the record's count after exchange, which
     * is a String.
     */
    public int exchangeGoodsNum;

    /**
     * 替换记录
     */
    public List<ExchangeGoodsRecordBean> exchangeGoodsRecordList;


    /**
     * Leaves the three strings and the list null and the count at zero until setters or direct
     * field writes fill them.
     */
    public ExchangeGoodsInfoBean() {
    }


    public int getExchangeGoodsNum() {
        return exchangeGoodsNum;
    }

    public List<ExchangeGoodsRecordBean> getExchangeGoodsRecordList() {
        return exchangeGoodsRecordList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpe() {
        return goodsSpe;
    }

    public String getPrimaryPic() {
        return primaryPic;
    }

    public void setExchangeGoodsNum(int exchangeGoodsNum) {
        this.exchangeGoodsNum = exchangeGoodsNum;
    }

    public void setExchangeGoodsRecordList(List<ExchangeGoodsRecordBean> exchangeGoodsRecordList) {
        this.exchangeGoodsRecordList = exchangeGoodsRecordList;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSpe(String goodsSpe) {
        this.goodsSpe = goodsSpe;
    }

    public void setPrimaryPic(String primaryPic) {
        this.primaryPic = primaryPic;
    }

    /**
     * The order of the writes is the parcel layout. The Parcel constructor must read in exactly
     * this sequence, or later values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.primaryPic);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSpe);
        dest.writeInt(this.exchangeGoodsNum);
        // A null list is written as a marker and read back as null, so null and empty stay
        // distinct across a parcel.
        dest.writeTypedList(this.exchangeGoodsRecordList);
    }


    public ExchangeGoodsInfoBean(Parcel in) {
        this.primaryPic = in.readString();
        this.goodsName = in.readString();
        this.goodsSpe = in.readString();
        this.exchangeGoodsNum = in.readInt();
        // Uses ExchangeGoodsRecordBean.CREATOR to rebuild each element of the list.
        this.exchangeGoodsRecordList = in.createTypedArrayList(ExchangeGoodsRecordBean.CREATOR);
    }

    /**
     * Zero means the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Required by Parcelable. Parcel calls createFromParcel for each bean, and newArray when it
     * needs a typed array of them.
     */
    public static final Parcelable.Creator<ExchangeGoodsInfoBean> CREATOR = new Parcelable.Creator<ExchangeGoodsInfoBean>() {
        @Override
        public ExchangeGoodsInfoBean createFromParcel(Parcel source) {
            return new ExchangeGoodsInfoBean(source);
        }

        @Override
        public ExchangeGoodsInfoBean[] newArray(int size) {
            return new ExchangeGoodsInfoBean[size];
        }
    };
}
