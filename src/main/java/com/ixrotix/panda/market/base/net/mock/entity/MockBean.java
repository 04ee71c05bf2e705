/*
 * Carries a list of URL strings and an on/off flag alongside the fields of BaseDataBean, and moves
 * both across an Android Parcel. The parcel constructor must read in the order writeToParcel
 * writes: superclass fields, then the string list, then one flag byte.
 */
package com.ixrotix.panda.market.base.net.mock.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class MockBean extends BaseDataBean {

    /**
     * url
     */
    public List<String> mockUrls;
    /**
     * 是否打开mock功能
     */
    public boolean isMockEnable;

    public List<String> getMockUrls() {
        return mockUrls;
    }

    public boolean isMockEnable() {
        return isMockEnable;
    }

    public void setMockEnable(boolean mockEnable) {
        isMockEnable = mockEnable;
    }

    public void setMockUrls(List<String> mockUrls) {
        this.mockUrls = mockUrls;
    }

    public MockBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.mockUrls);
        // The flag travels as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isMockEnable ? (byte) 1 : (byte) 0);
    }

    public MockBean(Parcel in) {
        super(in);
        // If a null list was written, createStringArrayList returns null, so mockUrls can come
        // back null.
        this.mockUrls = in.createStringArrayList();
        this.isMockEnable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MockBean> CREATOR = new Parcelable.Creator<MockBean>() {
        @Override
        public MockBean createFromParcel(Parcel source) {
            return new MockBean(source);
        }

        @Override
        public MockBean[] newArray(int size) {
            return new MockBean[size];
        }
    };
}
