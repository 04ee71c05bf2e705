/*
 * Login screen parameters that add an arouterIntercept flag to the interceptor parameters.
 * ActivityExtraInterceptor sets the flag to true when it reroutes a navigation to login. The flag
 * is parceled after the parent's fields.
 */
package com.ixrotix.panda.market.base.base.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.arouter.interceptor.entity.BaseInterceptorViewParams;

/**
 * 登录页参数
 * 
 */
public class LoginViewParams extends BaseInterceptorViewParams {

    public boolean isArouterIntercept() {
        return arouterIntercept;
    }

    public void setArouterIntercept(boolean arouterIntercept) {
        this.arouterIntercept = arouterIntercept;
    }

    public boolean arouterIntercept;

    public LoginViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stores the flag as one byte, 1 for true and 0 for false. It is written after the
        // parent's data, so the Parcel constructor must call super(in) before reading it.
        dest.writeByte(this.arouterIntercept ? (byte) 1 : (byte) 0);
    }

    public LoginViewParams(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true.
        this.arouterIntercept = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginViewParams> CREATOR = new Creator<LoginViewParams>() {
        @Override
        public LoginViewParams createFromParcel(Parcel source) {
            return new LoginViewParams(source);
        }

        @Override
        public LoginViewParams[] newArray(int size) {
            return new LoginViewParams[size];
        }
    };

}
