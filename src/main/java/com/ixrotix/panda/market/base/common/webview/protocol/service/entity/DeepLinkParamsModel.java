/*
 * Carries a single URL as the parameter object for a deep link service, and can pass through a
 * Parcel as one string.
 */
package com.ixrotix.panda.market.base.common.webview.protocol.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * @描述 该类用于对DeepLinksService传递参数的ModelBean
 */
public class DeepLinkParamsModel extends BaseParcelableModel {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves url null until setUrl is called or the field is assigned.
     */
    public DeepLinkParamsModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole Parcel layout is one string, so the Parcel constructor reads exactly one
        // string back, and a null url stays null.
        dest.writeString(this.url);
    }


    public DeepLinkParamsModel(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<DeepLinkParamsModel> CREATOR = new Parcelable.Creator<DeepLinkParamsModel>() {
        @Override
        public DeepLinkParamsModel createFromParcel(Parcel source) {
            return new DeepLinkParamsModel(source);
        }

        @Override
        public DeepLinkParamsModel[] newArray(int size) {
            return new DeepLinkParamsModel[size];
        }
    };
}
