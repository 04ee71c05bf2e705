/*
 * Holds the outcome of a payment request: the order codes, a status string, and, for 3-D Secure
 * orders, the redirect, authentication and term URLs plus a one-time token needed to continue that
 * step. The two constants are status strings that can be compared with paymentStatus. It is
 * Parcelable so the result can be handed to another screen. writeToParcel emits eight values, and
 * the Parcel constructor must read them in the same order.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class WorldPayDataBean extends BaseParcelableBean {

    /**
     * These are status values to compare with paymentStatus. paymentStatus is a plain String, so a
     * check against them with equals is exact and case-sensitive.
     */
    public static final String PRE_AUTHORIZED = "PRE_AUTHORIZED";
    public static final String SUCCESS = "SUCCESS";

    public String orderCode;        // 程序的订单号
    public String paymentStatus;
    /**
     * Marks an order that goes through 3-D Secure. The URL and token fields below carry what that
     * step needs, and they stay null until set.
     */
    public boolean is3DSOrder;
    public String customerOrderCode;
    public String redirectURL;      // 3Ds 支付的时候需要跳转的链接
    public String oneTime3DsToken;
    public String authenticationUrl;
    public String termUrl;

    public String getAuthenticationUrl() {
        return authenticationUrl;
    }

    public String getCustomerOrderCode() {
        return customerOrderCode;
    }

    public String getOneTime3DsToken() {
        return oneTime3DsToken;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getTermUrl() {
        return termUrl;
    }

    public boolean isIs3DSOrder() {
        return is3DSOrder;
    }

    public void setAuthenticationUrl(String authenticationUrl) {
        this.authenticationUrl = authenticationUrl;
    }

    public void setCustomerOrderCode(String customerOrderCode) {
        this.customerOrderCode = customerOrderCode;
    }

    public void setIs3DSOrder(boolean is3DSOrder) {
        this.is3DSOrder = is3DSOrder;
    }

    public void setOneTime3DsToken(String oneTime3DsToken) {
        this.oneTime3DsToken = oneTime3DsToken;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public void setTermUrl(String termUrl) {
        this.termUrl = termUrl;
    }
    // Parcelable Part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderCode);
        dest.writeString(this.paymentStatus);
        // Parcel had no boolean writer before API level 29, so the flag is stored as one byte, 1
        // or 0. The constructor turns any non-zero byte back into true.
        dest.writeByte(this.is3DSOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.customerOrderCode);
        dest.writeString(this.redirectURL);
        dest.writeString(this.oneTime3DsToken);
        dest.writeString(this.authenticationUrl);
        dest.writeString(this.termUrl);
    }

    public WorldPayDataBean() {
    }

    public WorldPayDataBean(Parcel in) {
        this.orderCode = in.readString();
        this.paymentStatus = in.readString();
        // Mirrors the byte written for is3DSOrder, with 1 read as true and 0 as false. This read
        // must stay third in the sequence, between paymentStatus and customerOrderCode.
        this.is3DSOrder = in.readByte() != 0;
        this.customerOrderCode = in.readString();
        this.redirectURL = in.readString();
        this.oneTime3DsToken = in.readString();
        this.authenticationUrl = in.readString();
        this.termUrl = in.readString();
    }

    public static final Parcelable.Creator<WorldPayDataBean> CREATOR = new Parcelable.Creator<WorldPayDataBean>() {
        @Override
        public WorldPayDataBean createFromParcel(Parcel source) {
            return new WorldPayDataBean(source);
        }

        @Override
        public WorldPayDataBean[] newArray(int size) {
            return new WorldPayDataBean[size];
        }
    };
}
