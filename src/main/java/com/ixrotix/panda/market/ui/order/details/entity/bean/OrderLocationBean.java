/*
 * Carries one location reply (distance, latitude, longitude and an order status code) that is
 * filled as a BaseDataBean and passed through Parcels. The Parcel order is longitude, latitude,
 * distance, then orderStatus, which differs from the order of the field declarations. The
 * constructor and writeToParcel agree on that order, and both handle the base class part first.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * 获取外卖小哥的位置 返回值
 */

public class OrderLocationBean extends BaseDataBean {

    /**
     * Distance and coordinates are strings, so parsing them and handling null or bad text is left
     * to the caller.
     */
    public String distance;
    public String latitude;
    public String longitude;
    public int orderStatus;

    public OrderLocationBean() {
    }

    /**
     * Reads longitude before latitude to match writeToParcel. Both are strings, so swapping these
     * lines would raise no error and would silently exchange the coordinates.
     */
    public OrderLocationBean(Parcel in) {
        super(in);
        longitude = in.readString();
        latitude = in.readString();
        distance = in.readString();
        orderStatus = in.readInt();
    }

    public static final Parcelable.Creator<OrderLocationBean> CREATOR = new Parcelable.Creator<OrderLocationBean>() {
        @Override
        public OrderLocationBean createFromParcel(Parcel in) {
            return new OrderLocationBean(in);
        }

        @Override
        public OrderLocationBean[] newArray(int size) {
            return new OrderLocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base part goes first, then the four fields in the order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.distance);
        dest.writeInt(this.orderStatus);
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
