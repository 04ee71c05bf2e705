/*
 * Wraps the settlement tip bean as view parameters for the cart checkout part. It extends
 * BaseViewParams so that it can be handed over as a Parcelable.
 */
package com.ixrotix.panda.market.ui.account.cart.part.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleTipBean;

public class CartPartCheckoutViewParams extends BaseViewParams {
    public CartSettleTipBean cartSettleTipBean;

    /**
     * Stores the given tip bean reference as it is. A null bean is accepted and is parcelled as
     * null.
     */
    public CartPartCheckoutViewParams(CartSettleTipBean cartSettleTipBean) {
        this.cartSettleTipBean = cartSettleTipBean;
    }

    public CartSettleTipBean getCartSettleTipBean() {
        return cartSettleTipBean;
    }

    public void setCartSettleTipBean(CartSettleTipBean cartSettleTipBean) {
        this.cartSettleTipBean = cartSettleTipBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.cartSettleTipBean, flags);
    }

    public CartPartCheckoutViewParams() {
    }

    public CartPartCheckoutViewParams(Parcel in) {
        // readParcelable uses CartSettleTipBean's class loader to resolve the tip bean's class
        // name and create the bean.
        this.cartSettleTipBean = in.readParcelable(CartSettleTipBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this field by name, and createFromParcel hands the work to the Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<CartPartCheckoutViewParams> CREATOR = new Parcelable.Creator<CartPartCheckoutViewParams>() {
        @Override
        public CartPartCheckoutViewParams createFromParcel(Parcel source) {
            return new CartPartCheckoutViewParams(source);
        }

        @Override
        public CartPartCheckoutViewParams[] newArray(int size) {
            return new CartPartCheckoutViewParams[size];
        }
    };
}
