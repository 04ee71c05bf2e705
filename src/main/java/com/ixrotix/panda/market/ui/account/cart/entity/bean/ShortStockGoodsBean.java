/*
 * Describes a cart row that is short of stock: the cart row id, the goods and SKU ids, the goods
 * name and the available stock count. It is a Parcelable, and writeToParcel and the Parcel
 * constructor walk the same field order: three longs, then a string, then an int.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * Describe:购物车 缺货商品
 */

public class ShortStockGoodsBean extends BaseParcelableBean {

    /**
     * The three ids are primitive longs, so an unset id reads as 0 rather than null, both after
     * the no-argument constructor and after a round trip.
     */
    public long shopCartId;
    public long goodsId;
    public long goodsSkuId;
    public String goodsName;
    public int stock;

    public ShortStockGoodsBean() {
    }


    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public long getShopCartId() {
        return shopCartId;
    }

    public int getStock() {
        return stock;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setShopCartId(long shopCartId) {
        this.shopCartId = shopCartId;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping any two writes here without changing the reads below in the same way would
        // shift every later value, since Parcel reads by position, not by name.
        dest.writeLong(this.shopCartId);
        dest.writeLong(this.goodsId);
        dest.writeLong(this.goodsSkuId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.stock);
    }

    public ShortStockGoodsBean(Parcel in) {
        this.shopCartId = in.readLong();
        this.goodsId = in.readLong();
        this.goodsSkuId = in.readLong();
        this.goodsName = in.readString();
        this.stock = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This static creator is required by Parcelable, and newArray returns an array of nulls for
     * the framework to fill.
     */
    public static final Parcelable.Creator<ShortStockGoodsBean> CREATOR = new Parcelable.Creator<ShortStockGoodsBean>() {
        @Override
        public ShortStockGoodsBean createFromParcel(Parcel source) {
            return new ShortStockGoodsBean(source);
        }

        @Override
        public ShortStockGoodsBean[] newArray(int size) {
            return new ShortStockGoodsBean[size];
        }
    };
}
