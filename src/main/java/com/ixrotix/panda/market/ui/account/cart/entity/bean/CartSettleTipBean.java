/*
 * Groups the settlement tips into a list of pre-sale goods and one nested NormalCartSettleBean for
 * general goods, on top of what BaseCurrencyBean holds. It moves them through a Parcel with the
 * superclass data first, then the list, then the nested bean. The Parcel constructor reads them
 * back in that order.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

import app.annotation.ClassMarker;

import java.util.List;

@ClassMarker
public class CartSettleTipBean extends BaseCurrencyBean {
    public static final Parcelable.Creator<CartSettleTipBean> CREATOR = new Parcelable.Creator<CartSettleTipBean>() {
        @Override
        public CartSettleTipBean createFromParcel(Parcel source) {
            return new CartSettleTipBean(source);
        }

        @Override
        public CartSettleTipBean[] newArray(int size) {
            return new CartSettleTipBean[size];
        }
    };
    /**
     * A null list is written with a -1 count and comes back as null, not empty.
     */
    public List<PreSellGoodsListBean> preSellGoodsList;

    /**
     * The nested bean is written with its class name, so reading resolves it through
     * NormalCartSettleBean's class loader. Null survives the round trip as null.
     */
    public NormalCartSettleBean generalGoods;

    public CartSettleTipBean() {
    }

    public NormalCartSettleBean getGeneralGoods() {
        return generalGoods;
    }

    public List<PreSellGoodsListBean> getPreSellGoodsList() {
        return preSellGoodsList;
    }

    public void setGeneralGoods(NormalCartSettleBean generalGoods) {
        this.generalGoods = generalGoods;
    }

    public void setPreSellGoodsList(List<PreSellGoodsListBean> preSellGoodsList) {
        this.preSellGoodsList = preSellGoodsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.preSellGoodsList);
        dest.writeParcelable(this.generalGoods, flags);
    }

    public CartSettleTipBean(Parcel in) {
        super(in);
        this.preSellGoodsList = in.createTypedArrayList(PreSellGoodsListBean.CREATOR);
        this.generalGoods = in.readParcelable(NormalCartSettleBean.class.getClassLoader());
    }
}
