/*
 * Carries the result of settling the cart: goods short of stock, a nested tips object, and the
 * total amount as text, all parcelable. After the superclass data, writeToParcel and the Parcel
 * constructor handle the fields in one fixed order: list, then nested object, then string. The two
 * must be kept in step.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import app.annotation.ClassMarker;

import java.util.List;

@ClassMarker
public class CartSettleBean extends BaseDataBean {
    public static final Parcelable.Creator<CartSettleBean> CREATOR = new Parcelable.Creator<CartSettleBean>() {
        @Override
        public CartSettleBean createFromParcel(Parcel source) {
            return new CartSettleBean(source);
        }

        @Override
        public CartSettleBean[] newArray(int size) {
            return new CartSettleBean[size];
        }
    };
    public List<ShortStockGoodsBean> shortStockGoods;

    /**
     * Written with writeParcelable, which stores the class name before the contents. A null value
     * is written and read back as null.
     */
    public CartSettleTipBean shopCartTips;

    public String totalAmount;

    public CartSettleBean() {
    }

    public CartSettleTipBean getShopCartTips() {
        return shopCartTips;
    }

    public List<ShortStockGoodsBean> getShortStockGoods() {
        return shortStockGoods;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setShopCartTips(CartSettleTipBean shopCartTips) {
        this.shopCartTips = shopCartTips;
    }

    public void setShortStockGoods(List<ShortStockGoodsBean> shortStockGoods) {
        this.shortStockGoods = shortStockGoods;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.shortStockGoods);
        dest.writeParcelable(this.shopCartTips, flags);
        dest.writeString(this.totalAmount);
    }

    public CartSettleBean(Parcel in) {
        super(in);
        this.shortStockGoods = in.createTypedArrayList(ShortStockGoodsBean.CREATOR);
        // CartSettleTipBean's own class loader is passed so the class name stored by
        // writeParcelable can be resolved on reading.
        this.shopCartTips = in.readParcelable(CartSettleTipBean.class.getClassLoader());
        this.totalAmount = in.readString();
    }
}
