/*
 * Carries a latitude and a longitude, both as strings, to a self-pickup map screen through the
 * parceling path of BaseViewParams. The values come from the two-string constructor or the setters
 * and are neither parsed nor range-checked here.
 */
package com.ixrotix.panda.market.ui.order.check.map.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class SelfTakeMapViewParams extends BaseViewParams {

    public String latitude;
    public String longitude;

    /**
     * Either value may be null. A null string is parcelled and read back as null.
     */
    public SelfTakeMapViewParams(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base part first, then the latitude, then the longitude.
        super.writeToParcel(dest, flags);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    public SelfTakeMapViewParams() {
    }

    /**
     * Reads the latitude and then the longitude from the Parcel's current position, in the order
     * the two strings appear in writeToParcel.
     */
    public SelfTakeMapViewParams(Parcel in) {
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SelfTakeMapViewParams> CREATOR = new Parcelable.Creator<SelfTakeMapViewParams>() {
        @Override
        public SelfTakeMapViewParams createFromParcel(Parcel source) {
            return new SelfTakeMapViewParams(source);
        }

        @Override
        public SelfTakeMapViewParams[] newArray(int size) {
            return new SelfTakeMapViewParams[size];
        }
    };
}
