/*
 * Pay info for one order as loaded for the pay screen: order number, pay money, the list of
 * payment methods and the remaining pay time. PaymentActivity reads it in its pay info observer
 * and multiplies residuePayTime by 1000 for the countdown, so that field is in seconds. Parceling
 * writes the base fields and then these four in a fixed order, and the Parcel constructor reads
 * them back in the same order.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class PayInfoBean extends BaseDataBean {

    public String orderSn;
    /**
     * The amount before any method's floating amount is added on the pay screen.
     */
    public double payMoney;
    public List<PaymentBean> payTypeList;
    /**
     * Seconds left to pay, as PaymentActivity treats it.
     */
    public long residuePayTime;

    public PayInfoBean() {
    }

    public String getOrderSn() {
        return orderSn;
    }

    public double getPayMoney() {
        return this.payMoney;
    }

    public List<PaymentBean> getPayTypeList() {
        return payTypeList;
    }

    public long getResiduePayTime() {
        return residuePayTime;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTypeList(List<PaymentBean> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public void setResiduePayTime(long residuePayTime) {
        this.residuePayTime = residuePayTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderSn);
        dest.writeDouble(this.payMoney);
        // writeTypedList writes each PaymentBean through its own writeToParcel, and
        // createTypedArrayList rebuilds them with PaymentBean.CREATOR; a null list comes back as
        // null.
        dest.writeTypedList(this.payTypeList);
        dest.writeLong(this.residuePayTime);
    }

    public PayInfoBean(Parcel in) {
        // super(in) reads the base fields first, matching super.writeToParcel, so the fields below
        // line up.
        super(in);
        this.orderSn = in.readString();
        this.payMoney = in.readDouble();
        this.payTypeList = in.createTypedArrayList(PaymentBean.CREATOR);
        this.residuePayTime = in.readLong();
    }

    public static final Parcelable.Creator<PayInfoBean> CREATOR = new Parcelable.Creator<PayInfoBean>() {
        @Override
        public PayInfoBean createFromParcel(Parcel source) {
            return new PayInfoBean(source);
        }

        @Override
        public PayInfoBean[] newArray(int size) {
            return new PayInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
