/*
 * Holds one coupon from the user's own coupon list as plain fields with getters and setters, and
 * passes it between components through Android's Parcel. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must keep the same field order and types. CREATOR is
 * how the platform rebuilds an instance, and CouponBeanList uses it to rebuild each of its
 * records.
 */
package com.ixrotix.panda.market.ui.account.coupon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

/**
 * 我的优惠券（红包）列表中的一张券。currency comes from the base bean and is filled from the list
 * when the server leaves it empty.
 */
public class CouponBean extends BaseCurrencyBean {

    /**
     * 红包名称
     */
    public String redPacketName;

    /**
     * 红包金额（或折扣）
     */
    public String redPacketPrice;

    /**
     * 红包类型，2 = 折扣券
     */
    public int redPacketType;

    /**
     * 红包说明
     */
    public String redPacketDesc;

    /**
     * 使用状态文字
     */
    public String redPacketUserStatusString;

    /**
     * 使用门槛文字
     */
    public String threshold;

    /**
     * 有效期文字
     */
    public String validTime;

    /**
     * Builds an empty coupon: every String field stays null and redPacketType stays 0 until a
     * setter or direct field write fills it.
     */
    public CouponBean() {
    }

    public String getRedPacketName() {
        return redPacketName;
    }

    public String getRedPacketPrice() {
        return redPacketPrice;
    }

    /**
     * Returns the raw type code. Only 2 has a stated meaning (discount), so a caller showing
     * redPacketPrice has to check for it.
     */
    public int getRedPacketType() {
        return redPacketType;
    }

    public String getRedPacketDesc() {
        return redPacketDesc;
    }

    public String getRedPacketUserStatusString() {
        return redPacketUserStatusString;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setRedPacketName(String redPacketName) {
        this.redPacketName = redPacketName;
    }

    public void setRedPacketPrice(String redPacketPrice) {
        this.redPacketPrice = redPacketPrice;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setRedPacketDesc(String redPacketDesc) {
        this.redPacketDesc = redPacketDesc;
    }

    public void setRedPacketUserStatusString(String redPacketUserStatusString) {
        this.redPacketUserStatusString = redPacketUserStatusString;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Currency fields first (super), then this bean's fields; the Parcel constructor reads them
     * back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.redPacketName);
        dest.writeString(this.redPacketPrice);
        // redPacketType is the only int written. Moving this write without moving the matching
        // readInt in the constructor would shift every later read.
        dest.writeInt(this.redPacketType);
        dest.writeString(this.redPacketDesc);
        dest.writeString(this.redPacketUserStatusString);
        dest.writeString(this.threshold);
        dest.writeString(this.validTime);
    }

    public CouponBean(Parcel in) {
        // super(in) must run first so the base currency fields are read before this bean's seven
        // values.
        super(in);
        this.redPacketName = in.readString();
        this.redPacketPrice = in.readString();
        this.redPacketType = in.readInt();
        this.redPacketDesc = in.readString();
        this.redPacketUserStatusString = in.readString();
        this.threshold = in.readString();
        this.validTime = in.readString();
    }

    public static final Parcelable.Creator<CouponBean> CREATOR = new Parcelable.Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so any write added to writeToParcel needs a
            // matching read there.
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            // The platform uses this for typed arrays. Every slot starts as null.
            return new CouponBean[size];
        }
    };
}
