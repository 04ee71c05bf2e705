/*
 * Holds two GoodsBean lists from a data response, one for goods bought together and one for
 * similar goods, and flattens them into a Parcel after the base bean's fields. The Parcel
 * constructor reads the base part through super(in), then the two lists in the order writeToParcel
 * wrote them, so CREATOR can rebuild the bean.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.relate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import app.annotation.ClassMarker;

import java.util.List;

/** 相关推荐 */
@ClassMarker
public class GoodsDetailsRelateListBean extends BaseDataBean {

    public List<GoodsBean> collocationGoodsList;    // 搭配热买

    public List<GoodsBean> similarGoodsList;   // 与此相似的商品

    public List<GoodsBean> getCollocationGoodsList() {
        return collocationGoodsList;
    }

    public List<GoodsBean> getSimilarGoodsList() {
        return similarGoodsList;
    }

    public void setCollocationGoodsList(List<GoodsBean> collocationGoodsList) {
        this.collocationGoodsList = collocationGoodsList;
    }

    public void setSimilarGoodsList(List<GoodsBean> similarGoodsList) {
        this.similarGoodsList = similarGoodsList;
    }

    /**=========================================  实现 Parcelable 接口  ========================================*/

    public GoodsDetailsRelateListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The similar list is written before the collocation list, the reverse of the field
        // declarations. The Parcel constructor reads in this same order, so changing only one side
        // would swap the two lists. A null list is written as a marker and reads back as null, not
        // as an empty list.
        dest.writeTypedList(this.similarGoodsList);
        dest.writeTypedList(this.collocationGoodsList);
    }

    public GoodsDetailsRelateListBean(Parcel in) {
        super(in);
        this.similarGoodsList = in.createTypedArrayList(GoodsBean.CREATOR);
        this.collocationGoodsList = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsDetailsRelateListBean> CREATOR = new Parcelable.Creator<GoodsDetailsRelateListBean>() {
        @Override
        public GoodsDetailsRelateListBean createFromParcel(Parcel source) {
            return new GoodsDetailsRelateListBean(source);
        }

        @Override
        public GoodsDetailsRelateListBean[] newArray(int size) {
            return new GoodsDetailsRelateListBean[size];
        }
    };
}
