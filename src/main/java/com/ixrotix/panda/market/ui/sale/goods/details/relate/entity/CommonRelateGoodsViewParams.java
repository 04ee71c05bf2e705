/*
 * Carries one goods ID as view parameters that can travel through an Android Parcel. The long
 * constructor or the setter fills it, and the Parcel constructor or CREATOR rebuilds an instance
 * from a parcel.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.relate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class CommonRelateGoodsViewParams extends BaseViewParams {

    public long goodsId;

    public CommonRelateGoodsViewParams(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }


    public CommonRelateGoodsViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class fields are written first, then goodsId as an eight-byte long.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.goodsId);
    }

    public CommonRelateGoodsViewParams(Parcel in) {
        this.goodsId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor. newArray sizes
     * typed arrays when a parcel holds an array of this type.
     */
    public static final Parcelable.Creator<CommonRelateGoodsViewParams> CREATOR = new Parcelable.Creator<CommonRelateGoodsViewParams>() {
        @Override
        public CommonRelateGoodsViewParams createFromParcel(Parcel source) {
            return new CommonRelateGoodsViewParams(source);
        }

        @Override
        public CommonRelateGoodsViewParams[] newArray(int size) {
            return new CommonRelateGoodsViewParams[size];
        }
    };
}
