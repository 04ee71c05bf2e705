package com.ixrotix.panda.market.base.common.deeplink.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

public class DeepLinkParamsModel extends BaseParcelableModel {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public DeepLinkParamsModel() {
    }

    public DeepLinkParamsModel(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<DeepLinkParamsModel> CREATOR = new Creator<DeepLinkParamsModel>() {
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
