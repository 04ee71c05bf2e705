/*
 * Summarizes the general goods of a settlement: a list of cart rows plus the total amount and
 * total count, both as strings. writeToParcel writes the list and the two strings, and the Parcel
 * constructor reads them back in the same order. Nothing is passed to or from the superclass.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class NormalCartSettleBean extends BaseParcelableBean {
    public static final Parcelable.Creator<NormalCartSettleBean> CREATOR = new Parcelable.Creator<NormalCartSettleBean>() {
        @Override
        public NormalCartSettleBean createFromParcel(Parcel source) {
            return new NormalCartSettleBean(source);
        }

        @Override
        public NormalCartSettleBean[] newArray(int size) {
            return new NormalCartSettleBean[size];
        }
    };
    /**
     * Rows reuse NormalShopCartListBean and are rebuilt through its CREATOR. A null list comes
     * back as null.
     */
    public List<NormalShopCartListBean> generalGoodsList;

    public String totalAmount;

    /**
     * The count is kept as text like the amount and is not derived from the list size here.
     */
    public String totalCount;

    public NormalCartSettleBean() {
    }

    public List<NormalShopCartListBean> getGeneralGoodsList() {
        return generalGoodsList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setGeneralGoodsList(List<NormalShopCartListBean> generalGoodsList) {
        this.generalGoodsList = generalGoodsList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list comes first, so the constructor must read it before the two strings.
        dest.writeTypedList(this.generalGoodsList);
        dest.writeString(this.totalAmount);
        dest.writeString(this.totalCount);
    }

    public NormalCartSettleBean(Parcel in) {
        this.generalGoodsList = in.createTypedArrayList(NormalShopCartListBean.CREATOR);
        this.totalAmount = in.readString();
        this.totalCount = in.readString();
    }
}
