/*
 * Holds the token and user returned after a successful login and carries them across Android
 * Parcel boundaries. writeToParcel writes the base-class fields first, then the token, then the
 * nested UserBean. The Parcel constructor reads in that same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.ixrotix.panda.market.ui.account.login.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * 登录成功后返回的实体类
 */
public class LoginBean extends BaseDataBean {

    public String token;

    public UserBean user;

    public String getToken ()
    {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before reading
        // token and user; changing either order corrupts the read.
        super.writeToParcel(dest, flags);

        dest.writeString(this.token);
        dest.writeParcelable(this.user, flags);
    }

    public LoginBean() {
    }

    public LoginBean(Parcel in) {
        super(in);

        this.token = in.readString();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginBean> CREATOR = new Parcelable.Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
