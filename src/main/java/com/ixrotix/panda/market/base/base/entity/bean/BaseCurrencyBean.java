/*
 * Holds a currency code and its display string for Parcelable beans. Both values are written as
 * strings in a fixed order, and the Parcel constructor reads them back in that same order. The
 * class is abstract, so a concrete subclass must supply the CREATOR that calls this constructor.
 */
package com.ixrotix.panda.market.base.base.entity.bean;

import android.os.Parcel;

/**
 * 货币信息
 * 
 */
public abstract class BaseCurrencyBean extends BaseParcelableBean {

    public String currency;
    public String currencyStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyStr() {
        return currencyStr;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyStr(String currencyStr) {
        this.currencyStr = currencyStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.currencyStr);
    }

    public BaseCurrencyBean() {
    }

    /**
     * Reads currency first and then currencyStr, matching writeToParcel; a subclass that calls
     * this must read its own fields only after these two.
     */
    public BaseCurrencyBean(Parcel in) {
        this.currency = in.readString();
        this.currencyStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
