/*
 * Response that hands the device id to a web page, on top of the BaseH5ResponseModel fields, and
 * travels as a Parcelable. writeToParcel writes the base fields first and then the id, and the
 * Parcel constructor reads them back in that order through super(in).
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;

public class AppContextH5ResponseModel extends BaseH5ResponseModel {
    public String deviceId;

    public AppContextH5ResponseModel() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public static final Parcelable.Creator<AppContextH5ResponseModel> CREATOR = new Parcelable.Creator<AppContextH5ResponseModel>() {
        @Override
        public AppContextH5ResponseModel createFromParcel(Parcel in) {
            return new AppContextH5ResponseModel(in);
        }

        @Override
        public AppContextH5ResponseModel[] newArray(int size) {
            return new AppContextH5ResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the id, because the Parcel constructor calls super(in) before it reads
        // deviceId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.deviceId);
    }

    public AppContextH5ResponseModel(Parcel in) {
        super(in);
        this.deviceId = in.readString();
    }
}
