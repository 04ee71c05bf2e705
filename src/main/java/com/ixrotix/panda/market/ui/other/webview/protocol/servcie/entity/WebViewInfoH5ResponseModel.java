/*
 * Reports a status bar height to a web page on top of the base response fields, and parcels it as
 * one int after them.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;

public class WebViewInfoH5ResponseModel extends BaseH5ResponseModel {
    /**
     * The unit is whatever the caller sets; nothing here converts between pixels and
     * density-independent values, and the default is 0.
     */
    public int statusBarHeight;


    public WebViewInfoH5ResponseModel() {
    }

    public static final Parcelable.Creator<WebViewInfoH5ResponseModel> CREATOR = new Parcelable.Creator<WebViewInfoH5ResponseModel>() {
        @Override
        public WebViewInfoH5ResponseModel createFromParcel(Parcel in) {
            return new WebViewInfoH5ResponseModel(in);
        }

        @Override
        public WebViewInfoH5ResponseModel[] newArray(int size) {
            return new WebViewInfoH5ResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel, because the Parcel constructor reads the base
        // fields first through super(in).
        dest.writeInt(this.statusBarHeight);
    }

    public WebViewInfoH5ResponseModel(Parcel in) {
        super(in);
        this.statusBarHeight = in.readInt();
    }
}
