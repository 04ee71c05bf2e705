package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * Number of goods in the user's cart, as answered by /shopcart/getShopCartCount.
 */
public class CartGoodsCountBean extends BaseDataBean {

    public int count;

    public CartGoodsCountBean() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then count; the Parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
    }

    public CartGoodsCountBean(Parcel in) {
        super(in);
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<CartGoodsCountBean> CREATOR = new Parcelable.Creator<CartGoodsCountBean>() {
        @Override
        public CartGoodsCountBean createFromParcel(Parcel source) {
            return new CartGoodsCountBean(source);
        }

        @Override
        public CartGoodsCountBean[] newArray(int size) {
            return new CartGoodsCountBean[size];
        }
    };
}
