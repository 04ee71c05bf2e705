/*
 * Login state reported to a web page: whether the user is logged in, the user id, phone, token and
 * coordinates, on top of the base response fields. isLogin is an int meant to hold LOGIN_TYPE_IN
 * or LOGIN_TYPE_OUT. If it is never set it stays 0, which matches neither. Parceling writes the
 * base fields and then the six fields in declaration order, and the Parcel constructor reads them
 * back in that order.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginH5ResponseModel extends BaseH5ResponseModel {

    public LoginH5ResponseModel() {
    }

    /**
     * With source retention the annotation is absent from the compiled class and has no run-time
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface H5_IS_LOGIN {
    }

    /**
     * Values for isLogin: 1 means logged in and 2 means logged out.
     */
    public static final int LOGIN_TYPE_IN = 1;
    public static final int LOGIN_TYPE_OUT = 2;

    public int isLogin;

    public long userId;

    public String phone;

    public String token;

    public String latitude;
    public String longitude;


    public int getIsLogin() {
        return isLogin;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    public static final Parcelable.Creator<LoginH5ResponseModel> CREATOR = new Parcelable.Creator<LoginH5ResponseModel>() {
        @Override
        public LoginH5ResponseModel createFromParcel(Parcel in) {
            return new LoginH5ResponseModel(in);
        }

        @Override
        public LoginH5ResponseModel[] newArray(int size) {
            return new LoginH5ResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // isLogin and userId go first, as an int and a long; changing either type means changing
        // the matching read in the Parcel constructor.
        dest.writeInt(this.isLogin);
        dest.writeLong(this.userId);
        dest.writeString(this.phone);
        dest.writeString(this.token);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    public LoginH5ResponseModel(Parcel in) {
        super(in);
        this.isLogin = in.readInt();
        this.userId = in.readLong();
        this.phone = in.readString();
        this.token = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }
}
