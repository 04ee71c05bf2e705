/*
 * Carries the text a web page asks to copy, serialized through Parcel as one string.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * 复制内容
 */
public class CopyTextH5ParamsModel extends BaseParcelableModel {

    /**
     * 复制内容
     */
    public String content;


    /**
     * 复制内容
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * 复制内容
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    public CopyTextH5ParamsModel() {
        super();
    }

    public CopyTextH5ParamsModel(Parcel in) {
        // readString gives back null when writeToParcel wrote a null content, so a missing value
        // stays null after the round trip.
        this.content = in.readString();
    }

    public static final Parcelable.Creator<CopyTextH5ParamsModel> CREATOR = new Parcelable.Creator<CopyTextH5ParamsModel>() {
        @Override
        public CopyTextH5ParamsModel createFromParcel(Parcel source) {
            return new CopyTextH5ParamsModel(source);
        }

        @Override
        public CopyTextH5ParamsModel[] newArray(int size) {
            return new CopyTextH5ParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string is the whole payload, so any field added later must be written here
        // and read in the Parcel constructor at the same position.
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
