/*
 * Carries a package name sent from a web page, serialized through Parcel as a single string.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * 打开app model
 */

public class OpenAppProtocolParamsModel extends BaseParcelableModel {

    /**
     * 包名
     */
    public String packageName;

    /**
     * 包名
     *
     * @return packageName
     */
    public String getPackageName() {
        return packageName;
    }


    /**
     * 包名
     *
     * @param packageName
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public OpenAppProtocolParamsModel() {
        super();
    }

    public OpenAppProtocolParamsModel(Parcel in) {
        this.packageName = in.readString();
    }

    public static final Parcelable.Creator<OpenAppProtocolParamsModel> CREATOR = new Parcelable.Creator<OpenAppProtocolParamsModel>() {
        @Override
        public OpenAppProtocolParamsModel createFromParcel(Parcel source) {
            return new OpenAppProtocolParamsModel(source);
        }

        @Override
        public OpenAppProtocolParamsModel[] newArray(int size) {
            return new OpenAppProtocolParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only packageName is written, so the Parcel constructor and readFromParcel each read
        // exactly one string.
        dest.writeString(this.packageName);
    }

    /**
     * Refills an existing instance by reading the same single string the Parcel constructor reads,
     * replacing the current packageName. It is not part of the Parcelable interface, and the
     * CREATOR here calls the constructor rather than this method.
     */
    public void readFromParcel(Parcel in) {
        this.packageName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
