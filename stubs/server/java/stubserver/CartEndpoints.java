/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the cart and checkout
 * endpoints, i.e. ticking cart lines, changing their counts, deleting them, settling the ticked
 * lines (short stock, and the general / pre-sale split), the checkout's order preview, delivery and
 * pick-up times, placing the order and the coupons an order can use (the user's coupons of State.coupons,
 * redeemed with AccountEndpoints.exchangeRedPacket). A cart line's shopCartId is
 * its goodsSkuId (see GoodsEndpoints.getShopCartList). Catalogue: "preSell" marks SKUs sold ahead of
 * their stock (delivered daysAhead days on, checked out apart), "checkout" the tip percents, the
 * delivery hours, the days offered and the minutes an order waits for its payment. Test control:
 * /stand-in/offSale {goodsSkuId} takes a SKU off sale, as the shop's back office would.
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
        routes.put("/order/getPreOrderInfo", CartEndpoints::getPreOrderInfo);
        routes.put("/deliveryTime/getDeliveryTime", call -> timeList(call, "deliveryTimeList"));
        routes.put("/takesTime/getTakesTime", call -> timeList(call, "takesTimeList"));
        routes.put("/order/createOrder", CartEndpoints::createOrder);
        routes.put("/redPacket/getRedPacketListByOrder", CartEndpoints::getRedPacketListByOrder);
        routes.put("/stand-in/offSale", call -> call.state.offSale.add(call.body.getLongValue("goodsSkuId")));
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

    /** The settled lines as {row, pieces}; refused when nothing is settled (or a line left the catalogue). */
    static List<Object[]> settledLines(Call call, State.Session session) {
        List<Object[]> lines = new ArrayList<>();
        synchronized (session) {
            for (Map.Entry<Long, Integer> line : session.settled.entrySet()) {
                JSONObject row = GoodsEndpoints.sku(call, line.getKey());
                if (row != null) {
                    lines.add(new Object[] {row, line.getValue()});
                }
            }
        }
        if (lines.isEmpty()) {
            throw new StubServer.ApiError(REFUSED, "Your cart has changed, please check it again");
        }
        return lines;
    }

    /** The caller's region, which serves the order; refused outside every service area. */
    static JSONObject orderRegion(Call call) {
        JSONObject region = call.region();
        if (region == null) {
            throw new StubServer.ApiError(REFUSED, "We don't deliver to this area yet");
        }
        return region;
    }

    /** The delivery-fee rule the goods amount reaches (the biggest), or null. */
    static JSONObject reachedRule(JSONObject region, BigDecimal goodsAmount) {
        JSONObject reached = null;
        for (JSONObject rule : region.getJSONArray("deliveryFeeRules").toJavaList(JSONObject.class)) {
            if (rule.getBigDecimal("threshold").compareTo(goodsAmount) <= 0
                    && (reached == null || rule.getBigDecimal("threshold").compareTo(reached.getBigDecimal("threshold")) > 0)) {
                reached = rule;
            }
        }
        return reached;
    }

    /** The order's amounts: goods, delivery fee and its discount (none for pick-up), tips, coupon, to pay. */
    static final class Amounts {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal tips = BigDecimal.ZERO;
        BigDecimal coupon = BigDecimal.ZERO;
        JSONObject rule;

        /** What the order costs before tips and coupon. */
        BigDecimal order() {
            return goods.add(fee).subtract(discount);
        }

        BigDecimal toPay() {
            return order().add(tips).subtract(coupon).max(new BigDecimal("0.01"));
        }
    }

    static Amounts amounts(List<Object[]> lines, JSONObject region, boolean delivery) {
        Amounts amounts = new Amounts();
        for (Object[] line : lines) {
            amounts.goods = amounts.goods.add(((JSONObject) line[0]).getBigDecimal("price").multiply(BigDecimal.valueOf((Integer) line[1])));
        }
        if (delivery) {
            amounts.fee = region.getBigDecimal("deliveryFee");
            amounts.rule = reachedRule(region, amounts.goods);
            if (amounts.rule != null) {
                amounts.discount = amounts.rule.getBigDecimal("discount").min(amounts.fee);
            }
        }
        return amounts;
    }

    /** The pre-sale date of the settled lines (they are settled one kind at a time), or null. */
    static String settledPreSellDate(Call call, List<Object[]> lines) {
        return preSellDate(call, ((JSONObject) lines.get(0)[0]).getLongValue("goodsSkuId"));
    }

    /**
     * The days and time slots offered: the pre-sale date only for a pre-order, else "days" days from
     * today; a slot already begun is full, and so is a day with no free slot.
     */
    static List<JSONObject> slots(Call call, String preSellDate) {
        JSONObject settings = call.catalogue.root.getJSONObject("checkout");
        List<LocalDate> days = new ArrayList<>();
        if (preSellDate != null) {
            days.add(LocalDate.parse(preSellDate));
        } else {
            for (int i = 0; i < settings.getIntValue("days"); i++) {
                days.add(LocalDate.now().plusDays(i));
            }
        }
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        List<JSONObject> list = new ArrayList<>();
        for (LocalDate day : days) {
            List<JSONObject> times = new ArrayList<>();
            for (String hours : settings.getJSONArray("serviceHours").toJavaList(String.class)) {
                boolean begun = day.atTime(java.time.LocalTime.parse(hours.substring(0, 5))).isBefore(now);
                times.add(new JSONObject(true).fluentPut("timeSpace", hours).fluentPut("fullTime", begun));
            }
            boolean full = times.stream().allMatch(t -> t.getBooleanValue("fullTime"));
            list.add(new JSONObject(true).fluentPut("date", day.toString()).fluentPut("fullDate", full).fluentPut("timeFulls", times));
        }
        return list;
    }

    /** The first free {date, time}, or null. */
    static String[] firstSlot(List<JSONObject> slots) {
        for (JSONObject day : slots) {
            for (JSONObject time : day.getJSONArray("timeFulls").toJavaList(JSONObject.class)) {
                if (!time.getBooleanValue("fullTime")) {
                    return new String[] {day.getString("date"), time.getString("timeSpace")};
                }
            }
        }
        return null;
    }

    static boolean isFreeSlot(List<JSONObject> slots, String date, String time) {
        return slots.stream().filter(d -> d.getString("date").equals(date)).flatMap(d -> d.getJSONArray("timeFulls")
                .toJavaList(JSONObject.class).stream()).anyMatch(t -> t.getString("timeSpace").equals(time) && !t.getBooleanValue("fullTime"));
    }

    /** DeliveryTimeListBean / PickupTimeListBean for {isPreOrder, preSellDeliveryDate}. */
    static Object timeList(Call call, String key) {
        call.session();
        String date = call.body.getIntValue("isPreOrder") == 1 ? call.body.getString("preSellDeliveryDate") : null;
        return new JSONObject().fluentPut(key, slots(call, date));
    }

    /** The store of the region, where pick-up orders are collected. */
    static JSONObject portal(JSONObject region) {
        return new JSONObject(true).fluentPut("address", region.getString("portalName") + ", " + region.getString("regionName"))
                .fluentPut("latitude", region.getString("latitude")).fluentPut("longitude", region.getString("longitude"));
    }

    /**
     * CheckoutInfoBean for {addressId, deliveryMethod (1 delivery, 2 pick-up)} over the settled
     * lines: the goods, the amounts (goods, delivery fee less the discount its rule gives, what is
     * missing for the minimum order), tip percents, the first free slot, the coupons the order can
     * use and, for pick-up, the store.
     */
    static Object getPreOrderInfo(Call call) {
        State.Session session = call.session();
        JSONObject region = orderRegion(call);
        List<Object[]> lines = settledLines(call, session);
        boolean delivery = call.body.getIntValue("deliveryMethod") != 2;
        Amounts amounts = amounts(lines, region, delivery);
        String currency = GoodsEndpoints.currency(call);
        String preSellDate = settledPreSellDate(call, lines);
        JSONObject info = new JSONObject(true);
        info.put("currency", currency);
        List<JSONObject> goods = new ArrayList<>();
        int count = 0;
        for (Object[] line : lines) {
            JSONObject row = (JSONObject) line[0];
            goods.add(orderGoods(call, row, (Integer) line[1]));
            count += (Integer) line[1];
        }
        info.put("shopCartGoodsInfo", goods);
        info.put("totalCount", count);
        JSONObject settle = new JSONObject(true);
        settle.put("goodsAmount", amounts.goods);
        settle.put("orderAmount", amounts.order());
        BigDecimal minimum = minimumOrder(region, delivery);
        if (amounts.goods.compareTo(minimum) < 0) {
            // What is missing for the minimum order, which createOrder enforces (the app's small-order reminder).
            settle.put("differenceValue", GoodsEndpoints.price(minimum.subtract(amounts.goods)));
            settle.put("preventAmount", GoodsEndpoints.price(minimum));
        }
        info.put("settleInfo", settle);
        List<JSONObject> fields = new ArrayList<>();
        fields.add(field("Goods", currency, amounts.goods));
        if (delivery) {
            fields.add(field("Delivery fee", currency, amounts.fee));
        }
        info.put("orderFieldColumnList", fields);
        List<JSONObject> discounts = new ArrayList<>();
        if (amounts.rule != null) {
            discounts.add(new JSONObject(true).fluentPut("showName", "Delivery fee discount").fluentPut("type", amounts.rule.getIntValue("type"))
                    .fluentPut("discountAmount", GoodsEndpoints.price(amounts.discount))
                    .fluentPut("threshold", Endpoints.money(currency, amounts.rule.getBigDecimal("threshold"))));
        }
        info.put("discountList", discounts);
        // Negative: the page's savings line is the coupon less discountPrice.
        info.put("discountPrice", amounts.discount.negate());
        List<JSONObject> tips = new ArrayList<>();
        if (delivery) {
            for (Integer percent : call.catalogue.root.getJSONObject("checkout").getJSONArray("tipsPercents").toJavaList(Integer.class)) {
                tips.add(new JSONObject(true).fluentPut("tipsId", percent).fluentPut("cityId", region.getLongValue("cityId")).fluentPut("percent", percent));
            }
        }
        info.put("tipsList", tips);
        String[] slot = firstSlot(slots(call, preSellDate));
        if (slot != null) {
            info.put(delivery ? "deliveryDate" : "takesDate", slot[0]);
            info.put(delivery ? "deliveryTime" : "takesTime", slot[1]);
        }
        info.put("preSellDeliveryDate", preSellDate);
        info.put("goodsNameList", new ArrayList<>());
        int usable = (int) orderCoupons(call, session, amounts.goods).stream().filter(c -> c.getBooleanValue("usable")).count();
        info.put("redPacketInfo", new JSONObject(true).fluentPut("usableRedPacketCount", usable));
        info.put("includingTax", true);
        info.put("isSupportSelf", region.getBooleanValue("selfTake") ? 1 : 0);
        if (!delivery) {
            info.put("portal", portal(region));
        }
        return info;
    }

    /** The goods amount an order must reach: the region's deliveryMinimum or pickupMinimum (none when absent). */
    static BigDecimal minimumOrder(JSONObject region, boolean delivery) {
        BigDecimal minimum = region.getBigDecimal(delivery ? "deliveryMinimum" : "pickupMinimum");
        return minimum == null ? BigDecimal.ZERO : minimum;
    }

    static JSONObject field(String name, String currency, BigDecimal amount) {
        return new JSONObject(true).fluentPut("showName", name).fluentPut("showValue", GoodsEndpoints.price(amount)).fluentPut("currency", currency);
    }

    /** CheckoutGoodsBean of a settled line. */
    static JSONObject orderGoods(Call call, JSONObject row, int count) {
        JSONObject goods = GoodsEndpoints.goodsBean(call, row);
        return new JSONObject(true).fluentPut("goodsId", row.getLongValue("goodsId")).fluentPut("goodsSkuId", row.getLongValue("goodsSkuId"))
                .fluentPut("goodsCount", count).fluentPut("goodsName", row.getString("goodsName")).fluentPut("goodsPic", goods.getString("goodsPic"))
                .fluentPut("price", goods.getString("price")).fluentPut("specValue", row.getString("specValue"))
                .fluentPut("secondaryCategoryId", goods.getLongValue("secondaryCategoryId")).fluentPut("secondaryCategory", goods.getString("secondaryCategory"));
    }

    /**
     * CheckoutResultBean for the checkout's choices {addressId, deliveryMethod, deliveryDate,
     * deliveryTime, takesDate, takesTime, tips, remark, redPacketUserId}. Settled lines short of
     * stock come back as shortStockGoods, lines taken off sale as goodsNameList (no order). Otherwise the lines become an unpaid order of
     * the user (kept in State.orders, status 1 unpaid, to be paid within "payMinutes"), leave the cart, and the
     * coupon is spent. Refused for an address not the user's or out of the area, a slot not free,
     * goods below the minimum order, a coupon the order can't use.
     */
    static Object createOrder(Call call) {
        State.Session session = call.session();
        JSONObject region = orderRegion(call);
        List<Object[]> lines = settledLines(call, session);
        boolean delivery = call.body.getIntValue("deliveryMethod") != 2;
        String preSellDate = settledPreSellDate(call, lines);
        List<JSONObject> slots = slots(call, preSellDate);
        JSONObject address = null;
        if (delivery) {
            long addressId = call.body.getLongValue("addressId");
            address = AddressEndpoints.addressList(call, session).stream().filter(a -> a.getLongValue("addressId") == addressId)
                    .findFirst().orElseThrow(() -> new StubServer.ApiError(REFUSED, "Please choose a delivery address"));
            if (!address.getBooleanValue("usableRange")) {
                throw new StubServer.ApiError(REFUSED, "This address is out of our delivery area");
            }
            if (!isFreeSlot(slots, call.body.getString("deliveryDate"), call.body.getString("deliveryTime"))) {
                throw new StubServer.ApiError(REFUSED, "This delivery time is no longer available");
            }
        } else if (!isFreeSlot(slots, call.body.getString("takesDate"), call.body.getString("takesTime"))) {
            throw new StubServer.ApiError(REFUSED, "This pick-up time is no longer available");
        }
        JSONObject answer = new JSONObject(true);
        List<JSONObject> shortStock = new ArrayList<>();
        for (Object[] line : lines) {
            JSONObject row = (JSONObject) line[0];
            if ((Integer) line[1] > row.getIntValue("stock")) {
                shortStock.add(new JSONObject(true).fluentPut("shopCartId", row.getLongValue("goodsSkuId")).fluentPut("goodsId", row.getLongValue("goodsId"))
                        .fluentPut("goodsSkuId", row.getLongValue("goodsSkuId")).fluentPut("goodsName", row.getString("goodsName"))
                        .fluentPut("stock", row.getIntValue("stock")));
            }
        }
        if (!shortStock.isEmpty()) {
            answer.put("orderId", 0);
            answer.put("shortStockGoods", shortStock);
            return answer;
        }
        List<String> removed = lines.stream().map(line -> (JSONObject) line[0])
                .filter(row -> call.state.offSale.contains(row.getLongValue("goodsSkuId"))).map(row -> row.getString("goodsName")).toList();
        if (!removed.isEmpty()) {
            return answer.fluentPut("orderId", 0).fluentPut("goodsNameList", removed);
        }
        Amounts amounts = amounts(lines, region, delivery);
        BigDecimal minimum = minimumOrder(region, delivery);
        if (amounts.goods.compareTo(minimum) < 0) {
            throw new StubServer.ApiError(REFUSED, (delivery ? "Delivery" : "Pick-up") + " orders start at "
                    + Endpoints.money(GoodsEndpoints.currency(call), minimum));
        }
        BigDecimal tips = BigDecimal.ZERO;
        if (call.body.getString("tips") != null && !call.body.getString("tips").isBlank()) {
            try {
                tips = new BigDecimal(call.body.getString("tips").trim());
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError(REFUSED, "Please check the tip");
            }
            if (tips.signum() < 0) {
                throw new StubServer.ApiError(REFUSED, "Please check the tip");
            }
        }
        // A tip is for the courier: a pick-up order takes none, whatever the page still holds.
        amounts.tips = delivery ? tips : BigDecimal.ZERO;
        JSONObject coupon = null;
        if (call.body.getLongValue("redPacketUserId") != 0) {
            long couponId = call.body.getLongValue("redPacketUserId");
            coupon = orderCoupons(call, session, amounts.goods).stream()
                    .filter(c -> c.getLongValue("redPacketUserId") == couponId && c.getBooleanValue("usable")).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(REFUSED, "This coupon can't be used for this order"));
            amounts.coupon = coupon.getBigDecimal("amount");
        }
        String currency = GoodsEndpoints.currency(call);
        JSONObject order = new JSONObject(true);
        long orderId = call.state.lastOrderId.incrementAndGet();
        long now = System.currentTimeMillis();
        int payMinutes = call.catalogue.root.getJSONObject("checkout").getIntValue("payMinutes");
        List<JSONObject> goods = new ArrayList<>();
        for (Object[] line : lines) {
            goods.add(orderGoods(call, (JSONObject) line[0], (Integer) line[1]));
        }
        order.put("orderId", orderId);
        order.put("orderStatus", 1);
        order.put("special", false);
        order.put("goodsSkuId", ((JSONObject) lines.get(0)[0]).getLongValue("goodsSkuId"));
        order.put("regionId", region.getLongValue("regionId"));
        order.put("currency", currency);
        order.put("goods", goods);
        order.put("goodsAmount", GoodsEndpoints.price(amounts.goods));
        order.put("deliveryFee", GoodsEndpoints.price(amounts.fee));
        order.put("deliveryDiscount", GoodsEndpoints.price(amounts.discount));
        order.put("tips", GoodsEndpoints.price(amounts.tips));
        order.put("couponAmount", GoodsEndpoints.price(amounts.coupon));
        order.put("redPacketUserId", coupon == null ? null : coupon.getLongValue("redPacketUserId"));
        order.put("payMoney", GoodsEndpoints.price(amounts.toPay()));
        order.put("deliveryMethod", delivery ? 1 : 2);
        order.put("address", address);
        order.put("portal", delivery ? null : portal(region));
        order.put("date", call.body.getString(delivery ? "deliveryDate" : "takesDate"));
        order.put("time", call.body.getString(delivery ? "deliveryTime" : "takesTime"));
        order.put("preSellDeliveryDate", preSellDate);
        order.put("remark", call.body.getString("remark"));
        order.put("createdAt", now);
        order.put("payBefore", now + payMinutes * 60_000L);
        List<JSONObject> orders = call.state.orders.computeIfAbsent(session.userId, o -> new java.util.concurrent.CopyOnWriteArrayList<>());
        boolean first = orders.isEmpty();
        orders.add(order);
        synchronized (session) {
            for (Object[] line : lines) {
                long id = ((JSONObject) line[0]).getLongValue("goodsSkuId");
                int left = session.cart.getOrDefault(id, 0) - (Integer) line[1];
                if (left <= 0) {
                    session.cart.remove(id);
                    session.uncheckedCart.remove(id);
                } else {
                    session.cart.put(id, left);
                }
            }
            session.settled.clear();
            if (coupon != null) {
                coupon.getJSONObject("coupon").put("usedAt", now);
            }
        }
        answer.put("orderId", orderId);
        answer.put("goodsNameList", new ArrayList<>());
        answer.put("payMoney", amounts.toPay());
        answer.put("residuePayTime", payMinutes * 60L);
        answer.put("firstOrder", first);
        answer.put("containErrorGoods", false);
        return answer;
    }

    /**
     * The user's coupons still good (unused and in date), each {redPacketUserId, name, type, amount,
     * threshold, validUntil, usable}: the kind's redPacketId stands for the user's coupon (a code is
     * redeemed once). amount is what the coupon takes off the goods (type 2 a percent of them);
     * usable: the goods amount reaches the threshold.
     */
    static List<JSONObject> orderCoupons(Call call, State.Session session, BigDecimal goodsAmount) {
        List<JSONObject> coupons = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JSONObject coupon : call.state.coupons.getOrDefault(session.userId, List.of())) {
            JSONObject kind = AccountEndpoints.redPacket(call, "redPacketId", coupon.getString("redPacketId"));
            if (kind == null || coupon.containsKey("usedAt") || coupon.getLongValue("validUntil") <= now) {
                continue;
            }
            BigDecimal amount = kind.getIntValue("redPacketType") == 2
                    ? goodsAmount.multiply(kind.getBigDecimal("amount")).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP)
                    : kind.getBigDecimal("amount");
            coupons.add(new JSONObject(true).fluentPut("redPacketUserId", coupon.getLongValue("redPacketId"))
                    .fluentPut("name", kind.getString("redPacketName")).fluentPut("type", kind.getIntValue("redPacketType"))
                    .fluentPut("amount", amount).fluentPut("threshold", kind.getBigDecimal("threshold"))
                    .fluentPut("desc", kind.getString("redPacketDesc"))
                    .fluentPut("validUntil", java.time.Instant.ofEpochMilli(coupon.getLongValue("validUntil")).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString())
                    .fluentPut("usable", kind.getBigDecimal("threshold").compareTo(goodsAmount) <= 0)
                    .fluentPut("coupon", coupon));
        }
        return coupons;
    }

    /**
     * CheckoutCouponListBean for {goodPriceCount}, the order's goods amount: the caller's coupons
     * it reaches (usableRedPacket) and the others, each saying what is missing (disableRedPacket).
     */
    static Object getRedPacketListByOrder(Call call) {
        State.Session session = call.session();
        BigDecimal goodsAmount;
        try {
            goodsAmount = new BigDecimal(call.body.getString("goodPriceCount").trim());
        } catch (RuntimeException e) {
            throw new StubServer.ApiError(REFUSED, "Please check the order amount");
        }
        String currency = GoodsEndpoints.currency(call);
        List<JSONObject> usable = new ArrayList<>();
        List<JSONObject> disabled = new ArrayList<>();
        for (JSONObject coupon : orderCoupons(call, session, goodsAmount)) {
            String threshold = "Over " + Endpoints.money(currency, coupon.getBigDecimal("threshold"));
            String validTime = "Until " + coupon.getString("validUntil");
            if (coupon.getBooleanValue("usable")) {
                usable.add(new JSONObject(true).fluentPut("redPacketUserId", coupon.getLongValue("redPacketUserId"))
                        .fluentPut("redPacketName", coupon.getString("name")).fluentPut("redPacketPrice", coupon.getBigDecimal("amount"))
                        .fluentPut("redPacketType", coupon.getIntValue("type")).fluentPut("threshold", threshold).fluentPut("validTime", validTime)
                        .fluentPut("currency", currency));
            } else {
                disabled.add(new JSONObject(true).fluentPut("redPacketName", coupon.getString("name"))
                        .fluentPut("redPacketPrice", GoodsEndpoints.price(coupon.getBigDecimal("amount"))).fluentPut("redPacketType", coupon.getIntValue("type"))
                        .fluentPut("redPacketDesc", "Spend " + Endpoints.money(currency, coupon.getBigDecimal("threshold").subtract(goodsAmount)) + " more")
                        .fluentPut("threshold", threshold).fluentPut("validTime", validTime).fluentPut("currency", currency));
            }
        }
        return new JSONObject(true).fluentPut("usableRedPacket", usable).fluentPut("disableRedPacket", disabled);
    }
}
