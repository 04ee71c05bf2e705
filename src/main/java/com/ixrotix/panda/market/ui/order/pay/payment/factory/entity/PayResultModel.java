/*
 * Reports whether a payment succeeded, with a message and a pay order number, and is Parcelable so
 * it can pass between components. It can be built with just the success flag and message, which
 * leaves the order number null, or refilled in place from a Parcel through readFromParcel. Both
 * reading paths read a byte and then two strings, in the order writeToParcel writes them.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.factory.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

public class PayResultModel extends BaseParcelableModel {

    public boolean succeed;
    public String message;
    public String payOrderNumber;

    public PayResultModel(boolean succeed, String message) {
        this.succeed = succeed;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public boolean isSucceed() {
        return succeed;
    }

    /**
     * Overwrites all three fields of an existing instance. The Parcel must be positioned at data
     * written by writeToParcel, or the fields are misread.
     */
    public void readFromParcel(Parcel in) {
        this.succeed = in.readByte() != 0;
        this.message = in.readString();
        this.payOrderNumber = in.readString();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte: 1 for success, 0 otherwise.
        dest.writeByte(this.succeed ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.payOrderNumber);
    }

    public PayResultModel() {
    }

    public PayResultModel(Parcel in) {
        this.succeed = in.readByte() != 0;
        this.message = in.readString();
        this.payOrderNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PayResultModel> CREATOR = new Parcelable.Creator<PayResultModel>() {
        @Override
        public PayResultModel createFromParcel(Parcel source) {
            return new PayResultModel(source);
        }

        @Override
        public PayResultModel[] newArray(int size) {
            return new PayResultModel[size];
        }
    };
}
