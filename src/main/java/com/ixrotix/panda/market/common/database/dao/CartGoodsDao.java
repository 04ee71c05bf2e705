package com.ixrotix.panda.market.common.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixrotix.panda.market.common.database.entity.CartGoodsModel;

import java.util.List;

/**
 * 本地购物车商品表操作; 每行按国家, 用户和 skuId 区分
 */
@Dao
public interface CartGoodsDao {

    /**
     * 批量写入购物车商品
     */
    @Insert
    void insertCartGoods(List<CartGoodsModel> cartGoodsList);

    /**
     * 写入或更新一行: 新建的对象 (id 为 0) 插入新行, 查询得到的对象替换原行
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateCartGoods(CartGoodsModel cartGoods);

    /**
     * 删除用户购物车中的某个 sku
     */
    @Query("DELETE FROM cart_goods WHERE countryCode = :countryCode AND userId = :userId AND goodsSkuId = :goodsSkuId")
    void deleteCartGoods(String countryCode, long userId, long goodsSkuId);

    /**
     * 清空用户购物车
     */
    @Query("DELETE FROM cart_goods WHERE countryCode = :countryCode AND userId = :userId")
    void deleteAllCartGoods(String countryCode, long userId);

    /**
     * 查询用户购物车中的某个 sku, 没有时返回 null
     */
    @Query("SELECT * FROM cart_goods WHERE countryCode = :countryCode AND userId = :userId AND goodsSkuId = :goodsSkuId LIMIT 1")
    CartGoodsModel queryCartGoods(String countryCode, long userId, long goodsSkuId);

    /**
     * 查询某个 sku 在购物车中的数量 (同步), 没有时为 0
     */
    @Query("SELECT SUM(cartCount) FROM cart_goods WHERE countryCode = :countryCode AND userId = :userId AND goodsSkuId = :goodsSkuId")
    int queryCartNum(String countryCode, long userId, long goodsSkuId);

    /**
     * 查询某个 sku 在购物车中的数量, 表变化时重新发送; 没有时为 null
     */
    @Query("SELECT SUM(cartCount) FROM cart_goods WHERE countryCode = :countryCode AND userId = :userId AND goodsSkuId = :goodsSkuId")
    LiveData<Integer> queryTotalCount(String countryCode, long userId, long goodsSkuId);

    /**
     * 查询某个商品所有 sku 在购物车中的数量之和, 表变化时重新发送; 没有时为 null
     */
    @Query("SELECT SUM(cartCount) FROM cart_goods WHERE countryCode = :countryCode AND userId = :userId AND goodsId = :goodsId")
    LiveData<Integer> queryGoodsCount(String countryCode, long userId, long goodsId);
}
