/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the goods and cart
 * endpoints, i.e. goods details, SKUs, related and similar goods, share info, back-in-stock notices,
 * and adding to / listing the caller's cart. Goods are the catalogue's "goods" plus "goodsMore"
 * (restricted goods and goods with several SKUs); each row is one SKU, rows sharing a goodsId are
 * the SKUs of one goods. The JSON names are those of the app's beans.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GoodsEndpoints {

    /** Answer code of a refused request (shown to the user as its message). */
    static final int REFUSED = 0;

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/goods/getGoods", GoodsEndpoints::getGoods);
        routes.put("/goods/getSku", GoodsEndpoints::getSku);
        routes.put("/goods/relate", GoodsEndpoints::relate);
        routes.put("/goods/relate/similar", GoodsEndpoints::similar);
        routes.put("/goods/reserveArrivalNotice", GoodsEndpoints::reserveArrivalNotice);
        routes.put("/goods/getGoodsShareInfo", GoodsEndpoints::getGoodsShareInfo);
        routes.put("/shopcart/addShopcart", GoodsEndpoints::addShopcart);
        routes.put("/shopcart/getShopCartList", GoodsEndpoints::getShopCartList);
    }

    /** Every SKU row of the catalogue. */
    static List<JSONObject> skus(Call call) {
        List<JSONObject> rows = new ArrayList<>(call.catalogue.list("goods"));
        if (call.catalogue.root.containsKey("goodsMore")) {
            rows.addAll(call.catalogue.list("goodsMore"));
        }
        return rows;
    }

    static List<JSONObject> skusOf(Call call, long goodsId) {
        return skus(call).stream().filter(r -> r.getLongValue("goodsId") == goodsId).toList();
    }

    static JSONObject sku(Call call, long goodsSkuId) {
        return skus(call).stream().filter(r -> r.getLongValue("goodsSkuId") == goodsSkuId).findFirst().orElse(null);
    }

    /** The goods' first SKU in stock, else its first SKU; one row per goods, in catalogue order. */
    static List<JSONObject> goodsList(Call call) {
        Map<Long, JSONObject> byGoods = new java.util.LinkedHashMap<>();
        for (JSONObject row : skus(call)) {
            JSONObject kept = byGoods.get(row.getLongValue("goodsId"));
            if (kept == null || (kept.getIntValue("stock") <= 0 && row.getIntValue("stock") > 0)) {
                byGoods.put(row.getLongValue("goodsId"), row);
            }
        }
        return new ArrayList<>(byGoods.values());
    }

    static String price(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String currency(Call call) {
        return call.catalogue.country(call.country()).getString("currency");
    }

    static String categoryName(Call call, long categoryId) {
        return call.catalogue.list("categories").stream().filter(c -> c.getLongValue("categoryId") == categoryId)
                .map(c -> c.getString("categoryName")).findFirst().orElse("");
    }

    /**
     * GoodsBean of one goods, shown through the given SKU row: on sale (status 1) while any of its
     * SKUs is in stock, else sold out (status 0) with the back-in-stock notice offered.
     */
    static JSONObject goodsBean(Call call, JSONObject row) {
        List<JSONObject> all = skusOf(call, row.getLongValue("goodsId"));
        boolean onSale = all.stream().anyMatch(r -> r.getIntValue("stock") > 0);
        JSONObject goods = new JSONObject(true);
        goods.put("goodsId", row.getLongValue("goodsId"));
        goods.put("goodsSkuId", row.getLongValue("goodsSkuId"));
        goods.put("goodsName", row.getString("goodsName"));
        goods.put("goodsPic", call.picUrl(row.getString("pic")));
        goods.put("price", price(row.getBigDecimal("price")));
        goods.put("originalPrice", price(row.getBigDecimal("originalPrice")));
        goods.put("currency", currency(call));
        goods.put("haveSku", all.size() > 1);
        goods.put("status", onSale ? 1 : 0);
        goods.put("arrivalNotice", onSale ? 0 : 1);
        goods.put("isAlcohol", row.getIntValue("isAlcohol"));
        goods.put("isTobacco", row.getIntValue("isTobacco"));
        goods.put("secondaryCategoryId", row.getLongValue("categoryId"));
        goods.put("secondaryCategory", categoryName(call, row.getLongValue("categoryId")));
        return goods;
    }

    static JSONObject goodsRow(Call call, long goodsId) {
        return goodsList(call).stream().filter(r -> r.getLongValue("goodsId") == goodsId).findFirst().orElse(null);
    }

    /**
     * GoodsDetailsBean for {goodsId, addressId}; a goods the catalogue doesn't have answers as off
     * the shelves (status 0) without a notice, which the app shows as not available.
     */
    static Object getGoods(Call call) {
        long goodsId = call.body.getLongValue("goodsId");
        JSONObject row = goodsRow(call, goodsId);
        if (row == null) {
            return new JSONObject(true).fluentPut("goodsId", goodsId).fluentPut("status", 0).fluentPut("arrivalNotice", 0);
        }
        JSONObject details = goodsBean(call, row);
        List<JSONObject> pics = new ArrayList<>();
        pics.add(new JSONObject(true).fluentPut("primaryPic", call.picUrl(row.getString("pic"))).fluentPut("type", 1));
        details.put("primaryPicList", pics);
        details.put("goodsTitle", row.getString("specValue"));
        details.put("deliveryTime", call.region() != null ? "Delivered by " + call.region().getString("portalName") : "");
        details.put("seconds", 0);
        details.put("goodsLabels", new ArrayList<>());
        details.put("activityStatus", false);
        return details;
    }

    /** SkuResponseBean for {goodsId}: every SKU of the goods with its own price and stock. */
    static Object getSku(Call call) {
        long goodsId = call.body.getLongValue("goodsId");
        JSONObject row = goodsRow(call, goodsId);
        if (row == null) {
            throw new StubServer.ApiError(REFUSED, "This item is no longer available");
        }
        JSONObject goods = goodsBean(call, row);
        JSONObject answer = new JSONObject(true);
        answer.put("goodsId", goodsId);
        answer.put("goodsName", row.getString("goodsName"));
        answer.put("goodsPic", call.picUrl(row.getString("pic")));
        answer.put("skuGroupName", "Options");
        answer.put("status", goods.getIntValue("status"));
        List<JSONObject> skus = new ArrayList<>();
        for (JSONObject r : skusOf(call, goodsId)) {
            JSONObject sku = new JSONObject(true);
            sku.put("goodsSkuId", r.getLongValue("goodsSkuId"));
            sku.put("specValue", r.getString("specValue") != null ? r.getString("specValue") : r.getString("goodsName"));
            sku.put("price", price(r.getBigDecimal("price")));
            sku.put("originalPrice", price(r.getBigDecimal("originalPrice")));
            sku.put("currency", currency(call));
            sku.put("stock", r.getIntValue("stock"));
            sku.put("preSellActualStatus", 0);
            sku.put("preSellStock", 0);
            sku.put("restrictionAmount", r.getIntValue("stock"));
            skus.add(sku);
        }
        answer.put("sku", skus);
        // A goods with some SKUs sold out still offers the notice for those.
        answer.put("arrivalNotice", skus.stream().anyMatch(s -> s.getIntValue("stock") <= 0) ? 1 : 0);
        return answer;
    }

    /**
     * GoodsDetailsRelateListBean for {goodsId}: goods of other categories bought with it, and other
     * goods of its own category; only goods on sale.
     */
    static Object relate(Call call) {
        long goodsId = call.body.getLongValue("goodsId");
        JSONObject row = goodsRow(call, goodsId);
        List<JSONObject> collocation = new ArrayList<>();
        List<JSONObject> similar = new ArrayList<>();
        if (row != null) {
            for (JSONObject other : goodsList(call)) {
                if (other.getLongValue("goodsId") == goodsId || other.getIntValue("stock") <= 0) {
                    continue;
                }
                (other.getLongValue("categoryId") == row.getLongValue("categoryId") ? similar : collocation)
                        .add(goodsBean(call, other));
            }
        }
        return new JSONObject(true).fluentPut("collocationGoodsList", collocation).fluentPut("similarGoodsList", similar);
    }

    /** SimilarGoodsListBean for {goodsSkuId}: the other goods on sale in the same category. */
    static Object similar(Call call) {
        JSONObject row = sku(call, call.body.getLongValue("goodsSkuId"));
        List<JSONObject> similar = new ArrayList<>();
        if (row != null) {
            for (JSONObject other : goodsList(call)) {
                if (other.getLongValue("goodsId") != row.getLongValue("goodsId") && other.getIntValue("stock") > 0
                        && other.getLongValue("categoryId") == row.getLongValue("categoryId")) {
                    similar.add(goodsBean(call, other));
                }
            }
        }
        return new JSONObject().fluentPut("similarGoodsList", similar);
    }

    /**
     * GoodsNoticeBean for {goodsSkuId}, logged in: type 1 the notice is kept (again for a repeat),
     * 2 the goods is not sold any more, 3 the SKU is in stock so there is nothing to notify.
     */
    static Object reserveArrivalNotice(Call call) {
        State.Session session = call.session();
        long goodsSkuId = call.body.getLongValue("goodsSkuId");
        JSONObject row = sku(call, goodsSkuId);
        int type;
        if (row == null) {
            type = 2;
        } else if (row.getIntValue("stock") > 0) {
            type = 3;
        } else {
            session.arrivalNotices.add(goodsSkuId);
            type = 1;
        }
        return new JSONObject().fluentPut("type", type);
    }

    /** GoodsShareBean for {goodsId, countryCode, appTypeId}: the goods' share page and texts. */
    static Object getGoodsShareInfo(Call call) {
        long goodsId = call.body.getLongValue("goodsId");
        JSONObject row = goodsRow(call, goodsId);
        if (row == null) {
            throw new StubServer.ApiError(REFUSED, "This item is no longer available");
        }
        String country = call.body.getString("countryCode") != null ? call.body.getString("countryCode") : call.country();
        String page = call.baseUrl + "/share/goods?goodsId=" + goodsId + "&countryCode=" + country;
        String name = row.getString("goodsName");
        String offer = currency(call) + price(row.getBigDecimal("price"));
        JSONObject answer = new JSONObject(true);
        answer.put("shareServerUrl", page);
        answer.put("shareH5Url", page);
        answer.put("icon", call.picUrl(row.getString("pic")));
        answer.put("title", new JSONObject(true).fluentPut("EN", name).fluentPut("CN", name).fluentPut("TC", name));
        answer.put("content", new JSONObject(true).fluentPut("EN", "Now " + offer).fluentPut("CN", offer).fluentPut("TC", offer));
        return answer;
    }

    /**
     * Adds {goodsCount} pieces of {goodsSkuId} to the caller's cart (isAdd 1) or takes them out
     * (isAdd 0, the line goes at 0). Refused for an unknown SKU, beyond its stock, or when taking
     * out what the cart doesn't hold.
     */
    static Object addShopcart(Call call) {
        State.Session session = call.session();
        long goodsSkuId = call.body.getLongValue("goodsSkuId");
        int count = Math.max(1, call.body.getIntValue("goodsCount"));
        JSONObject row = sku(call, goodsSkuId);
        if (row == null || (call.body.containsKey("goodsId") && call.body.getLongValue("goodsId") != row.getLongValue("goodsId"))) {
            throw new StubServer.ApiError(REFUSED, "This item is no longer available");
        }
        synchronized (session) {
            int inCart = session.cart.getOrDefault(goodsSkuId, 0);
            if (call.body.getIntValue("isAdd") == 1) {
                int stock = row.getIntValue("stock");
                if (inCart + count > stock) {
                    throw new StubServer.ApiError(REFUSED, stock <= 0 ? "Sold out" : "Only " + stock + " left");
                }
                session.cart.put(goodsSkuId, inCart + count);
            } else {
                if (inCart <= 0) {
                    throw new StubServer.ApiError(REFUSED, "This item is not in your cart");
                }
                if (inCart - count <= 0) {
                    session.cart.remove(goodsSkuId);
                } else {
                    session.cart.put(goodsSkuId, inCart - count);
                }
            }
        }
        return new JSONObject();
    }

    /**
     * CartListBean of the caller's cart: lines in stock are normal (checked unless unticked), sold-out
     * ones invalid; totals over the checked normal lines. shopCartId is the line's goodsSkuId.
     */
    static Object getShopCartList(Call call) {
        State.Session session = call.session();
        List<JSONObject> normal = new ArrayList<>();
        List<JSONObject> invalid = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal marking = BigDecimal.ZERO;
        Map<Long, Integer> cart;
        synchronized (session) {
            cart = new java.util.LinkedHashMap<>(session.cart);
        }
        for (Map.Entry<Long, Integer> line : cart.entrySet()) {
            JSONObject row = sku(call, line.getKey());
            if (row == null) {
                continue;
            }
            JSONObject goods = goodsBean(call, row);
            JSONObject item = new JSONObject(true);
            item.put("shopCartId", line.getKey());
            item.put("goodsId", row.getLongValue("goodsId"));
            item.put("goodsSkuId", line.getKey());
            item.put("goodsCount", line.getValue());
            item.put("goodsName", row.getString("goodsName"));
            item.put("goodsPic", goods.getString("goodsPic"));
            item.put("secondaryCategoryId", goods.getLongValue("secondaryCategoryId"));
            item.put("secondaryCategory", goods.getString("secondaryCategory"));
            item.put("isAlcohol", row.getIntValue("isAlcohol"));
            item.put("isTobacco", row.getIntValue("isTobacco"));
            if (row.getIntValue("stock") > 0) {
                item.put("price", goods.getString("price"));
                item.put("originalPrice", goods.getString("originalPrice"));
                item.put("currency", currency(call));
                item.put("stock", row.getIntValue("stock"));
                item.put("specValue", row.getString("specValue"));
                boolean checked = !session.uncheckedCart.contains(line.getKey());
                item.put("isCheck", checked ? 1 : 0);
                item.put("restrictionAmount", row.getIntValue("stock"));
                normal.add(item);
                if (!checked) {
                    continue;
                }
                BigDecimal pieces = BigDecimal.valueOf(line.getValue());
                total = total.add(row.getBigDecimal("price").multiply(pieces));
                marking = marking.add(row.getBigDecimal("originalPrice").multiply(pieces));
            } else {
                item.put("status", 0);
                item.put("arrivalNotice", 1);
                invalid.add(item);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("normalShopCartList", normal);
        answer.put("invalidShopCartList", invalid);
        answer.put("totalAmount", price(total));
        answer.put("totalMarkingAmount", price(marking));
        return answer;
    }
}
