/*
 * Parcelable holder for a single deep-link string. writeToParcel and the Parcel constructor must
 * stay in step, and CREATOR rebuilds instances through that constructor.
 */
package com.ixrotix.panda.market.common.jpush.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class PushExtraBean extends BaseParcelableBean {

    /**
     * 推送路由地址
     */
    public String deepLink;

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No super call is made, so the parcel holds exactly one string, which the Parcel
        // constructor reads back.
        dest.writeString(this.deepLink);
    }

    public PushExtraBean() {
    }

    public PushExtraBean(Parcel in) {
        this.deepLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PushExtraBean> CREATOR = new Parcelable.Creator<PushExtraBean>() {
        @Override
        public PushExtraBean createFromParcel(Parcel source) {
            return new PushExtraBean(source);
        }

        @Override
        public PushExtraBean[] newArray(int size) {
            return new PushExtraBean[size];
        }
    };
}
