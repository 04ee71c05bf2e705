/*
 * Holds a personal activity entry: a status flag, a red packet price kept as a string, a URL and a
 * numeric id. It is parcelled in the fixed order byte, string, string, long. AccountCenterBean
 * nests it with writeParcelable and readParcelable.
 */
package com.ixrotix.panda.market.ui.account.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class PersonActivityBean extends BaseParcelableBean {

    public boolean activityStatus;
    /**
     * Kept as text; nothing here parses it or does arithmetic on it.
     */
    public String redPacketPrice;
    public String activityUrl;
    public long activityId;

    public PersonActivityBean() {
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getRedPacketPrice() {
        return redPacketPrice;
    }

    public boolean isActivityStatus() {
        return activityStatus;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityStatus(boolean activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setRedPacketPrice(String redPacketPrice) {
        this.redPacketPrice = redPacketPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.activityStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.redPacketPrice);
        dest.writeString(this.activityUrl);
        dest.writeLong(this.activityId);
    }

    public PersonActivityBean(Parcel in) {
        // Any nonzero byte reads back as true, so only a written 0 gives false.
        this.activityStatus = in.readByte() != 0;
        this.redPacketPrice = in.readString();
        this.activityUrl = in.readString();
        this.activityId = in.readLong();
    }

    /**
     * Android uses this CREATOR when AccountCenterBean calls readParcelable.
     */
    public static final Parcelable.Creator<PersonActivityBean> CREATOR = new Parcelable.Creator<PersonActivityBean>() {
        @Override
        public PersonActivityBean createFromParcel(Parcel source) {
            return new PersonActivityBean(source);
        }

        @Override
        public PersonActivityBean[] newArray(int size) {
            return new PersonActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
