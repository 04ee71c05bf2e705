/*
 * Holds one cached cart line of the cart_goods table: a quantity of one sku for one user in one
 * country. The entity declares no unique index, so several rows for the same country, user and sku
 * can exist, and the count queries in CartGoodsDao add them up with SUM.
 */
package com.ixrotix.panda.market.common.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地缓存的购物车商品 (一行对应某国家下某用户购物车中的一个 sku)
 */
@Entity(tableName = "cart_goods")
public class CartGoodsModel {

    /** 行 id, 插入时生成 */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /** 用户 id */
    public long userId;
    /** 国家地区标识 */
    public String countryCode;
    /** 商品 id */
    public long goodsId;
    /** 商品 sku id */
    public long goodsSkuId;
    /** 购物车中的数量 */
    public int cartCount;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public int getCartCount() {
        return cartCount;
    }

    /**
     * A row read by queryCartGoods keeps its id, so passing it on to updateCartGoods replaces that
     * row instead of adding one.
     */
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }
}
