/*
 * Holds one labelled amount row for the checkout page: a display name, prompt text, the value to
 * show and an old value. All four are ready-made strings kept beside the currency data of
 * BaseCurrencyBean. The object parcels itself by writing the base part first and then the four
 * strings in a fixed order, which the Parcel constructor reads back in the same order.
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

public class OrderAmountFieldBean extends BaseCurrencyBean {
    /**
     * 显示文字
     */
    public String showName;
    /**
     * 显示提示文字
     */
    public String showPrompt;
    /**
     * 显示的字段
     */
    public String showValue;
    /**
     * 原价
     */
    public String showOldValue;

    public String getShowName() {
        return showName;
    }

    public String getShowOldValue() {
        return showOldValue;
    }

    public String getShowPrompt() {
        return showPrompt;
    }

    public String getShowValue() {
        return showValue;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowOldValue(String showOldValue) {
        this.showOldValue = showOldValue;
    }

    public void setShowPrompt(String showPrompt) {
        this.showPrompt = showPrompt;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first so that it lines up with super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.showName);
        dest.writeString(this.showPrompt);
        dest.writeString(this.showValue);
        dest.writeString(this.showOldValue);
    }

    public OrderAmountFieldBean() {
    }

    /**
     * Reads showName, showPrompt, showValue and showOldValue in their written order. A string
     * written as null comes back as null.
     */
    public OrderAmountFieldBean(Parcel in) {
        super(in);
        this.showName = in.readString();
        this.showPrompt = in.readString();
        this.showValue = in.readString();
        this.showOldValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds each row through the Parcel constructor, so lists of these beans can be
     * read with createTypedArrayList.
     */
    public static final Parcelable.Creator<OrderAmountFieldBean> CREATOR = new Parcelable.Creator<OrderAmountFieldBean>() {
        @Override
        public OrderAmountFieldBean createFromParcel(Parcel source) {
            return new OrderAmountFieldBean(source);
        }

        @Override
        public OrderAmountFieldBean[] newArray(int size) {
            return new OrderAmountFieldBean[size];
        }
    };
}
