/*
 * Holds one page of refund orders: the current page number, the page size, the total count and the
 * records. It can be passed through a Parcel, with the base class's fields written and read before
 * this class's own. The list screen only uses records.
 */
package com.ixrotix.panda.market.ui.order.refund.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class RefundOrderListBean extends BaseDataBean {
    public int current;
    public int size;
    public int total;
    public List<RefundOrderBean> records;

    public RefundOrderListBean() {
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RefundOrderBean> getRecords() {
        return records;
    }

    public void setRecords(List<RefundOrderBean> records) {
        this.records = records;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling the base class first matches the constructor's super(in) call, so the base
        // fields come first in the parcel.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.current);
        dest.writeInt(this.size);
        dest.writeInt(this.total);
        // A null records list round-trips as null. showOrderList treats null and empty records
        // alike as the end of the data.
        dest.writeTypedList(this.records);
    }

    public RefundOrderListBean(Parcel in) {
        super(in);
        this.current = in.readInt();
        this.size = in.readInt();
        this.total = in.readInt();
        this.records = in.createTypedArrayList(RefundOrderBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RefundOrderListBean> CREATOR = new Parcelable.Creator<RefundOrderListBean>() {
        @Override
        public RefundOrderListBean createFromParcel(Parcel source) {
            return new RefundOrderListBean(source);
        }

        @Override
        public RefundOrderListBean[] newArray(int size) {
            return new RefundOrderListBean[size];
        }
    };
}
