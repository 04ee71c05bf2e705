/*
 * Wraps a share link sent from a web page so it can be placed in an Intent or Bundle as a
 * Parcelable.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

public class FacebookShareH5ParamsModel extends BaseParcelableModel {

    public FacebookShareH5ParamsModel() {
        super();
    }

    /**
     * 分享链接
     */
    public String shareUrl;

    /**
     * 分享链接
     *
     * @return shareUrl
     */
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * 分享链接
     *
     * @param shareUrl
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The link is the only value written, and the Parcel constructor reads it back with
        // readString, so a null shareUrl is written and restored as null.
        dest.writeString(this.shareUrl);
    }

    public FacebookShareH5ParamsModel(Parcel in) {
        this.shareUrl = in.readString();
    }

    /**
     * The Android runtime looks up CREATOR by this name to rebuild instances, and it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<FacebookShareH5ParamsModel> CREATOR = new Parcelable.Creator<FacebookShareH5ParamsModel>() {
        @Override
        public FacebookShareH5ParamsModel createFromParcel(Parcel source) {
            return new FacebookShareH5ParamsModel(source);
        }

        @Override
        public FacebookShareH5ParamsModel[] newArray(int size) {
            return new FacebookShareH5ParamsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
