/*
 * Carries the arguments for the checkout list screen, a goods list and a total count, and moves
 * them through a parcel. writeToParcel writes the superclass data, then the list as a typed list,
 * then the count. The Parcel constructor reads the list back with CheckoutGoodsBean.CREATOR and
 * then reads the count. CheckoutListActivity reads both through the getters to build its rows.
 */
package com.ixrotix.panda.market.ui.order.check.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import java.util.List;

public class CheckoutListViewParams extends BaseViewParams {

    public List<CheckoutGoodsBean> checkoutGoodsList;
    public int totalCount;

    /**
     * totalCount is stored as given and is not derived from the list size, so the count row may
     * differ from the number of goods rows.
     */
    public CheckoutListViewParams(List<CheckoutGoodsBean> checkoutGoodsList, int totalCount) {
        this.checkoutGoodsList = checkoutGoodsList;
        this.totalCount = totalCount;
    }

    public List<CheckoutGoodsBean> getCheckoutGoodsList() {
        return checkoutGoodsList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCheckoutGoodsList(List<CheckoutGoodsBean> checkoutGoodsList) {
        this.checkoutGoodsList = checkoutGoodsList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a null list as a marker, and createTypedArrayList reads that back
        // as null.
        dest.writeTypedList(this.checkoutGoodsList);
        dest.writeInt(this.totalCount);
    }

    public CheckoutListViewParams() {
    }

    public CheckoutListViewParams(Parcel in) {
        this.checkoutGoodsList = in.createTypedArrayList(CheckoutGoodsBean.CREATOR);
        // Read after the list, in the same order writeToParcel writes them.
        this.totalCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckoutListViewParams> CREATOR = new Parcelable.Creator<CheckoutListViewParams>() {
        @Override
        public CheckoutListViewParams createFromParcel(Parcel source) {
            return new CheckoutListViewParams(source);
        }

        @Override
        public CheckoutListViewParams[] newArray(int size) {
            return new CheckoutListViewParams[size];
        }
    };
}
