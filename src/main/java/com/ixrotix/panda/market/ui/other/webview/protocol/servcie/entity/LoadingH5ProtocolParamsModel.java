/*
 * Holds a single open-or-close flag for a loading indicator as an int compared against
 * LOADING_CLOSE and LOADING_OPEN, and parcels it as that one int.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

public class LoadingH5ProtocolParamsModel  extends BaseParcelableModel {

    /**
     * The statusToggle values: 0 closes the indicator and 1 opens it; no other int is given a
     * meaning here.
     */
    public static final int LOADING_CLOSE = 0;

    public static final int LOADING_OPEN  = 1;

    /**
     * Starts at 0, which equals LOADING_CLOSE, until it is set.
     */
    public int statusToggle;

    public LoadingH5ProtocolParamsModel() {
    }

    public int getStatusToggle() {
        return statusToggle;
    }

    public void setStatusToggle(int statusToggle) {
        this.statusToggle = statusToggle;
    }

    public static final Parcelable.Creator<LoadingH5ProtocolParamsModel> CREATOR = new Parcelable.Creator<LoadingH5ProtocolParamsModel>() {
        @Override
        public LoadingH5ProtocolParamsModel createFromParcel(Parcel in) {
            return new LoadingH5ProtocolParamsModel(in);
        }

        @Override
        public LoadingH5ProtocolParamsModel[] newArray(int size) {
            return new LoadingH5ProtocolParamsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only statusToggle, and the Parcel constructor reads back exactly one int.
        dest.writeInt(this.statusToggle);
    }

    public LoadingH5ProtocolParamsModel(Parcel in) {
        this.statusToggle = in.readInt();
    }
}
