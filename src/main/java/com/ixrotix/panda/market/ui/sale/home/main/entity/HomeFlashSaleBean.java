/*
 * Extends BaseDataBean with a subject, two long values and a list of GoodsBean, and moves them
 * through an Android Parcel. The base data comes first. After it come subject, seconds,
 * specialTopicId and then the items list. Each GoodsBean writes its own base goods data, strings,
 * labels and ranking in turn.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class HomeFlashSaleBean extends BaseDataBean {

    /**
     * subject : string
     * seconds : 0
     * specialTopicId : 0
     */

    public String subject;
    /**
     * Kept as a long and written with writeLong, so it keeps full 64-bit range through the Parcel.
     */
    public long seconds;
    public long specialTopicId;
    /**
     * May be null. The parcel round trip keeps null as null, not an empty list.
     */
    public List<GoodsBean> items;

    public HomeFlashSaleBean() {
    }

    public List<GoodsBean> getItems() {
        return items;
    }

    public long getSeconds() {
        return seconds;
    }

    public long getSpecialTopicId() {
        return specialTopicId;
    }

    public String getSubject() {
        return subject;
    }

    public void setItems(List<GoodsBean> items) {
        this.items = items;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setSpecialTopicId(long specialTopicId) {
        this.specialTopicId = specialTopicId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.subject);
        parcel.writeLong(this.seconds);
        parcel.writeLong(this.specialTopicId);
        // Writes a count and then each GoodsBean through its own writeToParcel. The constructor
        // rebuilds them with GoodsBean.CREATOR.
        parcel.writeTypedList(this.items);
    }

    public HomeFlashSaleBean(Parcel parcel) {
        super(parcel);
        this.subject = parcel.readString();
        // Reads seconds before specialTopicId. Both are longs, so swapping them would go unnoticed
        // at read time.
        this.seconds = parcel.readLong();
        this.specialTopicId = parcel.readLong();
        this.items = parcel.createTypedArrayList(GoodsBean.CREATOR);
    }

    public static final Parcelable.Creator<HomeFlashSaleBean> CREATOR = new Parcelable.Creator<HomeFlashSaleBean>() {
        @Override
        public HomeFlashSaleBean createFromParcel(Parcel parcel) {
            return new HomeFlashSaleBean(parcel);
        }

        @Override
        public HomeFlashSaleBean[] newArray(int i) {
            return new HomeFlashSaleBean[i];
        }
    };
}
