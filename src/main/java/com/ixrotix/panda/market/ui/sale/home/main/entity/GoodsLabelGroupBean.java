/*
 * Holds two image strings and moves them through an Android Parcel. writeToParcel writes
 * marketingLabelImage and then attributeLabelImage, the Parcel constructor reads them in that same
 * order, and CREATOR calls that constructor when Android unflattens the object.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class GoodsLabelGroupBean extends BaseParcelableBean {

    /**
     * marketingLabelImage : string
     * attributeLabelImage : string
     */

    public String marketingLabelImage;
    public String attributeLabelImage;

    public GoodsLabelGroupBean() {
    }

    public String getAttributeLabelImage() {
        return attributeLabelImage;
    }

    public String getMarketingLabelImage() {
        return marketingLabelImage;
    }

    public void setAttributeLabelImage(String attributeLabelImage) {
        this.attributeLabelImage = attributeLabelImage;
    }

    public void setMarketingLabelImage(String marketingLabelImage) {
        this.marketingLabelImage = marketingLabelImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Both values are strings, so swapping the order on only one side would not fail. The two
        // fields would silently trade values after a round trip.
        parcel.writeString(this.marketingLabelImage);
        parcel.writeString(this.attributeLabelImage);
    }

    public GoodsLabelGroupBean(Parcel parcel) {
        // Reads marketingLabelImage first to match the write order above.
        this.marketingLabelImage = parcel.readString();
        this.attributeLabelImage = parcel.readString();
    }

    /**
     * Android finds this by the field name CREATOR. newArray returns an array of the requested
     * size whose entries are null.
     */
    public static final Parcelable.Creator<GoodsLabelGroupBean> CREATOR = new Parcelable.Creator<GoodsLabelGroupBean>() {
        @Override
        public GoodsLabelGroupBean createFromParcel(Parcel parcel) {
            return new GoodsLabelGroupBean(parcel);
        }

        @Override
        public GoodsLabelGroupBean[] newArray(int i) {
            return new GoodsLabelGroupBean[i];
        }
    };
}
