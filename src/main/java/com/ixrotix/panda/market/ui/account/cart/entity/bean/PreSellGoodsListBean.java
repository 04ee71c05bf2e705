/*
 * Holds one pre-sell group of cart goods: two delivery-date strings, the group's total amount and
 * count kept as text, and the list of cart rows in it. The object travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must visit the fields in
 * the same order, four strings and then the typed list, because a Parcel is read back by position.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class PreSellGoodsListBean extends BaseParcelableBean {

    public String preSellDeliveryDate;
    public String preSellDeliveryDateStr;
    public List<NormalShopCartListBean> preSellGoodsList;
    /**
     * The totals are kept as strings, so nothing in this class adds them up or formats them.
     */
    public String totalAmount;
    public String totalCount;

    public PreSellGoodsListBean() {
    }


    public String getPreSellDeliveryDate() {
        return preSellDeliveryDate;
    }

    public String getPreSellDeliveryDateStr() {
        return preSellDeliveryDateStr;
    }

    public List<NormalShopCartListBean> getPreSellGoodsList() {
        return preSellGoodsList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setPreSellDeliveryDate(String preSellDeliveryDate) {
        this.preSellDeliveryDate = preSellDeliveryDate;
    }

    public void setPreSellDeliveryDateStr(String preSellDeliveryDateStr) {
        this.preSellDeliveryDateStr = preSellDeliveryDateStr;
    }

    public void setPreSellGoodsList(List<NormalShopCartListBean> preSellGoodsList) {
        this.preSellGoodsList = preSellGoodsList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.preSellDeliveryDate);
        dest.writeString(this.preSellDeliveryDateStr);
        dest.writeString(this.totalAmount);
        dest.writeString(this.totalCount);
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.preSellGoodsList);
    }

    public PreSellGoodsListBean(Parcel in) {
        this.preSellDeliveryDate = in.readString();
        this.preSellDeliveryDateStr = in.readString();
        this.totalAmount = in.readString();
        this.totalCount = in.readString();
        // Elements are rebuilt through NormalShopCartListBean.CREATOR, so every element comes back
        // as exactly that type.
        this.preSellGoodsList = in.createTypedArrayList(NormalShopCartListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static field by name to rebuild the bean, and createFromParcel hands
     * the work to the Parcel constructor.
     */
    public static final Parcelable.Creator<PreSellGoodsListBean> CREATOR = new Parcelable.Creator<PreSellGoodsListBean>() {
        @Override
        public PreSellGoodsListBean createFromParcel(Parcel source) {
            return new PreSellGoodsListBean(source);
        }

        @Override
        public PreSellGoodsListBean[] newArray(int size) {
            return new PreSellGoodsListBean[size];
        }
    };
}
