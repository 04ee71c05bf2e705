/*
 * A BaseDataBean with no fields of its own, for responses whose payload needs only the base data.
 * Its Parcel constructor and writeToParcel hand the whole layout to the base class, and CREATOR
 * rebuilds it from a Parcel.
 */
package com.ixrotix.panda.market.base.net.entity.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultDataBean extends BaseDataBean {

    public DefaultDataBean() {
    }

    public DefaultDataBean(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<DefaultDataBean> CREATOR = new Parcelable.Creator<DefaultDataBean>() {
        @Override
        public DefaultDataBean createFromParcel(Parcel source) {
            return new DefaultDataBean(source);
        }

        @Override
        public DefaultDataBean[] newArray(int size) {
            return new DefaultDataBean[size];
        }
    };
}
