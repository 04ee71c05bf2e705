/*
 * Reports account and shopping events to the AppsFlyer SDK through static methods. Each method
 * builds a fresh map of event values and passes it, with the application context from AppHelper,
 * to logEvent. No state is shared between calls and no call order is required. Single-item events
 * take plain arguments and store ids and counts as strings. Checkout and purchase events derive
 * their values from cart or checkout beans and store per-item fields as lists built in item order.
 */
package app.tracking;

import com.appsflyer.AppsFlyerLib;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.model.CartSettleModel;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutGoodsBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutResultBean;

import app.util.MathUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.util2.AppHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class AppsFlyerTracker {

    /**
     * Login carries no event values, so null is passed in place of a map.
     */
    public static void trackLogin() {
        AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "af_login", null);
    }

    public static void trackRegistration(String registrationMethod) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_registration_method", registrationMethod);
        AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "af_complete_registration", eventValues);
    }

    /**
     * price and symbol are passed through unchanged, while the SKU id, category id and count are
     * turned into strings; for example, goodsSkuId 42 and goodsCount 3 are sent as "42" and "3".
     * The category id goes under af_content_type and its name under af_param_1.
     */
    public static void trackAddToCart(String price, long goodsSkuId, long secondaryCategoryId, String secondaryCategoryName, String symbol, int goodsCount) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_price", price);
        eventValues.put("af_content_id", String.valueOf(goodsSkuId));
        eventValues.put("af_content_type", String.valueOf(secondaryCategoryId));
        eventValues.put("af_param_1", secondaryCategoryName);
        eventValues.put("af_currency", symbol);
        eventValues.put("af_quantity", String.valueOf(goodsCount));
        AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "af_add_to_cart", eventValues);
    }

    /**
     * amount stays a double under af_revenue, while the order id is written as the same string
     * under both the receipt key and the order key.
     */
    public static void trackCompletedPurchase(long orderId, double amount, String symbol) {
        Map<String, Object> eventValues = new HashMap<>(1);
        eventValues.put("af_revenue", amount);
        eventValues.put("af_currency", symbol);
        eventValues.put("af_receipt_id", String.valueOf(orderId));
        eventValues.put("af_order_id", String.valueOf(orderId));
        AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "completed_purchase", eventValues);
    }

    public static void trackCheckoutInitiated(CartSettleModel cartSettleModel) {
        Map<String, Object> eventValues = new HashMap<>();
        // Total of count times unit price; the original price is used when no sale price is set.
        eventValues.put("af_price", cartSettleModel.getNormalShopCartList().stream().map(item -> {
            // An empty sale price falls back to originalPrice, so a line with price "" and
            // original "5.00" at count 2 adds 2 × 5.00 to the sum.
            String price = StringUtils.isEmpty(item.getPrice()) ? item.getOriginalPrice() : item.getPrice();
            return MathUtils.multiply(item.getGoodsCount(), NumberUtils.toDouble(price));
        }).mapToDouble(Double::doubleValue).sum());
        // Each list below streams the same cart list in its own order, so index i of the id,
        // category, name and quantity lists refers to the same cart line. These values are kept in
        // their bean types rather than turned into strings as in trackAddToCart.
        eventValues.put("af_content_id", cartSettleModel.getNormalShopCartList().stream().map(NormalShopCartListBean::getGoodsSkuId).collect(Collectors.toList()));
        eventValues.put("af_content_type", cartSettleModel.getNormalShopCartList().stream().map(NormalShopCartListBean::getSecondaryCategoryId).collect(Collectors.toList()));
        eventValues.put("af_param_1", cartSettleModel.getNormalShopCartList().stream().map(NormalShopCartListBean::getSecondaryCategory).collect(Collectors.toList()));
        // The currency comes from the settle bean rather than from the items, so getCartSettleBean
        // must return a value even when the cart list is empty.
        eventValues.put("af_currency", cartSettleModel.getCartSettleBean().getCurrencyStr());
        eventValues.put("af_quantity", cartSettleModel.getNormalShopCartList().stream().map(NormalShopCartListBean::getGoodsCount).collect(Collectors.toList()));
        AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "af_initiated_checkout", eventValues);
    }

    /**
     * af_price is MathUtils.add of originalOrderAmount and the checkout pay money. The per-item
     * lists follow goodsList order, and the receipt and order keys both hold the order id as a
     * string.
     */
    public static void trackPurchase(double originalOrderAmount, CheckoutResultBean checkoutResultBean, List<CheckoutGoodsBean> goodsList) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_price", MathUtils.add(originalOrderAmount, checkoutResultBean.getPayMoney()));
        eventValues.put("af_content_id", goodsList.stream().map(CheckoutGoodsBean::getGoodsSkuId).collect(Collectors.toList()));
        eventValues.put("af_content_type", goodsList.stream().map(CheckoutGoodsBean::getSecondaryCategoryId).collect(Collectors.toList()));
        eventValues.put("af_param_1", goodsList.stream().map(CheckoutGoodsBean::getSecondaryCategory).collect(Collectors.toList()));
        eventValues.put("af_currency", checkoutResultBean.getCurrencyStr());
        eventValues.put("af_quantity", goodsList.stream().map(CheckoutGoodsBean::getGoodsCount).collect(Collectors.toList()));
        eventValues.put("af_receipt_id", String.valueOf(checkoutResultBean.getOrderId()));
        eventValues.put("af_order_id", String.valueOf(checkoutResultBean.getOrderId()));
        // The same map is logged under exactly one of two event names: first_purchase when the
        // checkout result marks a first order, and af_purchase otherwise.
        if (checkoutResultBean.isFirstOrder()) {
            AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "first_purchase", eventValues);
        } else {
            AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "af_purchase", eventValues);
        }
    }

    /**
     * Uses the same id and category keys as trackAddToCart but sends no price, currency or
     * quantity.
     */
    public static void trackRemoveFromCart(long goodsSkuId, long secondaryCategoryId, String secondaryCategoryName) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_content_id", String.valueOf(goodsSkuId));
        eventValues.put("af_content_type", String.valueOf(secondaryCategoryId));
        eventValues.put("af_param_1", secondaryCategoryName);
        AppsFlyerLib.getInstance().logEvent(AppHelper.getContext(), "remove_from_cart", eventValues);
    }
}
