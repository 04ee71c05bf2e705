/*
 * Carries the data for one goods item: its id, name, title, picture, a group name for the
 * variants, the list of SkuBean variants and two int flags. BaseDataBean's part is handled through
 * super in writeToParcel and the Parcel constructor, and then the same eight fields follow in the
 * same order. The variant list is nested using SkuBean.CREATOR. readFromParcel repeats the field
 * reads so an existing instance can be refilled.
 */
package com.ixrotix.panda.market.ui.sale.goods.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import app.annotation.ClassMarker;

import java.util.List;

@ClassMarker
public class SkuResponseBean extends BaseDataBean {
    public int arrivalNotice;
    public long goodsId;
    public String goodsName;
    public String goodsPic;
    public String goodsTitle;
    public String skuGroupName;
    /**
     * May be null, because writeTypedList records a null list as a -1 length and
     * createTypedArrayList turns that back into null, so null and empty lists stay distinct after
     * a round trip.
     */
    public List<SkuBean> sku;
    public int status;

    public SkuResponseBean() {
    }

    public int getArrivalNotice() {
        return arrivalNotice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public String getSkuGroupName() {
        return skuGroupName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Reads only this class's fields, starting at goodsId and following the order writeToParcel
     * uses after its super call, so the parcel must already be positioned at that point.
     */
    public void readFromParcel(Parcel in) {
        this.goodsId = in.readLong();
        this.goodsName = in.readString();
        this.goodsTitle = in.readString();
        this.skuGroupName = in.readString();
        this.goodsPic = in.readString();
        this.sku = in.createTypedArrayList(SkuBean.CREATOR);
        this.status = in.readInt();
        this.arrivalNotice = in.readInt();
    }

    public void setArrivalNotice(int arrivalNotice) {
        this.arrivalNotice = arrivalNotice;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public void setSkuGroupName(String skuGroupName) {
        this.skuGroupName = skuGroupName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.skuGroupName);
        dest.writeString(this.goodsPic);
        // Each element is written through its own writeToParcel, including its BaseCurrencyBean
        // part, and is rebuilt through SkuBean.CREATOR on the read side.
        dest.writeTypedList(this.sku);
        dest.writeInt(this.status);
        dest.writeInt(this.arrivalNotice);
    }

    public SkuResponseBean(Parcel in) {
        // The base fields are consumed first to match super.writeToParcel, and the reads then
        // follow the write order exactly.
        super(in);
        this.goodsId = in.readLong();
        this.goodsName = in.readString();
        this.goodsTitle = in.readString();
        this.skuGroupName = in.readString();
        this.goodsPic = in.readString();
        this.sku = in.createTypedArrayList(SkuBean.CREATOR);
        this.status = in.readInt();
        this.arrivalNotice = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SkuResponseBean> CREATOR = new Parcelable.Creator<SkuResponseBean>() {
        @Override
        public SkuResponseBean createFromParcel(Parcel source) {
            return new SkuResponseBean(source);
        }

        @Override
        public SkuResponseBean[] newArray(int size) {
            return new SkuResponseBean[size];
        }
    };
}
