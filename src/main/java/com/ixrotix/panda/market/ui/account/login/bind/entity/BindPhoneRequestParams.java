/*
 * Holds the phone-binding request fields (phone number, area code, phone code, verification code
 * and registration way) and carries them between Android components as a Parcelable. Each field is
 * written to the parcel in a fixed order and read back in that same order.
 */
package com.ixrotix.panda.market.ui.account.login.bind.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BindPhoneRequestParams implements Parcelable {

    public String phone;
    public String areaCode;
    public String phoneCode;
    public String code;
    /**
     * This field is boxed, so it can be null. It is written with writeValue rather than writeInt
     * so that a null value survives the round trip.
     */
    public Integer registerWay;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public Integer getRegisterWay() {
        return registerWay;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setRegisterWay(Integer registerWay) {
        this.registerWay = registerWay;
    }

    /*-------------------------   序列化的方法定制化   ----------------------*/

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must stay identical to the read order in the Parcel constructor. Parcel
     * data has no field names, so reordering either side would assign values to the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.areaCode);
        dest.writeString(this.phoneCode);
        dest.writeString(this.code);
        dest.writeValue(this.registerWay);
    }

    public BindPhoneRequestParams() {}

    /**
     * Reads the four strings and then the boxed integer in the same order they were written.
     * readValue returns null when a null was written.
     */
    public BindPhoneRequestParams(Parcel in) {
        this.phone = in.readString();
        this.areaCode = in.readString();
        this.phoneCode = in.readString();
        this.code = in.readString();
        this.registerWay = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<BindPhoneRequestParams> CREATOR =
            new Creator<BindPhoneRequestParams>() {
                @Override
                public BindPhoneRequestParams createFromParcel(Parcel source) {
                    return new BindPhoneRequestParams(source);
                }

                @Override
                public BindPhoneRequestParams[] newArray(int size) {
                    return new BindPhoneRequestParams[size];
                }
            };
}
