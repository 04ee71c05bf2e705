/*
 * Stores one int and two strings and moves them through an Android Parcel. Values go out in
 * writeToParcel and come back through the Parcel constructor in the same order, and CREATOR wraps
 * that constructor for Android.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class DiscountBean extends BaseParcelableBean {

    /**
     * Primitive int, so it is 0 until set and cannot be null, unlike the two strings.
     */
    public int type;
    public String thresholdStr;
    public String discountAmountStr;

    public DiscountBean() {
    }

    public String getDiscountAmountStr() {
        return discountAmountStr;
    }

    public String getThresholdStr() {
        return thresholdStr;
    }

    public int getType() {
        return type;
    }

    public void setDiscountAmountStr(String discountAmountStr) {
        this.discountAmountStr = discountAmountStr;
    }

    public void setThresholdStr(String thresholdStr) {
        this.thresholdStr = thresholdStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is type first, then thresholdStr, then discountAmountStr. The constructor
        // below must read the same way: an int followed by two strings.
        parcel.writeInt(this.type);
        parcel.writeString(this.thresholdStr);
        parcel.writeString(this.discountAmountStr);
    }

    public DiscountBean(Parcel parcel) {
        // Mirrors writeToParcel field by field. If either side changes, the values that follow are
        // misread.
        this.type = parcel.readInt();
        this.thresholdStr = parcel.readString();
        this.discountAmountStr = parcel.readString();
    }

    /**
     * Looked up by name when Android unflattens a DiscountBean; DynamicDiscountBean also passes it
     * to read its discountList.
     */
    public static final Parcelable.Creator<DiscountBean> CREATOR = new Parcelable.Creator<DiscountBean>() {
        @Override
        public DiscountBean createFromParcel(Parcel parcel) {
            return new DiscountBean(parcel);
        }

        @Override
        public DiscountBean[] newArray(int i) {
            return new DiscountBean[i];
        }
    };
}
