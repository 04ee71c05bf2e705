/*
 * Holds one variant of a goods item, with its spec text, prices kept as strings, stock, a
 * restriction amount and pre-sale fields, and makes it Parcelable so it can travel in a Bundle or
 * inside SkuResponseBean's list. BaseCurrencyBean's data is written and read first, then this
 * class's nine fields follow in one fixed order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.ixrotix.panda.market.ui.sale.goods.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

public class SkuBean extends BaseCurrencyBean {

    /**
     * Every field is public and also has a getter and setter; the parcel code reads and writes the
     * fields directly.
     */
    public String deliveryTimeOfPreSell;
    public long goodsSkuId;
    public String originalPrice;
    public int preSellActualStatus;
    public int preSellStock;
    public String price;
    public int restrictionAmount;
    public String specValue;
    public int stock;

    /**
     * Leaves the numbers at 0 and the strings null, so an unset price or spec value is null, not
     * an empty string.
     */
    public SkuBean() {
    }

    public String getDeliveryTimeOfPreSell() {
        return deliveryTimeOfPreSell;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPreSellActualStatus() {
        return preSellActualStatus;
    }

    public int getPreSellStock() {
        return preSellStock;
    }

    public String getPrice() {
        return price;
    }

    public int getRestrictionAmount() {
        return restrictionAmount;
    }

    public String getSpecValue() {
        return specValue;
    }

    public int getStock() {
        return stock;
    }

    public void setDeliveryTimeOfPreSell(String deliveryTimeOfPreSell) {
        this.deliveryTimeOfPreSell = deliveryTimeOfPreSell;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPreSellActualStatus(int preSellActualStatus) {
        this.preSellActualStatus = preSellActualStatus;
    }

    public void setPreSellStock(int preSellStock) {
        this.preSellStock = preSellStock;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRestrictionAmount(int restrictionAmount) {
        this.restrictionAmount = restrictionAmount;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data goes first, and the Parcel constructor calls super(in) before its
        // own reads, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        // This order must match the reads in the Parcel constructor field for field: swapping two
        // strings would silently swap their values, and moving an int past a string would misread
        // every later field.
        dest.writeLong(this.goodsSkuId);
        dest.writeString(this.specValue);
        dest.writeString(this.originalPrice);
        dest.writeString(this.price);
        dest.writeInt(this.stock);
        dest.writeInt(this.restrictionAmount);
        dest.writeInt(this.preSellActualStatus);
        dest.writeInt(this.preSellStock);
        dest.writeString(this.deliveryTimeOfPreSell);
    }

    public SkuBean(Parcel in) {
        super(in);
        this.goodsSkuId = in.readLong();
        this.specValue = in.readString();
        this.originalPrice = in.readString();
        this.price = in.readString();
        this.stock = in.readInt();
        this.restrictionAmount = in.readInt();
        this.preSellActualStatus = in.readInt();
        this.preSellStock = in.readInt();
        this.deliveryTimeOfPreSell = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * SkuResponseBean's createTypedArrayList uses this to rebuild each list element from the
     * parcel.
     */
    public static final Parcelable.Creator<SkuBean> CREATOR = new Parcelable.Creator<SkuBean>() {
        @Override
        public SkuBean createFromParcel(Parcel source) {
            return new SkuBean(source);
        }

        @Override
        public SkuBean[] newArray(int size) {
            return new SkuBean[size];
        }
    };
}
