/*
 * Holds one selectable date from the server: its text, whether it is full, and its list of time
 * slots. It is parsed from JSON by fastjson and carried through a Parcel. The dialog ignores taps
 * on full dates and shows timeFulls as that date's slot list.
 */
package com.ixrotix.panda.market.ui.order.check.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * Date item for date list
 */
public class DateBean extends BaseParcelableBean {

    public String date;
    /**
     * fastjson maps the JSON key isFullDate onto this field.
     */
    @JSONField(name = "isFullDate")
    public boolean fullDate;
    /**
     * Slots for this date in server order; the dialog hands this list to its time adapter as is.
     */
    public List<TimeBean> timeFulls;

    public String getDate() {
        return date;
    }

    public boolean isFullDate() {
        return fullDate;
    }

    public List<TimeBean> getTimeFulls() {
        return timeFulls;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFullDate(boolean fullDate) {
        this.fullDate = fullDate;
    }

    public void setTimeFulls(List<TimeBean> timeFulls) {
        this.timeFulls = timeFulls;
    }

    public DateBean() {
    }

    /**
     * Reads in the order writeToParcel writes: the date, the flag as one byte, then the slot list.
     * It refills an existing object, where the constructor builds a new one.
     */
    public void readFromParcel(Parcel in) {
        date = in.readString();
        fullDate = in.readByte() != 0;
        timeFulls = in.createTypedArrayList(TimeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeByte(fullDate ? (byte) 1 : (byte) 0);
        dest.writeTypedList(timeFulls);
    }

    /**
     * Same read order as readFromParcel; a change to writeToParcel needs both updated.
     */
    public DateBean(Parcel in) {
        date = in.readString();
        fullDate = in.readByte() != 0;
        timeFulls = in.createTypedArrayList(TimeBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DateBean> CREATOR = new Parcelable.Creator<DateBean>() {
        @Override
        public DateBean createFromParcel(Parcel in) {
            return new DateBean(in);
        }

        @Override
        public DateBean[] newArray(int size) {
            return new DateBean[size];
        }
    };
}
