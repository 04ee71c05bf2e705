/*
 * Sends user-action events for search, cart, checkout, orders, sharing, categories and ads through
 * the SensorsTracker singleton. Single-item events copy scalar arguments or bean fields directly
 * into properties. The cart and order events flatten a goods list into parallel string lists, one
 * per field. No state is kept between calls.
 */
package app.tracking;

import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutGoodsBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean;

import app.util.StringUtils;
import app.analytics.SensorsTracker;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Static helpers for Sensors analytics events. Each call passes a callback to track that fills in
 * the event properties.
 */
public final class TrackEvents {

    public static void trackSearchRequest(String keyword, int resultNum) {
        // result_num is whatever count the caller passes, so zero records a search that found
        // nothing.
        SensorsTracker.getInstance().track("search_request_click", t -> {
            t.putObject("keyword", keyword);
            t.putInt("result_num", resultNum);
        });
    }

    public static void trackSearchResultClick(String searchKeyword, String goodsName, long goodsId, int sortPosition) {
        // sortPosition is passed through unchanged, so the caller decides whether positions count
        // from zero or one.
        SensorsTracker.getInstance().track("search_result_click", t -> {
            t.putObject("keyword", searchKeyword);
            t.putObject("goods_name", goodsName);
            t.putLong("goods_id", goodsId);
            t.putInt("sort_position", sortPosition);
        });
    }

    public static void trackAddCartClick(BaseGoodsBean baseGoodsBean, int count) {
        // Both the original price and the sale price are sent as the bean holds them, even when
        // the sale price is empty. goods_num is the count being added, not the cart total.
        SensorsTracker.getInstance().track("add_cart_click", t -> {
            t.putLong("sku_id", baseGoodsBean.getGoodsSkuId());
            t.putLong("goods_id", baseGoodsBean.getGoodsId());
            t.putObject("origin_price", baseGoodsBean.getOriginalPrice());
            t.putObject("sale_price", baseGoodsBean.getPrice());
            t.putInt("goods_num", count);
            t.putLong("special_topic_id", baseGoodsBean.getSpecialTopicId());
            t.putInt("source_type", baseGoodsBean.getSourceType());
            t.putObject("goods_name", baseGoodsBean.getGoodsName());
        });
    }

    /**
     * The lists are built before track so the callback only reads finished lists. Every list
     * follows goodsList order, so index i in each refers to the same item.
     */
    public static void trackSubmitOrderClick(boolean isFirstOrder, int deliveryType, List<CheckoutGoodsBean> goodsList) {
        // Objects::toString turns a null field into the string "null" instead of failing, and
        // numbers become their decimal text, so a goods count of 2 is sent as "2". An empty
        // goodsList gives seven empty lists.
        List<String> goodsSkuIdList = goodsList.stream().map(CheckoutGoodsBean::getGoodsSkuId).map(Objects::toString).collect(Collectors.toList());
        List<String> goodsIdList = goodsList.stream().map(CheckoutGoodsBean::getGoodsId).map(Objects::toString).collect(Collectors.toList());
        List<String> priceList = goodsList.stream().map(CheckoutGoodsBean::getPrice).map(Objects::toString).collect(Collectors.toList());
        List<String> goodsCountList = goodsList.stream().map(CheckoutGoodsBean::getGoodsCount).map(Objects::toString).collect(Collectors.toList());
        List<String> specialTopicIdList = goodsList.stream().map(CheckoutGoodsBean::getSpecialTopicId).map(Objects::toString).collect(Collectors.toList());
        List<String> sourceTypeList = goodsList.stream().map(CheckoutGoodsBean::getSourceType).map(Objects::toString).collect(Collectors.toList());
        List<String> goodsNameList = goodsList.stream().map(CheckoutGoodsBean::getGoodsName).map(Objects::toString).collect(Collectors.toList());

        SensorsTracker.getInstance().track("submit_order_click", t -> {
            t.putStringList("sku_id_list", goodsSkuIdList);
            t.putStringList("goods_id_list", goodsIdList);
            t.putStringList("sale_price_list", priceList);
            t.putStringList("goods_num_list", goodsCountList);
            t.putStringList("special_topic_id_list", specialTopicIdList);
            t.putStringList("source_type_list", sourceTypeList);
            t.putStringList("goods_name_list", goodsNameList);
            // deliveryType 1 selects one fixed label and any other value selects the other.
            // isFirstOrder picks between two fixed labels in the same way, and both are sent as
            // text rather than as numbers or booleans.
            t.putObject("order_delivery_type", deliveryType == 1 ? "送货上门" : "自提");
            t.putObject("first_order_or_not", isFirstOrder ? "首单" : "非首单");
        });
    }

    /**
     * Builds the same seven list properties as trackSubmitOrderClick, but from cart lines, and
     * without the delivery-type or first-order properties.
     */
    public static void trackCheckoutClick(List<NormalShopCartListBean> normalShopCartList) {
        List<String> goodsSkuIdList = normalShopCartList.stream().map(NormalShopCartListBean::getGoodsSkuId).map(Objects::toString).collect(Collectors.toList());
        List<String> goodsIdList = normalShopCartList.stream().map(NormalShopCartListBean::getGoodsId).map(Objects::toString).collect(Collectors.toList());
        // Takes the sale price unless it is empty, otherwise the original price. If both are null,
        // the entry becomes "null" through Objects::toString.
        List<String> priceList = normalShopCartList.stream().map(item -> StringUtils.isNotEmpty(item.getPrice()) ? item.getPrice() : item.getOriginalPrice()).map(Objects::toString).collect(Collectors.toList());
        List<String> goodsCountList = normalShopCartList.stream().map(NormalShopCartListBean::getGoodsCount).map(Objects::toString).collect(Collectors.toList());
        List<String> specialTopicIdList = normalShopCartList.stream().map(NormalShopCartListBean::getSpecialTopicId).map(Objects::toString).collect(Collectors.toList());
        List<String> sourceTypeList = normalShopCartList.stream().map(NormalShopCartListBean::getSourceType).map(Objects::toString).collect(Collectors.toList());
        List<String> goodsNameList = normalShopCartList.stream().map(NormalShopCartListBean::getGoodsName).map(Objects::toString).collect(Collectors.toList());

        SensorsTracker.getInstance().track("checkout_click", t -> {
            t.putStringList("sku_id_list", goodsSkuIdList);
            t.putStringList("goods_id_list", goodsIdList);
            t.putStringList("sale_price_list", priceList);
            t.putStringList("goods_num_list", goodsCountList);
            t.putStringList("special_topic_id_list", specialTopicIdList);
            t.putStringList("source_type_list", sourceTypeList);
            t.putStringList("goods_name_list", goodsNameList);
        });
    }

    public static void trackShareClick(String pageName, String shareType, long goodsId, String originPrice, String salePrice, long goodsSkuId) {
        // page_type is a constant label here, while page_name and share_type come from the caller.
        // The prices are strings, so they are sent in whatever format the caller holds them.
        SensorsTracker.getInstance().track("share_click", t -> {
            t.putLong("goods_id", goodsId);
            t.putObject("page_name", pageName);
            t.putObject("share_type", shareType);
            t.putObject("origin_price", originPrice);
            t.putObject("sale_price", salePrice);
            t.putLong("sku_id", goodsSkuId);
            t.putObject("page_type", "商品详情");
        });
    }

    public static void trackFirstCategoryClick(String categoryName) {
        // Sends only the category name; an empty or null name is passed through as is.
        SensorsTracker.getInstance().track("first_category_click", t -> {
            t.putObject("category_name", categoryName);
        });
    }

    public static void trackAdClick(String eventName, AdTrackEventBean adTrackEventBean) {
        // Unlike the other methods, the event name comes from the caller, so one bean shape can
        // serve several ad events. The five ad properties are copied from the bean as objects,
        // without conversion.
        SensorsTracker.getInstance().track(eventName, t -> {
            t.putObject("adverts_id", adTrackEventBean.getAdvertsId());
            t.putObject("adverts_name", adTrackEventBean.getAdvertsName());
            t.putObject("adverts_type", adTrackEventBean.getAdvertsType());
            t.putObject("adverts_content", adTrackEventBean.getAdvertsContent());
            t.putObject("element_name", adTrackEventBean.getElementName());
        });
    }
}
