/*
 * Holds one order summary for the account screen: its id, a numeric status plus display text, a
 * main picture, two time strings and a delivery method code. writeToParcel writes only these seven
 * fields and calls no superclass method. The Parcel constructor likewise reads only these seven,
 * in the order long, int, four strings, int. AccountCenterBean writes lists of these beans with
 * writeTypedList and rebuilds them through CREATOR, so the element layout here defines its list
 * layout.
 */
package com.ixrotix.panda.market.ui.account.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class AccountOrderBean extends BaseParcelableBean {

    /**
     * A long, so it is written with writeLong, never writeInt, and read back with readLong.
     */
    public long orderId;
    /**
     * The numeric status travels with its display text; the two are stored separately and are not
     * checked against each other.
     */
    public int orderStatus;
    public String orderStatusString;
    public String primaryPic;
    public String estimatedArrivalTimeStr;
    public String estimatedTakesTimeStr;
    /**
     * An int code, copied as is, with no mapping or checking here.
     */
    public int deliveryMethod;//取货方式

    public AccountOrderBean() {
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getEstimatedArrivalTimeStr() {
        return estimatedArrivalTimeStr;
    }

    public String getEstimatedTakesTimeStr() {
        return estimatedTakesTimeStr;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusString() {
        return orderStatusString;
    }

    public String getPrimaryPic() {
        return primaryPic;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setEstimatedArrivalTimeStr(String estimatedArrivalTimeStr) {
        this.estimatedArrivalTimeStr = estimatedArrivalTimeStr;
    }

    public void setEstimatedTakesTimeStr(String estimatedTakesTimeStr) {
        this.estimatedTakesTimeStr = estimatedTakesTimeStr;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusString(String orderStatusString) {
        this.orderStatusString = orderStatusString;
    }

    public void setPrimaryPic(String primaryPic) {
        this.primaryPic = primaryPic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the parcel layout that the Parcel constructor below must mirror.
        dest.writeLong(this.orderId);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderStatusString);
        dest.writeString(this.primaryPic);
        dest.writeString(this.estimatedArrivalTimeStr);
        dest.writeString(this.estimatedTakesTimeStr);
        dest.writeInt(this.deliveryMethod);
    }

    /**
     * Mirrors writeToParcel step by step; if a field is added to only one side, every later value
     * is misread.
     */
    public AccountOrderBean(Parcel in) {
        this.orderId = in.readLong();
        this.orderStatus = in.readInt();
        this.orderStatusString = in.readString();
        this.primaryPic = in.readString();
        this.estimatedArrivalTimeStr = in.readString();
        this.estimatedTakesTimeStr = in.readString();
        this.deliveryMethod = in.readInt();
    }

    /**
     * AccountCenterBean passes this CREATOR to createTypedArrayList, so each list element is
     * rebuilt here.
     */
    public static final Parcelable.Creator<AccountOrderBean> CREATOR = new Parcelable.Creator<AccountOrderBean>() {
        @Override
        public AccountOrderBean createFromParcel(Parcel source) {
            return new AccountOrderBean(source);
        }

        @Override
        public AccountOrderBean[] newArray(int size) {
            return new AccountOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are included.
        return 0;
    }
}
