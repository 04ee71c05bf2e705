/*
 * Wraps the list of progress steps for an order in a BaseDataBean so it can be parsed and
 * parcelled as one object. The Parcel holds the base part and then the list, and each element is
 * rebuilt through OrderProgressBean.CREATOR.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class OrderProgressListBean extends BaseDataBean {

    /**
     * 订单流程信息
     */
    public List<OrderProgressBean> result;

    public OrderProgressListBean() {
    }

    /**
     * super(in) runs first to match writeToParcel. A list written as null comes back null and an
     * empty list comes back empty.
     */
    public OrderProgressListBean(Parcel in) {
        super(in);
        this.result = in.createTypedArrayList(OrderProgressBean.CREATOR);
    }

    public static final Parcelable.Creator<OrderProgressListBean> CREATOR = new Parcelable.Creator<OrderProgressListBean>() {
        @Override
        public OrderProgressListBean createFromParcel(Parcel in) {
            return new OrderProgressListBean(in);
        }

        @Override
        public OrderProgressListBean[] newArray(int size) {
            return new OrderProgressListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base part must be written before the list, because the constructor reads it first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.result);
    }

    /**
     * Returns the list itself rather than a copy, so edits to it change this bean.
     */
    public List<OrderProgressBean> getResult() {
        return result;
    }

    public void setResult(List<OrderProgressBean> result) {
        this.result = result;
    }
}
