/*
 * Screen parameters for the pay screen, carrying the order id. PaymentActivity reads it through
 * getOrderId and uses it for the result screen parameters and for purchase tracking. writeToParcel
 * writes the base fields and then orderId as a long; the Parcel constructor reads one long into
 * orderId.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class PaymentViewParams extends BaseViewParams {

    public long orderId;

    public PaymentViewParams(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
    }

    public PaymentViewParams() {}

    /**
     * CREATOR rebuilds the parameters through the Parcel constructor.
     */
    public static final Parcelable.Creator<PaymentViewParams> CREATOR = new Parcelable.Creator<PaymentViewParams>() {
        @Override
        public PaymentViewParams createFromParcel(Parcel source) {
            return new PaymentViewParams(source);
        }

        @Override
        public PaymentViewParams[] newArray(int size) {
            return new PaymentViewParams[size];
        }
    };

    public PaymentViewParams(Parcel in) {
        this.orderId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
