/*
 * Carries a list of PaymentBean entries as a Parcelable data bean, so it can travel in a Bundle or
 * Intent. writeToParcel writes the parent's fields first and then the typed list, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the platform uses to
 * rebuild instances.
 */
package com.ixrotix.panda.market.ui.account.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;

import java.util.List;

public class PayTypeListBean extends BaseDataBean {

    public List<PaymentBean> payTypeList;

    public PayTypeListBean() {
    }

    public List<PaymentBean> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PaymentBean> payTypeList) {
        this.payTypeList = payTypeList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // null list survives the round trip.
        dest.writeTypedList(this.payTypeList);
    }

    public PayTypeListBean(Parcel in) {
        super(in);
        this.payTypeList = in.createTypedArrayList(PaymentBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PayTypeListBean> CREATOR = new Parcelable.Creator<PayTypeListBean>() {
        @Override
        public PayTypeListBean createFromParcel(Parcel source) {
            return new PayTypeListBean(source);
        }

        @Override
        public PayTypeListBean[] newArray(int size) {
            return new PayTypeListBean[size];
        }
    };
}
