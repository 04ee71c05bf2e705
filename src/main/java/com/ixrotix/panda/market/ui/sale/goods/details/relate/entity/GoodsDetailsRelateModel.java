/*
 * Groups related goods for the details screen as two lists of RelateGoodsListViewParams, one of
 * similar goods and one of goods bought together, where each element wraps its own GoodsBean list.
 * writeToParcel writes only these two lists, with no base-class call, and the Parcel constructor
 * reads them back in the same order.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.relate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.ui.sale.goods.details.relate.list.entity.RelateGoodsListViewParams;

import java.util.List;

public class GoodsDetailsRelateModel extends BaseParcelableModel {

    /**
     * 与此相似的商品
     */
    public List<RelateGoodsListViewParams> similarGoodsList;

    /**
     * 搭配热买
     */
    public List<RelateGoodsListViewParams> collocationGoodsList;

    public List<RelateGoodsListViewParams> getCollocationGoodsList() {
        return collocationGoodsList;
    }

    public List<RelateGoodsListViewParams> getSimilarGoodsList() {
        return similarGoodsList;
    }

    public void setCollocationGoodsList(List<RelateGoodsListViewParams> collocationGoodsList) {
        this.collocationGoodsList = collocationGoodsList;
    }

    public void setSimilarGoodsList(List<RelateGoodsListViewParams> similarGoodsList) {
        this.similarGoodsList = similarGoodsList;
    }

    /**=========================================  实现 Parcelable 接口  ========================================*/

    public GoodsDetailsRelateModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Similar goods go first, then collocation goods, matching the Parcel constructor. Each
        // element is flattened through RelateGoodsListViewParams.writeToParcel.
        dest.writeTypedList(this.similarGoodsList);
        dest.writeTypedList(this.collocationGoodsList);
    }

    public GoodsDetailsRelateModel(Parcel in) {
        // createTypedArrayList rebuilds each entry with the element CREATOR. A list written as
        // null yields null, and an empty list yields an empty ArrayList.
        this.similarGoodsList = in.createTypedArrayList(RelateGoodsListViewParams.CREATOR);
        this.collocationGoodsList = in.createTypedArrayList(RelateGoodsListViewParams.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsDetailsRelateModel> CREATOR = new Parcelable.Creator<GoodsDetailsRelateModel>() {
        @Override
        public GoodsDetailsRelateModel createFromParcel(Parcel source) {
            return new GoodsDetailsRelateModel(source);
        }

        @Override
        public GoodsDetailsRelateModel[] newArray(int size) {
            return new GoodsDetailsRelateModel[size];
        }
    };
}
