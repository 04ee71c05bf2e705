/*
 * Carries the inputs the delivery time dialog opens with: the address, the current date and time
 * choices, the delivery method, the pre-order flag and the pre-sell date. Setters return this, so
 * callers can chain them after the constructor, which takes only the delivery method. It is
 * Parcelable, and writeToParcel and the Parcel constructor keep the same field order.
 */
package com.ixrotix.panda.market.ui.order.check.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * The params for pick a delivery time page
 */
public class DeliveryTimeViewParams extends BaseViewParams {

    public Long addressId;
    public String deliveryDate;
    public String deliveryTime;

    /**
     * The dialog reads this twice. The title is pickup for 2 and delivery otherwise, while the
     * missing-selection prompt is delivery for 1 and pickup otherwise.
     */
    public int deliveryMethod;
    public boolean preOrder;
    public String preSellDeliveryDate;

    public DeliveryTimeViewParams(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public String getPreSellDeliveryDate() {
        return preSellDeliveryDate;
    }

    public DeliveryTimeViewParams setAddressId(Long addressId) {
        this.addressId = addressId;
        return this;
    }

    public DeliveryTimeViewParams setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    public DeliveryTimeViewParams setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
        return this;
    }

    public DeliveryTimeViewParams setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
        return this;
    }

    public DeliveryTimeViewParams setPreOrder(boolean preOrder) {
        this.preOrder = preOrder;
        return this;
    }

    public DeliveryTimeViewParams setPreSellDeliveryDate(String preSellDeliveryDate) {
        this.preSellDeliveryDate = preSellDeliveryDate;
        return this;
    }

    public DeliveryTimeViewParams(Parcel in) {
        // Reads addressId with readValue so a null id comes back as null; the other fields follow
        // in writeToParcel's order.
        addressId = (Long) in.readValue(Long.class.getClassLoader());
        deliveryDate = in.readString();
        deliveryTime = in.readString();
        deliveryMethod = in.readInt();
        preOrder = in.readByte() != 0;
        preSellDeliveryDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part before these fields.
        super.writeToParcel(dest, flags);

        // writeValue tags the value with its type, which readValue needs, and it accepts null.
        dest.writeValue(addressId);
        dest.writeString(deliveryDate);
        dest.writeString(deliveryTime);
        dest.writeInt(deliveryMethod);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(preOrder ? (byte) 1 : (byte) 0);
        dest.writeString(preSellDeliveryDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DeliveryTimeViewParams> CREATOR = new Parcelable.Creator<DeliveryTimeViewParams>() {
        @Override
        public DeliveryTimeViewParams createFromParcel(Parcel in) {
            return new DeliveryTimeViewParams(in);
        }

        @Override
        public DeliveryTimeViewParams[] newArray(int size) {
            return new DeliveryTimeViewParams[size];
        }
    };
}
