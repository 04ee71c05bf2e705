/*
 * Describes the logged-in user (id, name, phone, picture and a new-registration flag) for JSON
 * parsing and Parcel transport. It writes its five fields straight to the Parcel with no
 * base-class data, in the order id, name, phone, pic, flag. Both the Parcel constructor and
 * readFromParcel read that same sequence, so all three must change together. LoginBean nests it as
 * a Parcelable and reads it with this class's loader.
 */
package com.ixrotix.panda.market.ui.account.login.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 用户详信息
 */
public class UserBean extends BaseParcelableBean {

    public long userId;

    public String userName;
    public String userTelphone;

    public String pic;

    /**
     * fastjson fills this field from the JSON key isNewRegister, not from the field's own name.
     */
    @JSONField(name = "isNewRegister")
    public boolean newRegister;

    public String getPic() {
        return pic;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTelphone() {
        return userTelphone;
    }

    public boolean isNewRegister() {
        return newRegister;
    }

    /**
     * Refills an existing instance from a Parcel, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.userId = in.readLong();
        this.userName = in.readString();
        this.userTelphone = in.readString();
        this.pic = in.readString();
        this.newRegister = in.readByte() != 0;
    }

    public void setNewRegister(boolean newRegister) {
        this.newRegister = newRegister;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTelphone(String userTelphone) {
        this.userTelphone = userTelphone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userTelphone);
        dest.writeString(this.pic);
        // The boolean is stored as one byte, 1 or 0, and the readers turn any nonzero byte back
        // into true.
        dest.writeByte(this.newRegister ? (byte) 1 : (byte) 0);
    }

    public UserBean() {
    }

    public UserBean(Parcel in) {
        this.userId = in.readLong();
        this.userName = in.readString();
        this.userTelphone = in.readString();
        this.pic = in.readString();
        this.newRegister = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
