/*
 * Parcelable screen params holding one phone number string. writeToParcel writes the base fields
 * and then phoneNum, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.account.personal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class PersonalViewParams extends BaseViewParams {

    public String phoneNum;

    /**
     * phoneNum may be null, since writeString and readString carry null through a parcel.
     */
    public PersonalViewParams(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phoneNum);
    }

    /**
     * The no-argument form leaves phoneNum null.
     */
    public PersonalViewParams() {
    }

    public PersonalViewParams(Parcel in) {
        this.phoneNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PersonalViewParams> CREATOR = new Parcelable.Creator<PersonalViewParams>() {
        @Override
        public PersonalViewParams createFromParcel(Parcel source) {
            return new PersonalViewParams(source);
        }

        @Override
        public PersonalViewParams[] newArray(int size) {
            return new PersonalViewParams[size];
        }
    };
}
