/*
 * Holds the coupons for one order, split into usable and unusable lists, and passes them through
 * Android's Parcel. Each list is written as a typed list and rebuilt with its element type's
 * CREATOR. The usable list therefore depends on CheckoutValidCouponBean's field order, and the
 * other list on CheckoutInvalidCouponBean's.
 */
package com.ixrotix.panda.market.ui.order.check.coupon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

/**
 * Coupons for an order from /redPacket/getRedPacketListByOrder: the usable ones and the ones that
 * cannot be used for this order.
 */
public class CheckoutCouponListBean extends BaseDataBean {

    /**
     * 可用红包
     */
    public List<CheckoutValidCouponBean> usableRedPacket;

    /**
     * 不可用红包
     */
    public List<CheckoutInvalidCouponBean> disableRedPacket;

    public CheckoutCouponListBean() {
    }

    public List<CheckoutValidCouponBean> getUsableRedPacket() {
        return usableRedPacket;
    }

    public List<CheckoutInvalidCouponBean> getDisableRedPacket() {
        return disableRedPacket;
    }

    public void setUsableRedPacket(List<CheckoutValidCouponBean> usableRedPacket) {
        this.usableRedPacket = usableRedPacket;
    }

    public void setDisableRedPacket(List<CheckoutInvalidCouponBean> disableRedPacket) {
        this.disableRedPacket = disableRedPacket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields, then the usable list, then the unusable list; the Parcel constructor reads in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is marked in the Parcel and read back as null, not as an empty list. The
        // usable list has to stay first because the reads follow this order.
        dest.writeTypedList(this.usableRedPacket);
        dest.writeTypedList(this.disableRedPacket);
    }

    public CheckoutCouponListBean(Parcel in) {
        super(in);
        // Each list uses its own element creator. Swapping the two creators, or the two reads,
        // would misread every entry.
        this.usableRedPacket = in.createTypedArrayList(CheckoutValidCouponBean.CREATOR);
        this.disableRedPacket = in.createTypedArrayList(CheckoutInvalidCouponBean.CREATOR);
    }

    public static final Parcelable.Creator<CheckoutCouponListBean> CREATOR = new Parcelable.Creator<CheckoutCouponListBean>() {
        @Override
        public CheckoutCouponListBean createFromParcel(Parcel source) {
            return new CheckoutCouponListBean(source);
        }

        @Override
        public CheckoutCouponListBean[] newArray(int size) {
            return new CheckoutCouponListBean[size];
        }
    };
}
