/*
 * Carries the seven signed strings of a WeChat app payment so they can pass between components in
 * a Parcel. The no-arg constructor leaves all fields null for the setters to fill. writeToParcel
 * and the Parcel constructor move the fields in one fixed order, from appid first to sign last.
 * CREATOR builds instances through that constructor.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * WeChat app pay data as the server signs it; each field goes into the matching field of the SDK's
 * PayReq. packages holds the WeChat "package" value.
 */
public class WechatPayDataBean extends BaseParcelableBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Named packages because package is a Java keyword and cannot be a field name.
     */
    public String packages;
    public String noncestr;
    /**
     * Held as a string rather than a number, so the value is carried exactly as received, with no
     * parsing or reformatting.
     */
    public String timestamp;
    public String sign;

    public WechatPayDataBean() {
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    // Parcelable Part
    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * The write order must match the read order in WechatPayDataBean(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.packages);
        dest.writeString(this.noncestr);
        dest.writeString(this.timestamp);
        dest.writeString(this.sign);
    }

    /**
     * Each readString takes the next string in the parcel. If one read moves out of place, for
     * example the nonce lands in prepayid and every later field shifts by one, and no error is
     * raised.
     */
    public WechatPayDataBean(Parcel in) {
        this.appid = in.readString();
        this.partnerid = in.readString();
        this.prepayid = in.readString();
        this.packages = in.readString();
        this.noncestr = in.readString();
        this.timestamp = in.readString();
        this.sign = in.readString();
    }

    public static final Parcelable.Creator<WechatPayDataBean> CREATOR = new Parcelable.Creator<WechatPayDataBean>() {
        @Override
        public WechatPayDataBean createFromParcel(Parcel source) {
            // All unparcelling goes through the Parcel constructor, so it alone decides the field
            // order on the read side.
            return new WechatPayDataBean(source);
        }

        @Override
        public WechatPayDataBean[] newArray(int size) {
            return new WechatPayDataBean[size];
        }
    };
}
