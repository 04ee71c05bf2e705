/*
 * A payment method row, shown in the pay list and passed to a payment handler. It is parcelled
 * without calling the base class: writeToParcel writes seven fields in declaration order, and the
 * Parcel constructor reads them back in the same order. CREATOR wraps that constructor and is also
 * what PayInfoBean uses to rebuild its typed list.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * One payment method. floatingAmount is added to the order's payMoney by
 * MathUtils.add to get the shown amount. channel and payType choose the handler in
 * PaymentChannelSelector.select.
 */
public class PaymentBean extends BaseParcelableBean {

    /**
     * 支付渠道id
     */
    public long payWayId;
    /**
     * 支付类型
     */
    public int payType;
    public String payTypeName;
    /**
     * 图片
     */
    public String payWayImg;
    /**
     * 支付编码
     */
    public String channelCode;
    /**
     * 支付渠道
     */
    public int channel;
    /**
     * 浮动金额
     */
    public double floatingAmount;

    public PaymentBean() {
    }

    public int getChannel() {
        return channel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * PaymentActivity adds this to the order's pay money, e.g. 100 plus -3 gives 97.0; the 0.01
     * floor is applied only to the shown text, never stored here.
     */
    public double getFloatingAmount() {
        return floatingAmount;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public long getPayWayId() {
        return payWayId;
    }

    public String getPayWayImg() {
        return payWayImg;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setFloatingAmount(double floatingAmount) {
        this.floatingAmount = floatingAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPayWayId(long payWayId) {
        this.payWayId = payWayId;
    }

    public void setPayWayImg(String payWayImg) {
        this.payWayImg = payWayImg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There is no super.writeToParcel call here and no super(in) in the Parcel constructor, so
        // both sides stay aligned on these seven fields alone.
        dest.writeLong(this.payWayId);
        dest.writeInt(this.payType);
        dest.writeString(this.payTypeName);
        dest.writeString(this.payWayImg);
        dest.writeString(this.channelCode);
        dest.writeInt(this.channel);
        dest.writeDouble(this.floatingAmount);
    }

    /**
     * Reads in the write order: a long, an int, three strings, an int and a double.
     */
    public PaymentBean(Parcel in) {
        this.payWayId = in.readLong();
        this.payType = in.readInt();
        this.payTypeName = in.readString();
        this.payWayImg = in.readString();
        this.channelCode = in.readString();
        this.channel = in.readInt();
        this.floatingAmount = in.readDouble();
    }

    /**
     * PayInfoBean passes this CREATOR to createTypedArrayList to rebuild its payTypeList.
     */
    public static final Parcelable.Creator<PaymentBean> CREATOR = new Parcelable.Creator<PaymentBean>() {
        @Override
        public PaymentBean createFromParcel(Parcel source) {
            return new PaymentBean(source);
        }

        @Override
        public PaymentBean[] newArray(int size) {
            return new PaymentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
