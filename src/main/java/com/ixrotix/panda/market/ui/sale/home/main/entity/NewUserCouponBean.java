/*
 * Holds an id, two strings and a status, and moves them through an Android Parcel. writeToParcel
 * writes them in the order redPacketId, redPacketPrice, threshold, redPacketStatus, and the Parcel
 * constructor reads them back in that order. CREATOR calls that constructor when Android
 * unflattens the object.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class NewUserCouponBean extends BaseParcelableBean {

    /**
     * The id is a long and the status is an int. Both are primitives, so an unset value reads as
     * 0, not null.
     */
    public long redPacketId;
    /**
     * The price and threshold are kept as strings, not numbers, so no rounding or parsing happens
     * in this class.
     */
    public String redPacketPrice;
    public String threshold;
    public int redPacketStatus;

    public NewUserCouponBean() {
    }

    public long getRedPacketId() {
        return redPacketId;
    }

    public String getRedPacketPrice() {
        return redPacketPrice;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setRedPacketId(long redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setRedPacketPrice(String redPacketPrice) {
        this.redPacketPrice = redPacketPrice;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Mixing types means a mismatched order is likely to misread values. For example, reading
        // an int where the long was written would take only part of the id.
        parcel.writeLong(this.redPacketId);
        parcel.writeString(this.redPacketPrice);
        parcel.writeString(this.threshold);
        parcel.writeInt(this.redPacketStatus);
    }

    public NewUserCouponBean(Parcel parcel) {
        // Reads back in the same order as writeToParcel: the long first, then the two strings,
        // then the int.
        this.redPacketId = parcel.readLong();
        this.redPacketPrice = parcel.readString();
        this.threshold = parcel.readString();
        this.redPacketStatus = parcel.readInt();
    }

    /**
     * Android looks this up by name to rebuild a NewUserCouponBean, and newArray gives a
     * null-filled array of the requested length.
     */
    public static final Parcelable.Creator<NewUserCouponBean> CREATOR = new Parcelable.Creator<NewUserCouponBean>() {
        @Override
        public NewUserCouponBean createFromParcel(Parcel parcel) {
            return new NewUserCouponBean(parcel);
        }

        @Override
        public NewUserCouponBean[] newArray(int i) {
            return new NewUserCouponBean[i];
        }
    };
}
