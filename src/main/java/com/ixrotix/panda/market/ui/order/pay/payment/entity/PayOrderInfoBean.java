/*
 * Response to a pay order request: the pay order number, an error message and one payload slot per
 * payment route, a string for Alipay and nested beans for the others. fusionPayData and
 * nihaoPayData share the WechatPayDataBean type and differ only in which field holds the value.
 * Parceling writes the base fields first and then the eight fields in declaration order. The
 * Parcel constructor reads them back in exactly that order, so adding or reordering a field means
 * changing both together.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayDataBean;

public class PayOrderInfoBean extends BaseDataBean {

    /**
     * Kept as a raw string, unlike the other payload slots, which are nested parcelable beans.
     */
    public String alipayOrderInfo;
    /**
     * Same bean type as nihaoPayData; the field it sits in is the only thing telling the two
     * apart.
     */
    public WechatPayDataBean fusionPayData;
    public StripePayDataBean stripePayData;
    public WorldPayDataBean worldPayData;
    public LatipayDataBean latiPayData;
    public WechatPayDataBean nihaoPayData;
    public String errorMsg;
    public String payOrderNo;

    public PayOrderInfoBean() {
    }

    public String getAlipayOrderInfo() {
        return alipayOrderInfo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public WechatPayDataBean getFusionPayData() {
        return fusionPayData;
    }

    public LatipayDataBean getLatiPayData() {
        return latiPayData;
    }

    public WechatPayDataBean getNihaoPayData() {
        return nihaoPayData;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public StripePayDataBean getStripePayData() {
        return stripePayData;
    }

    public WorldPayDataBean getWorldPayData() {
        return worldPayData;
    }

    public void setAlipayOrderInfo(String alipayOrderInfo) {
        this.alipayOrderInfo = alipayOrderInfo;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFusionPayData(WechatPayDataBean fusionPayData) {
        this.fusionPayData = fusionPayData;
    }

    public void setLatiPayData(LatipayDataBean latiPayData) {
        this.latiPayData = latiPayData;
    }

    public void setNihaoPayData(WechatPayDataBean nihaoPayData) {
        this.nihaoPayData = nihaoPayData;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setStripePayData(StripePayDataBean stripePayData) {
        this.stripePayData = stripePayData;
    }

    public void setWorldPayData(WorldPayDataBean worldPayData) {
        this.worldPayData = worldPayData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.alipayOrderInfo);
        // Any slot may be null; writeParcelable writes a null marker and readParcelable returns
        // null for it, so unused routes round-trip as null.
        dest.writeParcelable(this.fusionPayData, flags);
        dest.writeParcelable(this.stripePayData, flags);
        dest.writeParcelable(this.worldPayData, flags);
        dest.writeParcelable(this.latiPayData, flags);
        dest.writeParcelable(this.nihaoPayData, flags);
        dest.writeString(this.errorMsg);
        dest.writeString(this.payOrderNo);
    }

    public PayOrderInfoBean(Parcel in) {
        // Reads the base fields first, matching super.writeToParcel, then each field in write
        // order.
        super(in);
        this.alipayOrderInfo = in.readString();
        // Each nested read passes its own class's loader so the written class name can be
        // resolved.
        this.fusionPayData = in.readParcelable(WechatPayDataBean.class.getClassLoader());
        this.stripePayData = in.readParcelable(StripePayDataBean.class.getClassLoader());
        this.worldPayData = in.readParcelable(WorldPayDataBean.class.getClassLoader());
        this.latiPayData = in.readParcelable(LatipayDataBean.class.getClassLoader());
        // nihaoPayData is read after latiPayData to mirror the write order; swapping any two reads
        // would hand the bytes to the wrong field.
        this.nihaoPayData = in.readParcelable(WechatPayDataBean.class.getClassLoader());
        this.errorMsg = in.readString();
        this.payOrderNo = in.readString();
    }

    public static final Parcelable.Creator<PayOrderInfoBean> CREATOR = new Parcelable.Creator<PayOrderInfoBean>() {
        @Override
        public PayOrderInfoBean createFromParcel(Parcel source) {
            return new PayOrderInfoBean(source);
        }

        @Override
        public PayOrderInfoBean[] newArray(int size) {
            return new PayOrderInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
