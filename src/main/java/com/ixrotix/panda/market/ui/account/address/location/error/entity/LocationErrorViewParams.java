/*
 * Carries the address text for the location error screen as Parcelable view parameters.
 * writeToParcel writes the base class's fields first and appends the text. CREATOR rebuilds an
 * instance through the constructor that takes a Parcel.
 */
package com.ixrotix.panda.market.ui.account.address.location.error.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 地区错误视图参数对象
 */
public class LocationErrorViewParams extends BaseViewParams {

    /**
     * Public and also exposed through the getter and setter. The constructor that takes the text
     * is the one SwitchLocationActivity uses, passing in the rejected portal's address.
     */
    public String addressText;

    public LocationErrorViewParams(String addressText) {
        this.addressText = addressText;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.addressText);
    }

    public LocationErrorViewParams() {
    }

    public LocationErrorViewParams(Parcel in) {
        this.addressText = in.readString();
    }

    /**
     * Android uses this static field to turn a Parcel back into an instance, and to allocate typed
     * arrays for Parcelable array handling.
     */
    public static final Parcelable.Creator<LocationErrorViewParams> CREATOR = new Parcelable.Creator<LocationErrorViewParams>() {
        @Override
        public LocationErrorViewParams createFromParcel(Parcel source) {
            return new LocationErrorViewParams(source);
        }

        @Override
        public LocationErrorViewParams[] newArray(int size) {
            return new LocationErrorViewParams[size];
        }
    };
}
