/*
 * Mutable Parcelable record of a share outcome: platform, share type, a result code and an
 * optional message. The constructors choose the starting code and the setters can change any field
 * later. The Parcel constructor reads the fields back in the order writeToParcel writes them.
 */
package com.ixrotix.panda.android.lib.share.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareResultModel implements Parcelable {
    public int platform;
    public int shareType;
    public int resultCode;
    public String resultMessage;

    public int getPlatform() {
        return platform;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getShareType() {
        return shareType;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.platform);
        parcel.writeInt(this.shareType);
        parcel.writeInt(this.resultCode);
        parcel.writeString(this.resultMessage);
    }

    /**
     * Leaves resultCode at 0, which matches none of the SHARE_RESPONSE constants until
     * setResultCode is called.
     */
    public ShareResultModel() {
    }

    /**
     * Defaults to success, so (1, 2) gives platform 1, share type 2 and resultCode 1.
     */
    public ShareResultModel(int platform, int shareType) {
        this.platform = platform;
        this.shareType = shareType;
        resultCode = SHARE_RESPONSE_SUCCESS;
    }

    /**
     * Stores the given code unchecked, so any int is accepted here.
     */
    public ShareResultModel(int platform, int shareType, int SHARE_RESPONSE_CANCEL_OR_FAILED) {
        this.platform = platform;
        this.shareType = shareType;
        this.resultCode = SHARE_RESPONSE_CANCEL_OR_FAILED;
    }

    public ShareResultModel(Parcel in) {
        this.platform = in.readInt();
        this.shareType = in.readInt();
        this.resultCode = in.readInt();
        // resultMessage may be null, because writeString and readString carry null through
        // unchanged.
        this.resultMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareResultModel> CREATOR = new Creator<ShareResultModel>() {
        @Override
        public ShareResultModel createFromParcel(Parcel source) {
            return new ShareResultModel(source);
        }

        @Override
        public ShareResultModel[] newArray(int size) {
            return new ShareResultModel[size];
        }
    };

    /**
     * Source-retention IntDef listing the three allowed result codes. Lint checks it where it is
     * applied, and it has no effect at run time.
     */
    @IntDef({SHARE_RESPONSE_SUCCESS, SHARE_RESPONSE_FAILED, SHARE_RESPONSE_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHARE_RESPONSE_CODE {
    }

    public static final int SHARE_RESPONSE_SUCCESS = 1;
    public static final int SHARE_RESPONSE_FAILED = 2;
    public static final int SHARE_RESPONSE_CANCEL = 3;
}
