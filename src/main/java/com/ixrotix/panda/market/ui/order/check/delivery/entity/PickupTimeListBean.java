/*
 * Response payload for pickup times, shaped like the delivery list but with the dates under
 * takesTimeList. Each DateBean holds its own slots, and the whole object is Parcelable.
 */
package com.ixrotix.panda.market.ui.order.check.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

/**
 * Data for time list include date and time array
 */
public class PickupTimeListBean extends BaseDataBean {

    /**
     * Dates in server order; each carries its own time slots.
     */
    public List<DateBean> takesTimeList;

    public List<DateBean> getTakesTimeList() {
        return takesTimeList;
    }

    public void setTakesTimeList(List<DateBean> takesTimeList) {
        this.takesTimeList = takesTimeList;
    }

    public PickupTimeListBean() {
    }

    public void readFromParcel(Parcel in) {
        takesTimeList = in.createTypedArrayList(DateBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first, then the list, matching the Parcel constructor's read order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(takesTimeList);
    }

    public PickupTimeListBean(Parcel in) {
        super(in);
        // DateBean.CREATOR rebuilds each date and its slots in turn.
        takesTimeList = in.createTypedArrayList(DateBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PickupTimeListBean> CREATOR = new Parcelable.Creator<PickupTimeListBean>() {
        @Override
        public PickupTimeListBean createFromParcel(Parcel in) {
            return new PickupTimeListBean(in);
        }

        @Override
        public PickupTimeListBean[] newArray(int size) {
            return new PickupTimeListBean[size];
        }
    };
}
