/*
 * Bundles the cart settlement bean with the list of normal cart rows so both travel together as
 * one Parcelable. The settlement bean is written with writeParcelable, which records its class
 * name. The rows are written as a typed list with no class name per element, so the read side must
 * name the element creator.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;

import java.util.List;

/**
 * Describe:购物车 结算数据 实体类
 */

public class CartSettleModel extends BaseParcelableModel {

    public CartSettleBean cartSettleBean;
    public List<NormalShopCartListBean> normalShopCartList;

    /**
     * Stores both references as given. The list is not copied, so later changes to the caller's
     * list show up here.
     */
    public CartSettleModel(CartSettleBean cartSettleBean, List<NormalShopCartListBean> normalShopCartList) {
        this.cartSettleBean = cartSettleBean;
        this.normalShopCartList = normalShopCartList;
    }

    public CartSettleBean getCartSettleBean() {
        return cartSettleBean;
    }

    public List<NormalShopCartListBean> getNormalShopCartList() {
        return normalShopCartList;
    }

    public void setCartSettleBean(CartSettleBean cartSettleBean) {
        this.cartSettleBean = cartSettleBean;
    }

    public void setNormalShopCartList(List<NormalShopCartListBean> normalShopCartList) {
        this.normalShopCartList = normalShopCartList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cartSettleBean, flags);
        dest.writeTypedList(this.normalShopCartList);
    }

    public CartSettleModel() {
    }

    public CartSettleModel(Parcel in) {
        // CartSettleBean's class loader resolves the class name written by writeParcelable. A bean
        // written as null comes back as null.
        this.cartSettleBean = in.readParcelable(CartSettleBean.class.getClassLoader());
        this.normalShopCartList = in.createTypedArrayList(NormalShopCartListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartSettleModel> CREATOR = new Parcelable.Creator<CartSettleModel>() {
        @Override
        public CartSettleModel createFromParcel(Parcel source) {
            return new CartSettleModel(source);
        }

        @Override
        public CartSettleModel[] newArray(int size) {
            return new CartSettleModel[size];
        }
    };
}
