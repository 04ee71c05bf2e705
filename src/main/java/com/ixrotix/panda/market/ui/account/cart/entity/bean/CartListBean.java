/*
 * Holds the cart list data: the rows still purchasable, the rows no longer valid, and two totals
 * kept as strings. The whole set can travel through an Android Parcel. writeToParcel emits the
 * superclass data, then the two typed lists, then the two strings, and the Parcel constructor
 * reads them back in that same sequence. Any new field must be added at the same position in both.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import app.annotation.ClassMarker;

import java.util.List;

@ClassMarker
public class CartListBean extends BaseDataBean {
    /**
     * Android uses this to rebuild instances. It delegates to the Parcel constructor, so all
     * reading logic lives in one place.
     */
    public static final Parcelable.Creator<CartListBean> CREATOR = new Parcelable.Creator<CartListBean>() {
        @Override
        public CartListBean createFromParcel(Parcel source) {
            return new CartListBean(source);
        }

        @Override
        public CartListBean[] newArray(int size) {
            return new CartListBean[size];
        }
    };
    /**
     * Either list may be null. writeTypedList records a null list with a -1 count, and
     * createTypedArrayList turns that back into null rather than an empty list.
     */
    public List<NormalShopCartListBean> normalShopCartList;

    public List<InvalidShopCartListBean> invalidShopCartList;

    /**
     * Amounts stay as text and are never parsed or summed in this class.
     */
    public String totalAmount;

    public String totalMarkingAmount;

    public CartListBean() {
    }

    public List<InvalidShopCartListBean> getInvalidShopCartList() {
        return invalidShopCartList;
    }

    public List<NormalShopCartListBean> getNormalShopCartList() {
        return normalShopCartList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalMarkingAmount() {
        return totalMarkingAmount;
    }

    public void setInvalidShopCartList(List<InvalidShopCartListBean> invalidShopCartList) {
        this.invalidShopCartList = invalidShopCartList;
    }

    public void setNormalShopCartList(List<NormalShopCartListBean> normalShopCartList) {
        this.normalShopCartList = normalShopCartList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalMarkingAmount(String totalMarkingAmount) {
        this.totalMarkingAmount = totalMarkingAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, matching super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.normalShopCartList);
        dest.writeTypedList(this.invalidShopCartList);
        dest.writeString(this.totalAmount);
        dest.writeString(this.totalMarkingAmount);
    }

    /**
     * Reads by position only, so it must mirror writeToParcel exactly.
     */
    public CartListBean(Parcel in) {
        super(in);
        this.normalShopCartList = in.createTypedArrayList(NormalShopCartListBean.CREATOR);
        this.invalidShopCartList = in.createTypedArrayList(InvalidShopCartListBean.CREATOR);
        this.totalAmount = in.readString();
        this.totalMarkingAmount = in.readString();
    }
}
