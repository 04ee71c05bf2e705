/*
 * Holds one checkout line item (ids, quantity, name, picture, price text, spec, category, topic
 * and source type) and carries it through Android parcels. writeToParcel writes the superclass
 * data first and then each own field in a fixed order. The Parcel constructor reads them back in
 * that same order, and CREATOR is what Parcel calls to rebuild single items and arrays. The
 * getters and setters give plain access to the public fields.
 */
package com.ixrotix.panda.market.ui.order.check.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

public class CheckoutGoodsBean extends BaseCurrencyBean {

    /**
     * 商品id
     */
    public long goodsId;
    /**
     * 商品sku id
     */
    public long goodsSkuId;
    /**
     * 商品购买数量
     */
    public int goodsCount;
    /**
     * 商品名称
     */
    public String goodsName;
    /**
     * 商品图片
     */
    public String goodsPic;
    /**
     * 成交价格
     */
    public String price;

    /**
     * 规格类型
     */
    public String specValue;

    /**
     * 二级分类ID
     */
    public long secondaryCategoryId;

    /**
     * 二级分类名称
     */
    public String secondaryCategory;

    /**
     * 专题ID
     */
    public long specialTopicId;

    /**
     * 来源类型
     */
    public int sourceType;

    /**
     * Leaves the numeric fields at 0 and the strings null until setters or direct field writes
     * fill them.
     */
    public CheckoutGoodsBean() {
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getPrice() {
        return price;
    }

    public String getSecondaryCategory() {
        return secondaryCategory;
    }

    public long getSecondaryCategoryId() {
        return secondaryCategoryId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSpecValue() {
        return specValue;
    }

    public long getSpecialTopicId() {
        return specialTopicId;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSecondaryCategory(String secondaryCategory) {
        this.secondaryCategory = secondaryCategory;
    }

    public void setSecondaryCategoryId(long secondaryCategoryId) {
        this.secondaryCategoryId = secondaryCategoryId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public void setSpecialTopicId(long specialTopicId) {
        this.specialTopicId = specialTopicId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so it sits at the front of the parcel, matching super(in) in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        // The order below (long, long, int, four strings, long, string, long, int) must mirror the
        // reads in CheckoutGoodsBean(Parcel). Adding or moving a field on only one side shifts
        // every later read; for example, swapping goodsId and goodsSkuId would quietly exchange
        // the two ids.
        dest.writeLong(this.goodsId);
        dest.writeLong(this.goodsSkuId);
        dest.writeInt(this.goodsCount);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsPic);
        dest.writeString(this.price);
        dest.writeString(this.specValue);
        dest.writeLong(this.secondaryCategoryId);
        dest.writeString(this.secondaryCategory);
        dest.writeLong(this.specialTopicId);
        dest.writeInt(this.sourceType);
    }

    public CheckoutGoodsBean(Parcel in) {
        // Must run before the field reads so that the superclass's part of the parcel is consumed
        // first.
        super(in);
        this.goodsId = in.readLong();
        this.goodsSkuId = in.readLong();
        this.goodsCount = in.readInt();
        this.goodsName = in.readString();
        this.goodsPic = in.readString();
        this.price = in.readString();
        this.specValue = in.readString();
        this.secondaryCategoryId = in.readLong();
        this.secondaryCategory = in.readString();
        this.specialTopicId = in.readLong();
        this.sourceType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the written fields.
        return 0;
    }

    /**
     * CheckoutListViewParams passes this to createTypedArrayList to rebuild each goods entry.
     */
    public static final Parcelable.Creator<CheckoutGoodsBean> CREATOR = new Parcelable.Creator<CheckoutGoodsBean>() {
        @Override
        public CheckoutGoodsBean createFromParcel(Parcel source) {
            return new CheckoutGoodsBean(source);
        }

        @Override
        public CheckoutGoodsBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill.
            return new CheckoutGoodsBean[size];
        }
    };
}
