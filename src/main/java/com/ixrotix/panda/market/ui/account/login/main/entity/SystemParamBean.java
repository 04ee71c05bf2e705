/*
 * Carries the system parameters, here only a service phone number, and makes them Parcelable. The
 * base class writes and reads its own fields first, then servicePhone follows, so writeToParcel
 * and the Parcel constructor must keep this order in step.
 */
package com.ixrotix.panda.market.ui.account.login.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * 系统参数
 */
public class SystemParamBean extends BaseDataBean {

    public String servicePhone;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.servicePhone);
    }

    public SystemParamBean() {
    }

    public SystemParamBean(Parcel in) {
        super(in);

        // Read after super(in) has consumed the base fields, matching the write order in
        // writeToParcel.
        this.servicePhone = in.readString();
    }

    public static final Parcelable.Creator<SystemParamBean> CREATOR = new Parcelable.Creator<SystemParamBean>() {
        @Override
        public SystemParamBean createFromParcel(Parcel source) {
            return new SystemParamBean(source);
        }

        @Override
        public SystemParamBean[] newArray(int size) {
            return new SystemParamBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
