/*
 * Holds the arguments handed to a view through BaseViewParams: a goods id, a category id and name,
 * and an optional special topic id. The three-argument constructor covers the usual case and
 * leaves specialTopicId at 0 until setSpecialTopicId is called. The class is Parcelable so it can
 * be passed between components.
 */
package com.ixrotix.panda.market.ui.sale.goods.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class SkuViewParams extends BaseViewParams {

    public long categoryId;
    public String categoryName;
    public long goodsId;
    public long specialTopicId;

    /**
     * The category name is stored as given, so a null name stays null and is written as a null
     * string when parceled.
     */
    public SkuViewParams(long goodsId, long categoryId, String categoryName) {
        this.goodsId = goodsId;
        this.categoryId = categoryId;
        this.categoryName=categoryName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getSpecialTopicId() {
        return specialTopicId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setSpecialTopicId(long specialTopicId) {
        this.specialTopicId = specialTopicId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Four values in the order goodsId, categoryId, categoryName, specialTopicId; the Parcel
        // constructor reads them back in this same order.
        dest.writeLong(this.goodsId);
        dest.writeLong(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeLong(this.specialTopicId);
    }

    /**
     * Leaves every id at 0 and the name null.
     */
    public SkuViewParams() {
    }

    public SkuViewParams(Parcel in) {
        this.goodsId = in.readLong();
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        this.specialTopicId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SkuViewParams> CREATOR = new Parcelable.Creator<SkuViewParams>() {
        @Override
        public SkuViewParams createFromParcel(Parcel source) {
            return new SkuViewParams(source);
        }

        @Override
        public SkuViewParams[] newArray(int size) {
            return new SkuViewParams[size];
        }
    };
}
