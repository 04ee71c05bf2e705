/*
 * One time slot of a date: the slot text and whether it is full. It is read from JSON by fastjson
 * and is Parcelable so it can travel inside DateBean.
 */
package com.ixrotix.panda.market.ui.order.check.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * Time item for time list
 */
public class TimeBean extends BaseParcelableBean {

    public String timeSpace;
    /**
     * fastjson maps the JSON key isFullTime onto this field; the dialog ignores taps on full
     * slots.
     */
    @JSONField(name = "isFullTime")
    public boolean fullTime;

    public String getTimeSpace() {
        return timeSpace;
    }

    public boolean isFullTime() {
        return fullTime;
    }

    public void setFullTime(boolean fullTime) {
        this.fullTime = fullTime;
    }

    public void setTimeSpace(String timeSpace) {
        this.timeSpace = timeSpace;
    }

    public TimeBean() {
    }

    public TimeBean(Parcel in) {
        // Reads the flag before the text, the reverse of the field order, because writeToParcel
        // writes them that way; both must change together.
        fullTime = in.readByte() != 0;
        timeSpace = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(fullTime ? (byte) 1 : (byte) 0);
        dest.writeString(timeSpace);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TimeBean> CREATOR = new Parcelable.Creator<TimeBean>() {
        @Override
        public TimeBean createFromParcel(Parcel in) {
            return new TimeBean(in);
        }

        @Override
        public TimeBean[] newArray(int size) {
            return new TimeBean[size];
        }
    };
}
