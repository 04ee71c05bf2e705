/*
 * Carries three strings needed to confirm a card payment: a publishable key, a payment intent id
 * and that intent's client secret, exposed through plain getters and setters. It is Parcelable so
 * it can be passed between Android components in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class StripePayDataBean extends BaseParcelableBean {

    public String publishableApiKey;
    public String paymentIntentId;
    public String clientSecret;

    public String getClientSecret() {
        return clientSecret;
    }

    public String getPaymentIntentId() {
        return paymentIntentId;
    }

    public String getPublishableApiKey() {
        return publishableApiKey;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setPaymentIntentId(String paymentIntentId) {
        this.paymentIntentId = paymentIntentId;
    }

    public void setPublishableApiKey(String publishableApiKey) {
        this.publishableApiKey = publishableApiKey;
    }

    public StripePayDataBean() {
    }

    // Parcelable Part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is publishable key, intent id, client secret, and it must match the read
        // order in the Parcel constructor; swapping two lines would silently put one string into
        // the other field.
        dest.writeString(this.publishableApiKey);
        dest.writeString(this.paymentIntentId);
        dest.writeString(this.clientSecret);
    }

    public StripePayDataBean(Parcel in) {
        this.publishableApiKey = in.readString();
        this.paymentIntentId = in.readString();
        this.clientSecret = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances when unparcelling; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StripePayDataBean> CREATOR = new Parcelable.Creator<StripePayDataBean>() {
        @Override
        public StripePayDataBean createFromParcel(Parcel source) {
            return new StripePayDataBean(source);
        }

        @Override
        public StripePayDataBean[] newArray(int size) {
            return new StripePayDataBean[size];
        }
    };
}
