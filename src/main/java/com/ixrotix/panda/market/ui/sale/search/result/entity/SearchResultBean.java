/*
 * Carries one page of search results, a list of goods records plus the current, size and total
 * counters, and moves it between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: base class fields, then current, size and total, then the
 * records list. The static CREATOR hands each incoming Parcel to that constructor.
 */
package com.ixrotix.panda.market.ui.sale.search.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import app.annotation.ClassMarker;

import java.util.List;

@ClassMarker
public class SearchResultBean extends BaseDataBean {


    public int current;
    public List<GoodsBean> records;
    public int             size;
    public int             total;

    public SearchResultBean() {
    }

    public int getCurrent() {
        return current;
    }

    public List<GoodsBean> getRecords() {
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

    public void setRecords(List<GoodsBean> records) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(current);
        dest.writeInt(size);
        dest.writeInt(total);
        // Each record is written through GoodsBean's own Parcelable code, and createTypedArrayList
        // reads it back with GoodsBean.CREATOR.
        dest.writeTypedList(records);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, since a Parcel has no field names; swapping
     * any two reads would put values into the wrong fields.
     */
    public SearchResultBean(Parcel in) {
        super(in);
        current = in.readInt();
        size = in.readInt();
        total = in.readInt();
        records = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchResultBean> CREATOR = new Parcelable.Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel in) {
            return new SearchResultBean(in);
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };
}
