/*
 * Carries one int, channel, as screen parameters for a bank card list, moved between components as
 * a Parcelable. writeToParcel writes the base class fields and then channel as an int, while the
 * Parcel constructor reads one int into channel; CREATOR builds instances through that
 * constructor.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class BankCardListViewParams extends BaseViewParams {

    public int channel;

    public BankCardListViewParams(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // channel goes last, after whatever the base class wrote.
        dest.writeInt(this.channel);
    }

    public BankCardListViewParams() {}

    /**
     * Android uses CREATOR to rebuild the object from a Parcel and to size arrays of it.
     */
    public static final Parcelable.Creator<BankCardListViewParams> CREATOR = new Parcelable.Creator<BankCardListViewParams>() {
        @Override
        public BankCardListViewParams createFromParcel(Parcel source) {
            return new BankCardListViewParams(source);
        }

        @Override
        public BankCardListViewParams[] newArray(int size) {
            return new BankCardListViewParams[size];
        }
    };

    public BankCardListViewParams(Parcel in) {
        this.channel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
