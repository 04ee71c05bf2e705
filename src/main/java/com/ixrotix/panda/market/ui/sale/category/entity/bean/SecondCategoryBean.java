/*
 * One second-level category with its id, name and the GoodsBean list shown for it; each instance
 * is an element of FirstCategoryBean's list. It is parceled as a long, a string and then a typed
 * list, and the Parcel constructor reads them in that same order.
 */
package com.ixrotix.panda.market.ui.sale.category.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import java.util.List;

public class SecondCategoryBean extends BaseParcelableBean {

    /**
     * 二级商品分类
     */
    public long secondCategoryId;
    public String secondCategoryName;
    /**
     * 展示的商品
     */
    public List<GoodsBean> goodsList;

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.secondCategoryId);
        dest.writeString(this.secondCategoryName);
        // writeTypedList stores a count and each good without its class, so the reader must use
        // GoodsBean.CREATOR. A list of 3 goods is written as 3 followed by three entries, and a
        // null list as a count of -1 that is read back as null.
        dest.writeTypedList(this.goodsList);
    }

    public SecondCategoryBean() {
    }

    public SecondCategoryBean(Parcel in) {
        this.secondCategoryId = in.readLong();
        this.secondCategoryName = in.readString();
        this.goodsList = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SecondCategoryBean> CREATOR = new Parcelable.Creator<SecondCategoryBean>() {
        @Override
        public SecondCategoryBean createFromParcel(Parcel source) {
            // Reached when FirstCategoryBean's readList rebuilds each element through the class
            // loader it passes.
            return new SecondCategoryBean(source);
        }

        @Override
        public SecondCategoryBean[] newArray(int size) {
            return new SecondCategoryBean[size];
        }
    };
}
