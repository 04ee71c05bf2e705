/*
 * Wraps a CouponBean with an open flag, which is the expanded state the coupon list screens flip
 * on item clicks, and carries both through a Parcel. writeToParcel and the Parcel constructor must
 * keep the same order, the flag byte first and then the bean, or unparcelling reads the wrong
 * fields.
 */
package com.ixrotix.panda.market.ui.account.coupon.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBean;

/**
 * Description: 用于标记与 CouponBean 的 model
 */
public class CouponModel extends BaseParcelableModel {
    public CouponBean couponBean;

    /**
     * False by default. It is written as one byte, 1 for true and 0 for false, and any nonzero
     * byte reads back as true.
     */
    public boolean open;

    public CouponModel() {
    }

    public CouponModel(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    public CouponModel(Parcel in) {
        open = in.readByte() != 0;
        couponBean = in.readParcelable(CouponBean.class.getClassLoader());
    }
    
    public CouponBean getCouponBean() {
        return couponBean;
    }

    public boolean isOpen() {
        return open;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeParcelable(couponBean, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel in) {
            return new CouponModel(in);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
}
