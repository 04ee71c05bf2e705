/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the cart and checkout
 * endpoints, i.e. ticking cart lines, changing their counts, deleting them, settling the ticked
 * lines (short stock, and the general / pre-sale split), the checkout's order preview, delivery and
 * pick-up times, placing the order, and the coupons an order can use. A cart line's shopCartId is
 * its goodsSkuId (see GoodsEndpoints.getShopCartList). Catalogue: "preSell" marks SKUs sold ahead of
 * their stock (delivered daysAhead days on, checked out apart), "checkout" the tip percents, the
 * delivery hours, the days offered and the minutes an order waits for its payment.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartEndpoints {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/shopcart/updateIscheck", CartEndpoints::updateIscheck);
        routes.put("/shopcart/updateGoodsCount", CartEndpoints::updateGoodsCount);
        routes.put("/shopcart/deleteShopCart", CartEndpoints::deleteShopCart);
        routes.put("/shopcart/settleShopCart", CartEndpoints::settleShopCart);
    }

    static final int REFUSED = GoodsEndpoints.REFUSED;

    /** Ticks (isCheck 1) or unticks (0) the cart lines {shopCartIds}; refused for a line not in the cart. */
    static Object updateIscheck(Call call) {
        State.Session session = call.session();
        List<Long> ids = call.body.getJSONArray("shopCartIds") == null ? List.of()
                : call.body.getJSONArray("shopCartIds").toJavaList(Long.class);
        boolean check = call.body.getIntValue("isCheck") == 1;
        synchronized (session) {
            for (Long id : ids) {
                if (!session.cart.containsKey(id)) {
                    throw new StubServer.ApiError(REFUSED, "This item is not in your cart");
                }
            }
            for (Long id : ids) {
                if (check) {
                    session.uncheckedCart.remove(id);
                } else {
                    session.uncheckedCart.add(id);
                }
            }
        }
        return new JSONObject();
    }

    /**
     * Sets the line {shopCartId} to {goodsCount} pieces (isAdd tells which way the user went).
     * Refused for a line not in the cart, under one piece, or beyond the stock.
     */
    static Object updateGoodsCount(Call call) {
        State.Session session = call.session();
        long id = call.body.getLongValue("shopCartId");
        int count = call.body.getIntValue("goodsCount");
        JSONObject row = GoodsEndpoints.sku(call, id);
        synchronized (session) {
            if (!session.cart.containsKey(id) || row == null) {
                throw new StubServer.ApiError(REFUSED, "This item is not in your cart");
            }
            if (count < 1) {
                throw new StubServer.ApiError(REFUSED, "At least one piece");
            }
            int stock = row.getIntValue("stock");
            if (count > stock) {
                throw new StubServer.ApiError(REFUSED, stock <= 0 ? "Sold out" : "Only " + stock + " left");
            }
            session.cart.put(id, count);
        }
        return new JSONObject();
    }

    /** Takes the line {shopCartId} out of the cart; refused for a line not in it. */
    static Object deleteShopCart(Call call) {
        State.Session session = call.session();
        long id = call.body.getLongValue("shopCartId");
        synchronized (session) {
            if (session.cart.remove(id) == null) {
                throw new StubServer.ApiError(REFUSED, "This item is not in your cart");
            }
            session.uncheckedCart.remove(id);
        }
        return new JSONObject();
    }

    /** The pre-sale delivery date of a SKU ("yyyy-MM-dd"), or null for goods of general sale. */
    static String preSellDate(Call call, long goodsSkuId) {
        if (!call.catalogue.root.containsKey("preSell")) {
            return null;
        }
        return call.catalogue.list("preSell").stream().filter(p -> p.getLongValue("goodsSkuId") == goodsSkuId)
                .map(p -> LocalDate.now().plusDays(p.getIntValue("daysAhead")).toString()).findFirst().orElse(null);
    }

    /**
     * CartSettleBean for {shopCartList: [{shopCartId, goodsId, goodsSkuId, goodsCount}]}, the lines
     * the user checks out. Lines asking for more than the stock come back as shortStockGoods; lines
     * of more than one kind (general goods, pre-sale goods of each delivery date) come back split as
     * shopCartTips for the user to pick one. Otherwise the lines are settled: checkout works on them.
     */
    static Object settleShopCart(Call call) {
        State.Session session = call.session();
        List<JSONObject> lines = call.body.getJSONArray("shopCartList") == null ? List.of()
                : call.body.getJSONArray("shopCartList").toJavaList(JSONObject.class);
        if (lines.isEmpty()) {
            throw new StubServer.ApiError(REFUSED, "Please select the goods to check out");
        }
        String currency = GoodsEndpoints.currency(call);
        List<JSONObject> shortStock = new ArrayList<>();
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        Map<Long, Integer> settled = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        synchronized (session) {
            for (JSONObject line : lines) {
                long id = line.getLongValue("shopCartId");
                JSONObject row = GoodsEndpoints.sku(call, id);
                if (!session.cart.containsKey(id) || row == null) {
                    throw new StubServer.ApiError(REFUSED, "Your cart has changed, please check it again");
                }
                int count = line.getIntValue("goodsCount");
                int stock = row.getIntValue("stock");
                if (count > stock) {
                    shortStock.add(new JSONObject(true).fluentPut("shopCartId", id).fluentPut("goodsId", row.getLongValue("goodsId"))
                            .fluentPut("goodsSkuId", id).fluentPut("goodsName", row.getString("goodsName")).fluentPut("stock", stock));
                }
                String date = preSellDate(call, id);
                groups.computeIfAbsent(date == null ? "" : date, d -> new ArrayList<>()).add(cartLine(call, row, count, date));
                settled.put(id, count);
                total = total.add(row.getBigDecimal("price").multiply(BigDecimal.valueOf(count)));
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("currency", currency);
        answer.put("totalAmount", GoodsEndpoints.price(total));
        if (!shortStock.isEmpty()) {
            answer.put("shortStockGoods", shortStock);
            return answer;
        }
        if (groups.size() > 1) {
            JSONObject tips = new JSONObject(true);
            tips.put("currency", currency);
            List<JSONObject> preSell = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> group : groups.entrySet()) {
                JSONObject part = new JSONObject(true);
                part.put("totalAmount", GoodsEndpoints.price(sum(group.getValue())));
                part.put("totalCount", String.valueOf(group.getValue().stream().mapToInt(l -> l.getIntValue("goodsCount")).sum()));
                if (group.getKey().isEmpty()) {
                    part.put("generalGoodsList", group.getValue());
                    tips.put("generalGoods", part);
                } else {
                    part.put("preSellDeliveryDate", group.getKey());
                    part.put("preSellDeliveryDateStr", "Delivered on " + group.getKey());
                    part.put("preSellGoodsList", group.getValue());
                    preSell.add(part);
                }
            }
            tips.put("preSellGoodsList", preSell);
            answer.put("shopCartTips", tips);
            return answer;
        }
        synchronized (session) {
            session.settled.clear();
            session.settled.putAll(settled);
        }
        return answer;
    }

    /** NormalShopCartListBean of a line being settled (ticked, as the app resends only ticked lines). */
    static JSONObject cartLine(Call call, JSONObject row, int count, String preSellDate) {
        JSONObject goods = GoodsEndpoints.goodsBean(call, row);
        JSONObject item = new JSONObject(true);
        item.put("shopCartId", row.getLongValue("goodsSkuId"));
        item.put("goodsId", row.getLongValue("goodsId"));
        item.put("goodsSkuId", row.getLongValue("goodsSkuId"));
        item.put("goodsCount", count);
        item.put("goodsName", row.getString("goodsName"));
        item.put("goodsPic", goods.getString("goodsPic"));
        item.put("price", goods.getString("price"));
        item.put("originalPrice", goods.getString("originalPrice"));
        item.put("stock", row.getIntValue("stock"));
        item.put("specValue", row.getString("specValue"));
        item.put("isCheck", 1);
        item.put("isAlcohol", row.getIntValue("isAlcohol"));
        item.put("isTobacco", row.getIntValue("isTobacco"));
        item.put("preSellActualStatus", preSellDate == null ? 0 : 1);
        return item;
    }

    static BigDecimal sum(List<JSONObject> lines) {
        return lines.stream().map(l -> new BigDecimal(l.getString("price")).multiply(BigDecimal.valueOf(l.getIntValue("goodsCount"))))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
