/*
 * Carries two screen arguments, a flag for coming from an order and an address id, as a Parcelable
 * built on BaseViewParams. Values are set through the two-argument constructor or the setters.
 * writeToParcel then appends the flag as a byte and the id as a long after the superclass data.
 */
package com.ixrotix.panda.market.ui.account.address.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class AddressListViewParams extends BaseViewParams {

    /**
     * Only stored and parceled here; it is false unless set.
     */
    public boolean fromOrder;

    public long addressId;

    public long getAddressId() {
        return addressId;
    }

    public boolean getFromOrder() {
        return fromOrder;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setFromOrder(boolean fromOrder) {
        this.fromOrder = fromOrder;
    }

    /**
     * Stores both arguments directly, without checking them.
     */
    public AddressListViewParams(boolean fromOrder,long addressId) {
        super();
        this.fromOrder = fromOrder;
        this.addressId = addressId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The flag goes out as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(this.fromOrder ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.addressId);
    }
    /**
     * Reads fromOrder as a byte and then addressId as a long.
     */
    public AddressListViewParams(Parcel parcel) {
        this.fromOrder = parcel.readByte() != 0;
        this.addressId = parcel.readLong();
    }
    public static final Parcelable.Creator<AddressListViewParams> CREATOR = new Parcelable.Creator<AddressListViewParams>() {

        @Override
        public AddressListViewParams createFromParcel(Parcel parcel) {
            return new AddressListViewParams(parcel);
        }

        @Override
        public AddressListViewParams[] newArray(int i) {
            return new AddressListViewParams[i];
        }
    };
    /**
     * Leaves fromOrder false and addressId 0.
     */
    public AddressListViewParams() {
        super();
    }
}
