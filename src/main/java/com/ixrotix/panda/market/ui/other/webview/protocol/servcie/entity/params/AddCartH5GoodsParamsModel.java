/*
 * Carries a goods payload from a web page plus an isAdd flag, and moves it across Android Parcel
 * boundaries. The superclass writes and reads its goods fields first, then isAdd follows as one
 * int, so both directions must keep that order.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;

/**
 * web商品加入到购物车model
 */

public class AddCartH5GoodsParamsModel extends BaseGoodsBean {

    /**
     * 是否添加加购车
     */
    public int isAdd;


    /**
     * 是否添加加购车
     *
     * @return isAdd
     */
    public int getIsAdd() {
        return isAdd;
    }

    /**
     * 是否添加加购车
     *
     * @param isAdd
     */
    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public AddCartH5GoodsParamsModel() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, and the Parcel constructor calls super(in) before reading
        // isAdd, so the int sits right after them in the stream.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isAdd);
    }

    public AddCartH5GoodsParamsModel(Parcel in) {
        super(in);
        this.isAdd = in.readInt();
    }

    public static final Parcelable.Creator<AddCartH5GoodsParamsModel> CREATOR = new Parcelable.Creator<AddCartH5GoodsParamsModel>() {
        @Override
        public AddCartH5GoodsParamsModel createFromParcel(Parcel source) {
            return new AddCartH5GoodsParamsModel(source);
        }

        @Override
        public AddCartH5GoodsParamsModel[] newArray(int size) {
            return new AddCartH5GoodsParamsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
