/*
 * Fills in a missing currency on beans from the currency of the response that contains them.
 * setCurrency4Class holds the single rule: a bean whose currency is null or empty takes the given
 * value, and a non-empty currency is kept. The array, collection and map helpers apply that rule
 * to each element. Each response-specific method picks the nested lists of one response type and
 * passes them along with that response's own currency.
 */
package com.ixrotix.panda.lib.currency.business;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleTipBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.PreSellGoodsListBean;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutCouponListBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutInfoBean;
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.GoodsDetailsRelateListBean;
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsListBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuResponseBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.HomeGoodsFlowBean;
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultBean;

import java.util.Collection;
import java.util.Map;

public class BusinessCurrency {

    /**
     * country is the currency value copied into the beans. A null array is ignored, and
     * setCurrency4Class skips null elements.
     */
    public static void setCurrency4Array(BaseCurrencyBean[] objArray, String country) {
        if (objArray == null) {
            return;
        }
        for (BaseCurrencyBean baseCurrencyBean : objArray) {
            setCurrency4Class(baseCurrencyBean, country);
        }
    }

    /**
     * Only the normal cart list is filled. The argument must not be null, because its getters are
     * called without a check, as in the other response-specific methods.
     */
    public static void setCurrency4CartListBean(CartListBean cartListBean) {
        setCurrency4Collection(cartListBean.getNormalShopCartList(), cartListBean.getCurrency());
    }


    public static void setCurrency4CartSettleBean(CartSettleBean cartSettleBean) {
        // Sets the tips bean's own currency first, then fills its pre-sell and general goods
        // lists. All of them take the settle bean's currency, not the tips bean's.
        if (cartSettleBean.getShopCartTips() != null) {
            setCurrency4Class(cartSettleBean.getShopCartTips(), cartSettleBean.getCurrency());
            if (cartSettleBean.getShopCartTips().getPreSellGoodsList() != null) {
                // Each pre-sell group holds its own list of goods, and null groups are skipped.
                for (PreSellGoodsListBean preSellGoodsListBean : cartSettleBean.getShopCartTips().getPreSellGoodsList()) {
                    if (preSellGoodsListBean != null) {
                        setCurrency4Collection(preSellGoodsListBean.getPreSellGoodsList(), cartSettleBean.getCurrency());
                    }
                }
            }
            if (cartSettleBean.getShopCartTips().getGeneralGoods() != null) {
                setCurrency4Collection(cartSettleBean.getShopCartTips().getGeneralGoods().getGeneralGoodsList(), cartSettleBean.getCurrency());
            }
        }
    }

    public static void setCurrency4CartSettleTipBean(CartSettleTipBean cartSettleTipBean) {
        // Same nested walk as setCurrency4CartSettleBean, but the source is this tip bean's
        // currency and the tip bean itself is left unchanged.
        if (cartSettleTipBean.getPreSellGoodsList() != null) {
            for (PreSellGoodsListBean preSellGoodsListBean : cartSettleTipBean.getPreSellGoodsList()) {
                if (preSellGoodsListBean != null) {
                    setCurrency4Collection(preSellGoodsListBean.getPreSellGoodsList(), cartSettleTipBean.getCurrency());
                }
            }
        }
        if (cartSettleTipBean.getGeneralGoods() != null) {
            setCurrency4Collection(cartSettleTipBean.getGeneralGoods().getGeneralGoodsList(), cartSettleTipBean.getCurrency());
        }
    }

    public static void setCurrency4CheckoutCouponListBean(CheckoutCouponListBean checkoutCouponListBean) {
        // Usable and disabled packets share the response currency, and either list may be null.
        setCurrency4Collection(checkoutCouponListBean.getUsableRedPacket(), checkoutCouponListBean.getCurrency());
        setCurrency4Collection(checkoutCouponListBean.getDisableRedPacket(), checkoutCouponListBean.getCurrency());
    }

    public static void setCurrency4CheckoutInfoBean(CheckoutInfoBean checkoutInfoBean) {
        // Goods, discounts and order field rows all take the checkout currency.
        setCurrency4Collection(checkoutInfoBean.getShopCartGoodsInfo(), checkoutInfoBean.getCurrency());
        setCurrency4Collection(checkoutInfoBean.getDiscountList(), checkoutInfoBean.getCurrency());
        setCurrency4Collection(checkoutInfoBean.getOrderFieldColumnList(), checkoutInfoBean.getCurrency());
    }

    public static void setCurrency4Class(BaseCurrencyBean objClass, String country) {
        // Only null or zero-length currencies are replaced. With country "USD", a bean holding ""
        // becomes "USD" while one holding "EUR" stays "EUR". A null bean is ignored.
        if (objClass != null && (objClass.getCurrency() == null || objClass.getCurrency().length() <= 0)) {
            objClass.setCurrency(country);
        }
    }

    /**
     * The wildcard lets lists of any BaseCurrencyBean subtype pass, and a null collection is a
     * no-op.
     */
    public static void setCurrency4Collection(Collection<? extends BaseCurrencyBean> objCollection, String country) {
        if (objCollection == null) {
            return;
        }
        for (BaseCurrencyBean baseCurrencyBean : objCollection) {
            setCurrency4Class(baseCurrencyBean, country);
        }
    }

    public static void setCurrency4CouponBeanList(CouponBeanList couponBeanList) {
        setCurrency4Collection(couponBeanList.getRecords(), couponBeanList.getCurrency());
    }

    public static void setCurrency4GoodsDetailsRelateListBean(GoodsDetailsRelateListBean goodsDetailsRelateListBean) {
        setCurrency4Collection(goodsDetailsRelateListBean.getSimilarGoodsList(), goodsDetailsRelateListBean.getCurrency());
        setCurrency4Collection(goodsDetailsRelateListBean.getCollocationGoodsList(), goodsDetailsRelateListBean.getCurrency());
    }

    public static void setCurrency4HomeGoodsFlowBean(HomeGoodsFlowBean homeGoodsFlowBean) {
        setCurrency4Collection(homeGoodsFlowBean.getRecords(), homeGoodsFlowBean.getCurrency());
    }

    /**
     * 传递key类型自定义／ extends 使Map的value的泛型继承BaseCurrencyBean，这样泛型保证安全！
     */
    public static <T> void setCurrency4Map(Map<T, ? extends BaseCurrencyBean> objMap, String country) {
        // Only the values are visited; keys are never read, and a null map is a no-op.
        if (objMap == null) {
            return;
        }
        for (BaseCurrencyBean baseCurrencyBean : objMap.values()) {
            setCurrency4Class(baseCurrencyBean, country);
        }
    }

    public static void setCurrency4SearchResultBean(SearchResultBean searchResultBean) {
        setCurrency4Collection(searchResultBean.getRecords(), searchResultBean.getCurrency());
    }

    public static void setCurrency4SimilarGoodsListBean(SimilarGoodsListBean similarGoodsListBean) {
        setCurrency4Collection(similarGoodsListBean.getSimilarGoodsList(), similarGoodsListBean.getCurrency());
    }

    public static void setCurrency4SkuResponseBean(SkuResponseBean skuResponseBean) {
        setCurrency4Collection(skuResponseBean.getSku(), skuResponseBean.getCurrency());
    }

}
