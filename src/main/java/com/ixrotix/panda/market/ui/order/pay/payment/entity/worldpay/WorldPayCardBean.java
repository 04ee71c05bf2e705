/*
 * Holds the card details that come with a payment token: issuing country code, cardholder name,
 * and expiry month and year as ints. Instances are filled by setters or by unparcelling, and
 * travel inside a token bean through its parcelled paymentMethod field. Parceling writes two
 * strings, then two ints, and the Parcel constructor reads them back in that exact order.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * <pre>
 *     desc   : WorldPay 返回的支付方式（卡）信息
 * </pre>
 */
public class WorldPayCardBean extends BaseParcelableBean {

    public String countryCode;
    public String name;
    /**
     * A fresh instance holds 0 for both expiry fields, so 0 means never set rather than a real
     * month or year.
     */
    public int expiryMonth;
    public int expiryYear;

    public String getCountryCode() {
        return countryCode;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getName() {
        return name;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WorldPayCardBean() {
    }

    // Parcelable Part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryCode);
        dest.writeString(this.name);
        // The ints follow the strings in the stream, and reading them in any other order would
        // misread string bytes as numbers.
        dest.writeInt(this.expiryMonth);
        dest.writeInt(this.expiryYear);
    }

    public WorldPayCardBean(Parcel in) {
        this.countryCode = in.readString();
        this.name = in.readString();
        this.expiryMonth = in.readInt();
        this.expiryYear = in.readInt();
    }

    public static final Parcelable.Creator<WorldPayCardBean> CREATOR = new Parcelable.Creator<WorldPayCardBean>() {
        @Override
        public WorldPayCardBean createFromParcel(Parcel source) {
            return new WorldPayCardBean(source);
        }

        @Override
        public WorldPayCardBean[] newArray(int size) {
            return new WorldPayCardBean[size];
        }
    };
}
