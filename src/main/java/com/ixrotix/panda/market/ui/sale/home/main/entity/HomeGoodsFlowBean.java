/*
 * Extends BaseDataBean with one list of GoodsBean records and moves it through an Android Parcel.
 * The base data goes first, then the list, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import app.annotation.ClassMarker;

import java.util.List;

@ClassMarker
public class HomeGoodsFlowBean extends BaseDataBean {

    public List<GoodsBean> records;

    public HomeGoodsFlowBean() {
    }

    public List<GoodsBean> getRecords() {
        return records;
    }

    public void setRecords(List<GoodsBean> records) {
        this.records = records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // A null records list is written as null and comes back as null, not as an empty list.
        parcel.writeTypedList(this.records);
    }

    public HomeGoodsFlowBean(Parcel parcel) {
        super(parcel);
        // Each element is rebuilt with GoodsBean.CREATOR, which reads the same layout
        // GoodsBean.writeToParcel wrote.
        this.records = parcel.createTypedArrayList(GoodsBean.CREATOR);
    }

    public static final Parcelable.Creator<HomeGoodsFlowBean> CREATOR = new Parcelable.Creator<HomeGoodsFlowBean>() {
        @Override
        public HomeGoodsFlowBean createFromParcel(Parcel parcel) {
            return new HomeGoodsFlowBean(parcel);
        }

        @Override
        public HomeGoodsFlowBean[] newArray(int i) {
            return new HomeGoodsFlowBean[i];
        }
    };
}
