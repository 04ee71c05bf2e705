/*
 * Wraps one GoodsBean list as view parameters so a group of related goods can sit inside another
 * parcelable, such as an element of GoodsDetailsRelateModel's lists. writeToParcel appends the
 * list after the base-class fields, and the Parcel constructor and CREATOR rebuild an instance
 * holding a new ArrayList.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.relate.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import java.util.List;

public class RelateGoodsListViewParams extends BaseViewParams {

    public List<GoodsBean> relateGoodsList;

    public RelateGoodsListViewParams(List<GoodsBean> relateGoodsList) {
        this.relateGoodsList = relateGoodsList;
    }

    public List<GoodsBean> getRelateGoodsList() {
        return relateGoodsList;
    }

    public void setRelateGoodsList(List<GoodsBean> relateGoodsList) {
        this.relateGoodsList = relateGoodsList;
    }

    public RelateGoodsListViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each GoodsBean is written by its own writeToParcel. A null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeTypedList(this.relateGoodsList);
    }

    public RelateGoodsListViewParams(Parcel in) {
        this.relateGoodsList = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RelateGoodsListViewParams> CREATOR = new Parcelable.Creator<RelateGoodsListViewParams>() {
        @Override
        public RelateGoodsListViewParams createFromParcel(Parcel source) {
            return new RelateGoodsListViewParams(source);
        }

        @Override
        public RelateGoodsListViewParams[] newArray(int size) {
            return new RelateGoodsListViewParams[size];
        }
    };
}
