/*
 * Carries the registration way and a code into the bind-phone screen as view parameters that can
 * be parcelled. The data travels through writeToParcel, and the Parcel constructor or
 * readFromParcel fills the fields back in.
 */
package com.ixrotix.panda.market.ui.account.login.bind.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 绑定手机页面的参数
 */
public class BindPhoneViewParams extends BaseViewParams {

    //注册方式
    public int registerWay;

    /**
     * This is the code passed along with the registration way when the screen is opened.
     */
    public String code;

    public BindPhoneViewParams(int registerWay, String code) {
        this.registerWay = registerWay;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getRegisterWay() {
        return registerWay;
    }

    /*----------------------------------- 可序列化的实现和覆写 ---------------------------------------------------*/

    public void readFromParcel(Parcel in) {
        this.registerWay = in.readInt();
        this.code = in.readString();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRegisterWay(int registerWay) {
        this.registerWay = registerWay;
    }

    /**
     * Writes the base class's parcel data first, then this class's int and string in that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.registerWay);
        parcel.writeString(this.code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by reading the registration way as an int, then the code as a string.
     */
    public BindPhoneViewParams(Parcel in) {
        this.registerWay = in.readInt();
        this.code = in.readString();
    }

    public static final Creator<BindPhoneViewParams> CREATOR =
            new Creator<BindPhoneViewParams>() {
                @Override
                public BindPhoneViewParams createFromParcel(Parcel source) {
                    return new BindPhoneViewParams(source);
                }

                @Override
                public BindPhoneViewParams[] newArray(int size) {
                    return new BindPhoneViewParams[size];
                }
            };
}
