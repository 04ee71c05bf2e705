/*
 * Response payload for delivery times, wrapping the list of dates, each with its own slots, and
 * Parcelable so it can travel through a Parcel.
 */
package com.ixrotix.panda.market.ui.order.check.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

/**
 * Data for time list include date and time array
 */
public class DeliveryTimeListBean extends BaseDataBean {

    /**
     * Dates in the order the server sent them; each DateBean carries its own time slots.
     */
    public List<DateBean> deliveryTimeList;

    public List<DateBean> getDeliveryTimeList() {
        return deliveryTimeList;
    }

    public void setDeliveryTimeList(List<DateBean> deliveryTimeList) {
        this.deliveryTimeList = deliveryTimeList;
    }

    public DeliveryTimeListBean() {
    }

    public void readFromParcel(Parcel in) {
        deliveryTimeList = in.createTypedArrayList(DateBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class part is written first and the date list after it, and the Parcel
        // constructor reads them back in that order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(deliveryTimeList);
    }

    public DeliveryTimeListBean(Parcel in) {
        super(in);
        // DateBean.CREATOR rebuilds each date, and that in turn rebuilds its time slots.
        deliveryTimeList = in.createTypedArrayList(DateBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DeliveryTimeListBean> CREATOR = new Parcelable.Creator<DeliveryTimeListBean>() {
        @Override
        public DeliveryTimeListBean createFromParcel(Parcel in) {
            return new DeliveryTimeListBean(in);
        }

        @Override
        public DeliveryTimeListBean[] newArray(int size) {
            return new DeliveryTimeListBean[size];
        }
    };
}
