/*
 * Passes a whole GoodsDetailsBean to the share view as parcelable view parameters. writeToParcel
 * appends the bean after the base-class fields as a nested parcelable, and the Parcel constructor
 * and CREATOR rebuild an instance around the bean read back.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsBean;

/**
 * desc   :商品分享实体类
 */
public class GoodsShareViewParams extends BaseViewParams {

    public GoodsDetailsBean goodsDetailsBean;

    public GoodsShareViewParams(GoodsDetailsBean goodsDetailsBean) {
        this.goodsDetailsBean = goodsDetailsBean;
    }

    public GoodsDetailsBean getGoodsDetailsBean() {
        return goodsDetailsBean;
    }

    public void setGoodsDetailsBean(GoodsDetailsBean goodsDetailsBean) {
        this.goodsDetailsBean = goodsDetailsBean;
    }

    public GoodsShareViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The bean's class name is written ahead of its data so the reader can find its CREATOR. A
        // null bean is stored as null and reads back as null.
        dest.writeParcelable(this.goodsDetailsBean, flags);
    }

    public GoodsShareViewParams(Parcel in) {
        // GoodsDetailsBean's class loader resolves the class name stored in the parcel.
        this.goodsDetailsBean = in.readParcelable(GoodsDetailsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsShareViewParams> CREATOR = new Parcelable.Creator<GoodsShareViewParams>() {
        @Override
        public GoodsShareViewParams createFromParcel(Parcel source) {
            return new GoodsShareViewParams(source);
        }

        @Override
        public GoodsShareViewParams[] newArray(int size) {
            return new GoodsShareViewParams[size];
        }
    };
}
