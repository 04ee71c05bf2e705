/*
 * Carries a single long refund order id as view parameters. writeToParcel writes it after whatever
 * BaseViewParams writes, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.order.refund.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * Extends BaseViewParams, so the parent can add its own parceled state ahead of the id.
 */
public class RefundOrderDetailViewParams extends BaseViewParams {


    /**
     * 退款订单Id
     */
    public long specialOrderId;

    /**
     * The id is the only value this class adds to its parent.
     */
    public RefundOrderDetailViewParams(long specialOrderId) {
        this.specialOrderId = specialOrderId;
    }

    public long getSpecialOrderId() {
        return specialOrderId;
    }

    public void setSpecialOrderId(long specialOrderId) {
        this.specialOrderId = specialOrderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id is written as a long after the parent's data.
        dest.writeLong(this.specialOrderId);
    }

    /**
     * Leaves the id at zero.
     */
    public RefundOrderDetailViewParams() {
    }

    public RefundOrderDetailViewParams(Parcel in) {
        this.specialOrderId = in.readLong();
    }

    /**
     * Zero, since nothing here holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild the params and newArray to size typed arrays of them.
     */
    public static final Parcelable.Creator<RefundOrderDetailViewParams> CREATOR = new Parcelable.Creator<RefundOrderDetailViewParams>() {
        @Override
        public RefundOrderDetailViewParams createFromParcel(Parcel source) {
            return new RefundOrderDetailViewParams(source);
        }

        @Override
        public RefundOrderDetailViewParams[] newArray(int size) {
            return new RefundOrderDetailViewParams[size];
        }
    };
}
