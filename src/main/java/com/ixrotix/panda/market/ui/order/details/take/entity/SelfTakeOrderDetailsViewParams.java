/*
 * Carries one OrderDetailBean as the navigation parameter for the self-pickup order-details
 * screen. It follows the same Parcelable pattern as the normal-order params: the base class's
 * fields are written first, then the bean. The Parcel constructor reads the bean back using the
 * bean's class loader.
 */
package com.ixrotix.panda.market.ui.order.details.take.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;

public class SelfTakeOrderDetailsViewParams extends BaseViewParams {
    /**
     * Android calls this to recreate the params from a Parcel when it restores the screen's
     * arguments.
     */
    public static final Parcelable.Creator<SelfTakeOrderDetailsViewParams> CREATOR = new Parcelable.Creator<SelfTakeOrderDetailsViewParams>() {
        @Override // android.os.Parcelable.Creator
        public SelfTakeOrderDetailsViewParams createFromParcel(Parcel parcel) {
            return new SelfTakeOrderDetailsViewParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SelfTakeOrderDetailsViewParams[] newArray(int size) {
            return new SelfTakeOrderDetailsViewParams[size];
        }
    };
    /**
     * Public as well as reachable through the getter and setter, so callers may assign it
     * directly.
     */
    public OrderDetailBean orderDetailBean;

    public SelfTakeOrderDetailsViewParams() {
    }

    public OrderDetailBean getOrderDetailBean() {
        return this.orderDetailBean;
    }

    public void setOrderDetailBean(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override // com.ixrotix.panda.market.base.base.entity.params.BaseViewParams
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // writeParcelable records the bean's class name so that readParcelable can recreate it
        // later; a null bean is written as null.
        parcel.writeParcelable(this.orderDetailBean, flags);
    }

    public SelfTakeOrderDetailsViewParams(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public SelfTakeOrderDetailsViewParams(Parcel parcel) {
        // The bean's class loader lets readParcelable find the OrderDetailBean Creator.
        this.orderDetailBean = (OrderDetailBean) parcel.readParcelable(OrderDetailBean.class.getClassLoader());
    }
}
