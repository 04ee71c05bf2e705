/*
 * Parcelable result of a WeChat login authorisation, holding a success flag, the auth code and an
 * error text. The constructor sets only the flag, and code and errorMessage stay null unless their
 * setters are called. writeToParcel and the Parcel constructor move the flag and the two strings
 * in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.ixrotix.panda.market.wxapi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * Result of a WeChat login authorisation: on success the auth code, otherwise the error text.
 */
public class WechatLoginRespModel extends BaseParcelableModel {

    public boolean success;
    public String code;
    public String errorMessage;

    /**
     * Either string can be set whatever the flag, since nothing ties code to success or
     * errorMessage to failure.
     */
    public WechatLoginRespModel(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * success is written first as one byte, 1 or 0, followed by code and errorMessage.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.errorMessage);
    }

    public WechatLoginRespModel(Parcel in) {
        // Any non-zero byte reads as true, so the 1 written for success comes back as true and the
        // 0 as false.
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.errorMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WechatLoginRespModel> CREATOR = new Parcelable.Creator<WechatLoginRespModel>() {
        @Override
        public WechatLoginRespModel createFromParcel(Parcel source) {
            // Every unparcelling goes through the Parcel constructor, which reads the flag byte
            // before the two strings.
            return new WechatLoginRespModel(source);
        }

        @Override
        public WechatLoginRespModel[] newArray(int size) {
            return new WechatLoginRespModel[size];
        }
    };
}
