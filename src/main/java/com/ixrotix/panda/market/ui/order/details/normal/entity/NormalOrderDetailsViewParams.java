/*
 * Carries one OrderDetailBean as the navigation parameter for the normal order-details screen and
 * lets Android parcel it. The base class's writeToParcel runs before the bean is written. The
 * Parcelable constructor and readFromParcel read the bean back using its class loader.
 */
package com.ixrotix.panda.market.ui.order.details.normal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;

public class NormalOrderDetailsViewParams extends BaseViewParams {
    /**
     * Android calls this when it rebuilds the params from a Parcel, for example while restoring
     * the target screen's arguments.
     */
    public static final Parcelable.Creator<NormalOrderDetailsViewParams> CREATOR = new Parcelable.Creator<NormalOrderDetailsViewParams>() {
        @Override // android.os.Parcelable.Creator
        public NormalOrderDetailsViewParams createFromParcel(Parcel parcel) {
            return new NormalOrderDetailsViewParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NormalOrderDetailsViewParams[] newArray(int size) {
            return new NormalOrderDetailsViewParams[size];
        }
    };
    /**
     * Public and also exposed through the getter and setter, so callers may set it either way.
     */
    public OrderDetailBean orderDetailBean;

    public NormalOrderDetailsViewParams() {
    }

    public OrderDetailBean getOrderDetailBean() {
        return this.orderDetailBean;
    }

    /**
     * Casts the result of readParcelable to OrderDetailBean. The bean's own class loader is passed
     * so Android can find its Creator.
     */
    public NormalOrderDetailsViewParams(Parcel parcel) {
        this.orderDetailBean = (OrderDetailBean) parcel.readParcelable(OrderDetailBean.class.getClassLoader());
    }

    public void setOrderDetailBean(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Fills an existing instance with the bean from the parcel, reading it the same way as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        this.orderDetailBean = (OrderDetailBean) parcel.readParcelable(OrderDetailBean.class.getClassLoader());
    }

    @Override // com.ixrotix.panda.market.base.base.entity.params.BaseViewParams
    public void writeToParcel(Parcel parcel, int flags) {
        // Base-class data goes into the parcel first, and the bean is written after it with the
        // same flags.
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.orderDetailBean, flags);
    }

    public NormalOrderDetailsViewParams(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }
}
