/*
 * Holds an int type and a string label and moves them through an Android Parcel, writing the int
 * then the string and reading them back in that order. GoodsBean rebuilds its goodsLabels list
 * through CREATOR.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class GoodsLabelBean extends BaseParcelableBean {

    /**
     * showLabel : string
     */

    public int type;
    public String showLabel;

    public GoodsLabelBean() {
    }

    public String getShowLabel() {
        return showLabel;
    }

    public int getType() {
        return type;
    }

    public void setShowLabel(String showLabel) {
        this.showLabel = showLabel;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Writes the int first and the string second. The constructor depends on this exact
        // sequence.
        parcel.writeInt(this.type);
        parcel.writeString(this.showLabel);
    }

    public GoodsLabelBean(Parcel parcel) {
        this.type = parcel.readInt();
        this.showLabel = parcel.readString();
    }

    public static final Parcelable.Creator<GoodsLabelBean> CREATOR = new Parcelable.Creator<GoodsLabelBean>() {
        @Override
        public GoodsLabelBean createFromParcel(Parcel parcel) {
            return new GoodsLabelBean(parcel);
        }

        @Override
        public GoodsLabelBean[] newArray(int i) {
            return new GoodsLabelBean[i];
        }
    };
}
