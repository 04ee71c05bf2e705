/*
 * Holds one coupon the current order can use, and passes it through Android's Parcel, both inside
 * CheckoutCouponListBean and as the extra CheckoutCouponActivity returns. CheckoutCouponActivity
 * compares redPacketUserId with the checked id to decide whether a tap returns this coupon or
 * null. Unlike the other coupon beans, the price is a double and there is no description field.
 */
package com.ixrotix.panda.market.ui.order.check.coupon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

/**
 * A coupon usable for the order being checked out. The chosen one travels back to checkout as an
 * intent extra, so it is Parcelable.
 */
public class CheckoutValidCouponBean extends BaseCurrencyBean {

    /**
     * 红包用户id，下单时提交
     */
    public long redPacketUserId;

    /**
     * 红包名称
     */
    public String redPacketName;

    /**
     * 红包金额
     */
    public double redPacketPrice;

    /**
     * 红包类型，2 = 折扣券
     */
    public int redPacketType;

    /**
     * 使用门槛文字
     */
    public String threshold;

    /**
     * 有效期文字
     */
    public String validTime;

    public CheckoutValidCouponBean() {
    }

    /**
     * CheckoutCouponActivity compares this id with the checked id converted by NumberUtils.toLong.
     */
    public long getRedPacketUserId() {
        return redPacketUserId;
    }

    public String getRedPacketName() {
        return redPacketName;
    }

    /**
     * A numeric amount, unlike the text price of the other coupon beans. For type 2 it holds the
     * discount instead.
     */
    public double getRedPacketPrice() {
        return redPacketPrice;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setRedPacketUserId(long redPacketUserId) {
        this.redPacketUserId = redPacketUserId;
    }

    public void setRedPacketName(String redPacketName) {
        this.redPacketName = redPacketName;
    }

    public void setRedPacketPrice(double redPacketPrice) {
        this.redPacketPrice = redPacketPrice;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }

    /**
     * Currency fields first (super), then this bean's fields in the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id is written as a long right after the base fields and must be read back with
        // readLong. readInt would take only 4 of its 8 bytes and shift every later field.
        dest.writeLong(this.redPacketUserId);
        dest.writeString(this.redPacketName);
        // The price is written as a double. The constructor must read it with readDouble in this
        // same position.
        dest.writeDouble(this.redPacketPrice);
        dest.writeInt(this.redPacketType);
        dest.writeString(this.threshold);
        dest.writeString(this.validTime);
    }

    public CheckoutValidCouponBean(Parcel in) {
        // super(in) runs first to read the base currency fields. The six values of this bean then
        // follow in write order.
        super(in);
        this.redPacketUserId = in.readLong();
        this.redPacketName = in.readString();
        this.redPacketPrice = in.readDouble();
        this.redPacketType = in.readInt();
        this.threshold = in.readString();
        this.validTime = in.readString();
    }

    public static final Parcelable.Creator<CheckoutValidCouponBean> CREATOR = new Parcelable.Creator<CheckoutValidCouponBean>() {
        @Override
        public CheckoutValidCouponBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor. CheckoutCouponListBean uses this creator to
            // rebuild its usable list.
            return new CheckoutValidCouponBean(source);
        }

        @Override
        public CheckoutValidCouponBean[] newArray(int size) {
            return new CheckoutValidCouponBean[size];
        }
    };
}
