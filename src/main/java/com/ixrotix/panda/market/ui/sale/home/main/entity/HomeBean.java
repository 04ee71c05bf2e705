/*
 * Extends BaseDataBean with three string fields and moves them through an Android Parcel.
 * writeToParcel calls super first and then writes indexList, deliveryTime and topPic, and the
 * Parcel constructor reads them back in the same order after super(parcel).
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

public class HomeBean extends BaseDataBean {

    /**
     * indexList : string
     * deliveryTime : string
     * topPic : string
     */

    public String indexList;
    public String deliveryTime;
    public String topPic;

    public HomeBean() {
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getIndexList() {
        return indexList;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setIndexList(String indexList) {
        this.indexList = indexList;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The base class's data goes first, because the constructor's super(parcel) reads it
        // before this class's fields.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.indexList);
        parcel.writeString(this.deliveryTime);
        parcel.writeString(this.topPic);
    }

    public HomeBean(Parcel parcel) {
        super(parcel);
        // The three strings must be read in the same order they were written. Null values come
        // back as null.
        this.indexList = parcel.readString();
        this.deliveryTime = parcel.readString();
        this.topPic = parcel.readString();
    }

    public static final Parcelable.Creator<HomeBean> CREATOR = new Parcelable.Creator<HomeBean>() {
        @Override
        public HomeBean createFromParcel(Parcel parcel) {
            return new HomeBean(parcel);
        }

        @Override
        public HomeBean[] newArray(int i) {
            return new HomeBean[i];
        }
    };
}
