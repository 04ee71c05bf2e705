/*
 * Parcelable holder for a pickup point's address and its latitude and longitude, all kept as
 * strings. The no-arg constructor leaves every field null until the setters fill them. CREATOR
 * rebuilds instances through the Parcel constructor, which reads the same fields writeToParcel
 * writes.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 自提点：地址及经纬度
 */
public class TakesPortalBean extends BaseParcelableBean {

    /**
     * 自提点地址
     */
    public String address;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 经度
     */
    public String longitude;

    public TakesPortalBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        // 0 because none of the three fields is a file descriptor.
        return 0;
    }

    /**
     * Address, latitude, longitude; the Parcel constructor reads them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    /**
     * Each readString takes the next string in the parcel, so a read out of step would put, for
     * example, the latitude into address without any error. A field written as null comes back as
     * null.
     */
    public TakesPortalBean(Parcel in) {
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    public static final Parcelable.Creator<TakesPortalBean> CREATOR = new Parcelable.Creator<TakesPortalBean>() {
        @Override
        public TakesPortalBean createFromParcel(Parcel source) {
            // Every unparcelling of this bean runs through the Parcel constructor.
            return new TakesPortalBean(source);
        }

        @Override
        public TakesPortalBean[] newArray(int size) {
            return new TakesPortalBean[size];
        }
    };
}
