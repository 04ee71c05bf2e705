/*
 * Screen parameter that carries one int channel into the add-card screen, packed for Android
 * Parcel transport. writeToParcel writes the base class fields and then the channel; the Parcel
 * constructor reads only the channel, so field order must stay in step with what is written.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class AddBankCardViewParams extends BaseViewParams {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, passing the Parcel
     * to the matching constructor.
     */
    public static final Parcelable.Creator<AddBankCardViewParams> CREATOR = new Parcelable.Creator<AddBankCardViewParams>() {
        @Override
        public AddBankCardViewParams createFromParcel(Parcel in) {
            return new AddBankCardViewParams(in);
        }

        @Override
        public AddBankCardViewParams[] newArray(int size) {
            return new AddBankCardViewParams[size];
        }
    };

    /**
     * Copied from the bank card list's own params, so the add screen works on the same channel the
     * list was filtered by.
     */
    public int channel;

    public AddBankCardViewParams(int channel) {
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
        dest.writeInt(channel);
    }

    public AddBankCardViewParams(Parcel in) {
        channel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
