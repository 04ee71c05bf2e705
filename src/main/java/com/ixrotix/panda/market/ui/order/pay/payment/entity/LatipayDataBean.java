/*
 * Holds a Latipay payment payload, an Alipay order string and WeChat Pay app data, moved between
 * components as a Parcelable. writeToParcel writes the string and then the nested bean. Both the
 * Parcel constructor and readFromParcel read them back in that order, and CREATOR uses the
 * constructor.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class LatipayDataBean extends BaseParcelableBean {

    public String alipayOrderInfo;
    public WechatPayDataBean latiPayWechatAppData;

    public LatipayDataBean() {
    }

    public String getAlipayOrderInfo() {
        return alipayOrderInfo;
    }

    public WechatPayDataBean getLatiPayWechatAppData() {
        return latiPayWechatAppData;
    }

    /**
     * Refills an existing instance from a parcel; it must read in the same order that
     * writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        this.alipayOrderInfo = in.readString();
        // The class loader of WechatPayDataBean is passed so the nested parcelable's class can be
        // resolved; a null that was written comes back as null.
        this.latiPayWechatAppData = in.readParcelable(WechatPayDataBean.class.getClassLoader());
    }

    public void setAlipayOrderInfo(String alipayOrderInfo) {
        this.alipayOrderInfo = alipayOrderInfo;
    }

    public void setLatiPayWechatAppData(WechatPayDataBean latiPayWechatAppData) {
        this.latiPayWechatAppData = latiPayWechatAppData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alipayOrderInfo);
        // writeParcelable records the nested object's class name before its data, and
        // readParcelable needs that name to rebuild it.
        dest.writeParcelable(this.latiPayWechatAppData, flags);
    }

    public LatipayDataBean(Parcel in) {
        this.alipayOrderInfo = in.readString();
        this.latiPayWechatAppData = in.readParcelable(WechatPayDataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LatipayDataBean> CREATOR = new Parcelable.Creator<LatipayDataBean>() {
        @Override
        public LatipayDataBean createFromParcel(Parcel source) {
            return new LatipayDataBean(source);
        }

        @Override
        public LatipayDataBean[] newArray(int size) {
            return new LatipayDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
