/*
 * Holds one page of the user's coupons plus its paging counters, and passes it through Android's
 * Parcel. The counters are written as ints and the records as a typed list. Each record is rebuilt
 * by CouponBean.CREATOR, so CouponBean's own write and read order governs every entry.
 */
package com.ixrotix.panda.market.ui.account.coupon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

/**
 * One page of the user's coupons from /redPacket/getRedPacketList: current, size, total and the
 * coupon records.
 */
public class CouponBeanList extends BaseDataBean {

    public int current;
    public List<CouponBean> records;
    public int size;
    public int total;

    public CouponBeanList() {
    }

    public int getCurrent() {
        return current;
    }

    public List<CouponBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(List<CouponBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields, then current, size, total, then records; the Parcel constructor reads in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(current);
        dest.writeInt(size);
        dest.writeInt(total);
        // writeTypedList marks a null list in the Parcel, so records left null comes back as null
        // rather than as an empty list.
        dest.writeTypedList(records);
    }

    public CouponBeanList(Parcel in) {
        super(in);
        current = in.readInt();
        size = in.readInt();
        total = in.readInt();
        // Must stay the last read because the list is written last. The creator turns each entry
        // back into a CouponBean.
        records = in.createTypedArrayList(CouponBean.CREATOR);
    }

    public static final Parcelable.Creator<CouponBeanList> CREATOR = new Parcelable.Creator<CouponBeanList>() {
        @Override
        public CouponBeanList createFromParcel(Parcel in) {
            return new CouponBeanList(in);
        }

        @Override
        public CouponBeanList[] newArray(int size) {
            return new CouponBeanList[size];
        }
    };
}
