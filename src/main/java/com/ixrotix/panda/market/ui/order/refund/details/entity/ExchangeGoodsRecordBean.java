/*
 * Describes one replacement item in an exchange: its picture, new name, spec and count after the
 * exchange. It parcels these as four strings. writeToParcel and the Parcel constructor walk the
 * fields in the same order. CREATOR lets ExchangeGoodsInfoBean rebuild its record list from a
 * parcel.
 */
package com.ixrotix.panda.market.ui.order.refund.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class ExchangeGoodsRecordBean extends BaseParcelableBean {


    /**
     * 商品图片
     */
    public String primaryPic;

    /**
     * 替换后商品名称
     */
    public String replaceGoodsName;

    /**
     * 替换后的规格
     */
    public String goodsSpe;

    /**
     * 替换后的商品数量
     */
    public String afterExchangeGoodsNum;


    /**
     * Leaves all four fields null.
     */
    public ExchangeGoodsRecordBean() {
    }


    public String getAfterExchangeGoodsNum() {
        return afterExchangeGoodsNum;
    }

    public String getGoodsSpe() {
        return goodsSpe;
    }

    public String getPrimaryPic() {
        return primaryPic;
    }

    public String getReplaceGoodsName() {
        return replaceGoodsName;
    }

    public void setAfterExchangeGoodsNum(String afterExchangeGoodsNum) {
        this.afterExchangeGoodsNum = afterExchangeGoodsNum;
    }

    public void setGoodsSpe(String goodsSpe) {
        this.goodsSpe = goodsSpe;
    }

    public void setPrimaryPic(String primaryPic) {
        this.primaryPic = primaryPic;
    }

    public void setReplaceGoodsName(String replaceGoodsName) {
        this.replaceGoodsName = replaceGoodsName;
    }

    /**
     * Every value goes through writeString, which keeps null as null. Changing a field's type
     * means changing both this method and the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.primaryPic);
        dest.writeString(this.replaceGoodsName);
        dest.writeString(this.goodsSpe);
        // The count after the exchange travels as a string, not an int.
        dest.writeString(this.afterExchangeGoodsNum);
    }


    /**
     * Reads must follow the write order: picture, replacement name, spec, count.
     */
    public ExchangeGoodsRecordBean(Parcel in) {
        this.primaryPic = in.readString();
        this.replaceGoodsName = in.readString();
        this.goodsSpe = in.readString();
        this.afterExchangeGoodsNum = in.readString();
    }

    /**
     * Zero, since nothing here holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Used by ExchangeGoodsInfoBean's Parcel constructor through createTypedArrayList to rebuild
     * the record list.
     */
    public static final Parcelable.Creator<ExchangeGoodsRecordBean> CREATOR = new Parcelable.Creator<ExchangeGoodsRecordBean>() {
        @Override
        public ExchangeGoodsRecordBean createFromParcel(Parcel source) {
            return new ExchangeGoodsRecordBean(source);
        }

        @Override
        public ExchangeGoodsRecordBean[] newArray(int size) {
            return new ExchangeGoodsRecordBean[size];
        }
    };
}
