/*
 * Holds one goods image string for a refund order and can be passed through a Parcel. Its single
 * field is written and read in the same position, and CREATOR rebuilds the object through the
 * Parcel constructor.
 */
package com.ixrotix.panda.market.ui.order.refund.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class RefundSimpleGoodsBean extends BaseParcelableBean {
    public String goodsImage;

    public RefundSimpleGoodsBean() {
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only goodsImage is written. The Parcel constructor reads the same single string, so a
        // field added later must appear in both.
        dest.writeString(this.goodsImage);
    }

    public RefundSimpleGoodsBean(Parcel in) {
        this.goodsImage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * RefundOrderBean uses this CREATOR to rebuild its goods list from the parcel.
     */
    public static final Parcelable.Creator<RefundSimpleGoodsBean> CREATOR = new Parcelable.Creator<RefundSimpleGoodsBean>() {
        @Override
        public RefundSimpleGoodsBean createFromParcel(Parcel source) {
            return new RefundSimpleGoodsBean(source);
        }

        @Override
        public RefundSimpleGoodsBean[] newArray(int size) {
            return new RefundSimpleGoodsBean[size];
        }
    };
}
