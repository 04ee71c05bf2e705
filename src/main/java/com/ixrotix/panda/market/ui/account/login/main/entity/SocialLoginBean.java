package com.ixrotix.panda.market.ui.account.login.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方登录返回的实体类。Besides the login result it carries code, which is handed on to the
 * bind-phone page when the third-party account has no phone yet (logic code 6065).
 */
public class SocialLoginBean extends LoginBean {

    public String code;

    public SocialLoginBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The login fields are written by super first; code follows and is read back last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
    }

    public SocialLoginBean(Parcel in) {
        super(in);
        this.code = in.readString();
    }

    public static final Parcelable.Creator<SocialLoginBean> CREATOR = new Parcelable.Creator<SocialLoginBean>() {
        @Override
        public SocialLoginBean createFromParcel(Parcel source) {
            return new SocialLoginBean(source);
        }

        @Override
        public SocialLoginBean[] newArray(int size) {
            return new SocialLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
