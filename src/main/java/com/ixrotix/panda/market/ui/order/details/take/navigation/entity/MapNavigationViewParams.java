/*
 * Parcelable parameters for the map navigation dialog: the destination's latitude, longitude and
 * address, all as strings. Callers build it directly with the three-argument constructor. CREATOR
 * builds it from a Parcel through the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.order.details.take.navigation.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 地图导航弹窗参数：目的地经纬度及地址
 */
public class MapNavigationViewParams extends BaseViewParams {

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 经度
     */
    public String longitude;

    /**
     * 地址
     */
    public String address;

    /**
     * The values are stored as given. Nothing checks that the coordinates parse as numbers or that
     * any of them is non-null.
     */
    public MapNavigationViewParams(String latitude, String longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The three strings follow whatever BaseViewParams has written.
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.address);
    }

    /**
     * Reads latitude, longitude, address, the order writeToParcel writes them.
     */
    public MapNavigationViewParams(Parcel in) {
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<MapNavigationViewParams> CREATOR = new Creator<MapNavigationViewParams>() {
        @Override
        public MapNavigationViewParams createFromParcel(Parcel source) {
            // Every unparcelling of these parameters goes through the Parcel constructor.
            return new MapNavigationViewParams(source);
        }

        @Override
        public MapNavigationViewParams[] newArray(int size) {
            return new MapNavigationViewParams[size];
        }
    };
}
