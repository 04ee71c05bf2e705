/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the user's orders and
 * their refund / exchange records. Orders are those of State.orders (placed at checkout, or given by
 * a test with one piece of a SKU); their status moves only by this server's rules: an unpaid order
 * is cancelled by the user or when its time to pay runs out, paid by the payment area, and then
 * stepped on (paid -> on the way / ready to pick up -> complete) by /stand-in/order/advance, as the
 * store and its courier would. The courier rides from the store to the address in "courierMinutes".
 * Data in resources stubserver/orders.json: the courier, and the refund kinds that the user's orders
 * with a refund asked for ("special") take in turn.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {

    static final JSONObject DATA = load();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] STEPS = {"", "Order placed", "Paid", "On the way", "Complete", "Cancelled", "Ready to pick up"};

    private OrderEndpoints() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/order/list", OrderEndpoints::list);
        routes.put("/order/detail", call -> detail(call, order(call)));
        routes.put("/order/progress", call -> new JSONObject().fluentPut("result", progress(order(call))));
        routes.put("/order/getOrderPayStatus", OrderEndpoints::payStatus);
        routes.put("/order/cancelOrder", OrderEndpoints::cancel);
        routes.put("/order/getOrderLocation", OrderEndpoints::location);
        routes.put("/specialOrder/getPageList", OrderEndpoints::refundList);
        routes.put("/specialOrder/getDetail", OrderEndpoints::refundDetail);
        routes.put("/stand-in/order/advance", OrderEndpoints::advance);
    }

    private static JSONObject load() {
        try (InputStream in = OrderEndpoints.class.getResourceAsStream("orders.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String time(long millis) {
        return millis == 0 ? "" : Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).format(TIME);
    }

    /** The caller's orders, newest first, each completed and kept up to date (see settle). */
    static List<JSONObject> orders(Call call) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : call.state.orders.getOrDefault(call.session().userId, List.of())) {
            orders.add(0, settle(call, order));
        }
        return orders;
    }

    /** The caller's order {orderId}; refused for an order not the caller's. */
    static JSONObject order(Call call) {
        long orderId = call.body.getLongValue("orderId");
        return orders(call).stream().filter(o -> o.getLongValue("orderId") == orderId).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(GoodsEndpoints.REFUSED, "This order doesn't exist"));
    }

    /**
     * Gives an order a test made (one piece of its SKU) the goods and amounts checkout gives, and
     * cancels an unpaid order whose time to pay has run out.
     */
    static JSONObject settle(Call call, JSONObject order) {
        synchronized (order) {
            if (!order.containsKey("goods")) {
                JSONObject row = call.catalogue.goodsBySku(order.getLongValue("goodsSkuId"));
                String price = GoodsEndpoints.price(row.getBigDecimal("price"));
                order.put("currency", GoodsEndpoints.currency(call));
                order.put("goods", List.of(CartEndpoints.orderGoods(call, row, 1)));
                order.fluentPut("goodsAmount", price).fluentPut("payMoney", price).fluentPut("deliveryFee", "0.00")
                        .fluentPut("deliveryDiscount", "0.00").fluentPut("tips", "0.00").fluentPut("couponAmount", "0.00");
                order.put("payBefore", order.getLongValue("createdAt") + call.catalogue.root.getJSONObject("checkout").getIntValue("payMinutes") * 60_000L);
            }
            if (order.getIntValue("orderStatus") == 1 && System.currentTimeMillis() >= order.getLongValue("payBefore")) {
                step(order, 5);
            }
        }
        return order;
    }

    static void step(JSONObject order, int status) {
        order.put("orderStatus", status);
        order.put("at" + status, System.currentTimeMillis());
    }

    static String sn(JSONObject order) {
        return "GB" + order.getLongValue("orderId");
    }

    static int secondsToPay(JSONObject order) {
        return order.getIntValue("orderStatus") != 1 ? 0
                : (int) Math.max(0, (order.getLongValue("payBefore") - System.currentTimeMillis()) / 1000);
    }

    static String pickupCode(JSONObject order) {
        return order.getIntValue("deliveryMethod") == 2 ? String.format("%06d", order.getLongValue("orderId") % 1_000_000) : null;
    }

    static String statusText(JSONObject order) {
        return AccountEndpoints.STATUS_TEXTS[order.getIntValue("orderStatus")];
    }

    /** OrderListBean for {type (0 all, 1 unpaid, 2 paid / on the way / ready to pick up, 3 complete), page{current, size}}. */
    static Object list(Call call) {
        int type = call.body.getIntValue("type");
        JSONObject page = call.body.getJSONObject("page");
        int current = Math.max(1, page == null ? 1 : page.getIntValue("current"));
        int size = page == null || page.getIntValue("size") <= 0 ? 20 : page.getIntValue("size");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject order : orders(call)) {
            int status = order.getIntValue("orderStatus");
            if (type == 0 || (type == 1 && status == 1) || (type == 2 && (status == 2 || status == 3 || status == 6)) || (type == 3 && status == 4)) {
                List<JSONObject> goods = new ArrayList<>();
                int count = 0;
                for (JSONObject g : order.getJSONArray("goods").toJavaList(JSONObject.class)) {
                    goods.add(new JSONObject(true).fluentPut("goodsCount", g.getIntValue("goodsCount")).fluentPut("goodsImage", g.getString("goodsPic")));
                    count += g.getIntValue("goodsCount");
                }
                records.add(new JSONObject(true).fluentPut("orderId", order.getLongValue("orderId")).fluentPut("orderSn", sn(order))
                        .fluentPut("countDownTime", secondsToPay(order)).fluentPut("createTimeStr", time(order.getLongValue("createdAt")))
                        .fluentPut("currency", order.getString("currency")).fluentPut("fixedPriceStr", order.getString("payMoney"))
                        .fluentPut("goodsCount", count).fluentPut("orderStatusNew", status).fluentPut("orderStatusStringNew", statusText(order))
                        .fluentPut("deliveryMethod", order.getIntValue("deliveryMethod")).fluentPut("pickupCode", pickupCode(order))
                        .fluentPut("goodsSimple", goods));
            }
        }
        List<JSONObject> shown = records.subList(Math.min(records.size(), (current - 1) * size), Math.min(records.size(), current * size));
        return new JSONObject(true).fluentPut("current", current).fluentPut("size", size).fluentPut("total", records.size()).fluentPut("records", shown);
    }

    /** The region that serves the order: its own, else the caller's. */
    static JSONObject region(Call call, JSONObject order) {
        JSONObject region = call.catalogue.region(order.getLongValue("regionId"));
        return region != null ? region : CartEndpoints.orderRegion(call);
    }

    /** OrderDetailBean of the order. */
    static Object detail(Call call, JSONObject order) {
        int status = order.getIntValue("orderStatus");
        String currency = order.getString("currency");
        JSONObject detail = new JSONObject(true);
        detail.fluentPut("orderId", order.getLongValue("orderId")).fluentPut("orderSn", sn(order)).fluentPut("currency", currency)
                .fluentPut("orderStatusNew", status).fluentPut("orderStatusStringNew", statusText(order))
                .fluentPut("orderStatusDescNew", progress(order).get(0).getString("progress")).fluentPut("countDownTime", secondsToPay(order))
                .fluentPut("createTimeStr", time(order.getLongValue("createdAt"))).fluentPut("deliveryMethod", order.getIntValue("deliveryMethod"))
                .fluentPut("deliveryType", 1).fluentPut("deliveryTimeType", 1).fluentPut("remark", order.getString("remark"))
                .fluentPut("fixedPrice", order.getString("payMoney")).fluentPut("goodsCountPrice", order.getString("goodsAmount"))
                .fluentPut("deliveryPriceStr", order.getString("deliveryFee")).fluentPut("tipPriceStr", order.getString("tips"))
                .fluentPut("discountPrice", GoodsEndpoints.price(order.getBigDecimal("deliveryDiscount").add(order.getBigDecimal("couponAmount"))))
                .fluentPut("estimatedArrivalTimeDetail", time(order.getLongValue("at3") + DATA.getIntValue("courierMinutes") * 60_000L).substring(11))
                .fluentPut("estimatedArrivalTimeStrNew", (order.getString("date") == null ? "" : order.getString("date") + " ")
                        + (order.getString("time") == null ? "" : order.getString("time")));
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : order.getJSONArray("goods").toJavaList(JSONObject.class)) {
            goods.add(new JSONObject(true).fluentPut("goodsId", g.getLongValue("goodsId")).fluentPut("goodsCount", g.getIntValue("goodsCount"))
                    .fluentPut("goodsName", g.getString("goodsName")).fluentPut("goodsImage", g.getString("goodsPic"))
                    .fluentPut("goodsPrice", g.getString("price")).fluentPut("goodsSpe", g.getString("specValue")).fluentPut("type", 0));
        }
        detail.put("goods", goods);
        List<JSONObject> fields = new ArrayList<>();
        fields.add(CartEndpoints.field("Goods", currency, order.getBigDecimal("goodsAmount")));
        if (order.getIntValue("deliveryMethod") != 2) {
            fields.add(CartEndpoints.field("Delivery fee", currency, order.getBigDecimal("deliveryFee")));
        }
        detail.put("orderFieldColumnList", fields);
        detail.put("discountListNew", order.getBigDecimal("deliveryDiscount").signum() == 0 ? List.of() : List.of(new JSONObject(true)
                .fluentPut("showName", "Delivery fee discount").fluentPut("discountAmount", order.getString("deliveryDiscount"))));
        if (order.getBigDecimal("couponAmount").signum() > 0) {
            detail.put("redDiscount", new JSONObject(true).fluentPut("showName", "Coupon").fluentPut("discountAmount", order.getString("couponAmount")));
        }
        JSONObject address = order.getJSONObject("address");
        detail.put("addressDTO", address == null ? new JSONObject() : address);
        if (status == 3 || status == 4) {
            detail.put("orderManInfo", DATA.getJSONObject("courier"));
        }
        JSONObject portal = order.getJSONObject("portal") != null ? order.getJSONObject("portal") : CartEndpoints.portal(region(call, order));
        if (order.getIntValue("deliveryMethod") == 2) {
            detail.fluentPut("pickupCode", pickupCode(order)).fluentPut("takesDate", order.getString("date")).fluentPut("takesTime", order.getString("time"))
                    .fluentPut("consigneeFullAddress", portal.getString("address")).fluentPut("addressLatitude", portal.getString("latitude"))
                    .fluentPut("addressLongitude", portal.getString("longitude"));
        }
        return detail;
    }

    /** The order's steps so far, newest first: each {progress, progressTime}. */
    static List<JSONObject> progress(JSONObject order) {
        List<JSONObject> steps = new ArrayList<>();
        int status = order.getIntValue("orderStatus");
        int[] path = status == 5 ? new int[] {1, 5} : order.getIntValue("deliveryMethod") == 2 ? new int[] {1, 2, 6, 4} : new int[] {1, 2, 3, 4};
        for (int s : path) {
            long at = s == 1 ? order.getLongValue("createdAt") : order.getLongValue("at" + s);
            steps.add(0, new JSONObject(true).fluentPut("progress", STEPS[s]).fluentPut("progressTime", time(at)));
            if (s == status) {
                break;
            }
        }
        return steps;
    }

    /**
     * OrderPayStatusBean {payStatus}: 0 the order waits for its payment, 2 a payment of it was opened and is not
     * confirmed, 1 it needs none (paid, or it has ended).
     */
    static Object payStatus(Call call) {
        JSONObject order = order(call);
        boolean opened;
        synchronized (call.state.payments) {
            opened = call.state.payments.values().stream().anyMatch(p -> p.getLongValue("orderId") == order.getLongValue("orderId")
                    && p.getLongValue("userId") == call.session().userId);
        }
        return new JSONObject().fluentPut("payStatus", order.getIntValue("orderStatus") != 1 ? 1 : opened ? 2 : 0);
    }

    /** Cancels an unpaid order; refused once it is paid or ended. */
    static Object cancel(Call call) {
        JSONObject order = order(call);
        synchronized (order) {
            if (order.getIntValue("orderStatus") != 1) {
                throw new StubServer.ApiError(GoodsEndpoints.REFUSED, "This order can no longer be cancelled");
            }
            step(order, 5);
        }
        return new JSONObject();
    }

    /**
     * OrderLocationBean {orderStatus, latitude, longitude, distance}: while the order is on the
     * way, the courier is on the straight line from the store to the address, as far along as the
     * minutes since it set out make of "courierMinutes" (an order without an address waits at the store); distance
     * is what is left, in km.
     */
    static Object location(Call call) {
        JSONObject order = order(call);
        JSONObject answer = new JSONObject(true).fluentPut("orderStatus", order.getIntValue("orderStatus"));
        JSONObject address = order.getJSONObject("address");
        if (order.getIntValue("orderStatus") != 3) {
            return answer;
        }
        JSONObject store = region(call, order);
        address = address != null ? address : store;
        double part = Math.min(1, (System.currentTimeMillis() - order.getLongValue("at3")) / (DATA.getIntValue("courierMinutes") * 60_000.0));
        double lat0 = store.getDoubleValue("latitude"), lng0 = store.getDoubleValue("longitude");
        double lat1 = address.getDoubleValue("latitude"), lng1 = address.getDoubleValue("longitude");
        double lat = lat0 + (lat1 - lat0) * part, lng = lng0 + (lng1 - lng0) * part;
        double km = Math.hypot((lat1 - lat) * 111.2, (lng1 - lng) * 111.2 * Math.cos(Math.toRadians(lat1)));
        return answer.fluentPut("latitude", String.format("%.6f", lat)).fluentPut("longitude", String.format("%.6f", lng))
                .fluentPut("distance", String.format("%.1f km", km));
    }

    /** Test control: the store's / courier's next step for {orderId}: paid -> on the way (ready to pick up) -> complete. */
    static Object advance(Call call) {
        long orderId = call.body.getLongValue("orderId");
        for (List<JSONObject> orders : call.state.orders.values()) {
            for (JSONObject order : orders) {
                if (order.getLongValue("orderId") == orderId) {
                    synchronized (order) {
                        int status = order.getIntValue("orderStatus");
                        if (status != 2 && status != 3 && status != 6) {
                            throw new StubServer.ApiError(GoodsEndpoints.REFUSED, "Only a paid order moves on");
                        }
                        step(order, status != 2 ? 4 : order.getIntValue("deliveryMethod") == 2 ? 6 : 3);
                        return new JSONObject().fluentPut("orderStatus", order.getIntValue("orderStatus"));
                    }
                }
            }
        }
        throw new StubServer.ApiError(GoodsEndpoints.REFUSED, "This order doesn't exist");
    }

    /** The caller's refund records, newest first: one for each order with a refund asked for, taking the kinds in turn. */
    static List<JSONObject> refunds(Call call) {
        List<JSONObject> kinds = DATA.getJSONArray("refunds").toJavaList(JSONObject.class);
        List<JSONObject> refunds = new ArrayList<>();
        for (JSONObject order : call.state.orders.getOrDefault(call.session().userId, List.of())) {
            if (order.getBooleanValue("special")) {
                JSONObject kind = kinds.get(refunds.size() % kinds.size());
                settle(call, order);
                BigDecimal amount = order.getBigDecimal("goodsAmount").multiply(kind.getBigDecimal("percent")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                int count = order.getJSONArray("goods").toJavaList(JSONObject.class).stream().mapToInt(g -> g.getIntValue("goodsCount")).sum();
                refunds.add(0, new JSONObject(true).fluentPut("specialOrderId", order.getLongValue("orderId")).fluentPut("order", order)
                        .fluentPut("createTimeStr", time(order.getLongValue("createdAt"))).fluentPut("currency", order.getString("currency"))
                        .fluentPut("specialOrderType", kind.getIntValue("specialOrderType")).fluentPut("specialOrderStatus", kind.getIntValue("specialOrderStatus"))
                        .fluentPut("exchangeGoodsType", kind.getIntValue("exchangeGoodsType")).fluentPut("specialOrderGoodsCount", String.valueOf(count))
                        .fluentPut(kind.getIntValue("specialOrderType") == 2 ? "compensationAmount" : "totalRefundAmount", GoodsEndpoints.price(amount))
                        .fluentPut("showStatusStr", kind.getString("showStatusStr")));
            }
        }
        return refunds;
    }

    /** RefundOrderListBean for {page{current, size}}. */
    static Object refundList(Call call) {
        JSONObject page = call.body.getJSONObject("page");
        int current = Math.max(1, page == null ? 1 : page.getIntValue("current"));
        int size = page == null || page.getIntValue("size") <= 0 ? 20 : page.getIntValue("size");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject refund : refunds(call)) {
            JSONObject record = new JSONObject(true);
            record.putAll(refund);
            JSONObject order = (JSONObject) record.remove("order");
            record.put("specialOrderGoodsDetails", order.getJSONArray("goods").toJavaList(JSONObject.class).stream()
                    .map(g -> new JSONObject().fluentPut("goodsImage", g.getString("goodsPic"))).toList());
            records.add(record);
        }
        List<JSONObject> shown = records.subList(Math.min(records.size(), (current - 1) * size), Math.min(records.size(), current * size));
        return new JSONObject(true).fluentPut("current", current).fluentPut("size", size).fluentPut("total", records.size()).fluentPut("records", shown);
    }

    /** RefundOrderDetailBean for {specialOrderId}; refused for a record not the caller's. */
    static Object refundDetail(Call call) {
        long id = call.body.getLongValue("specialOrderId");
        JSONObject detail = refunds(call).stream().filter(r -> r.getLongValue("specialOrderId") == id).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(GoodsEndpoints.REFUSED, "This record doesn't exist"));
        JSONObject order = (JSONObject) detail.remove("order");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : order.getJSONArray("goods").toJavaList(JSONObject.class)) {
            goods.add(new JSONObject(true).fluentPut("specialOrderId", id).fluentPut("goodsId", g.getLongValue("goodsId"))
                    .fluentPut("goodsName", g.getString("goodsName")).fluentPut("goodsImage", g.getString("goodsPic"))
                    .fluentPut("goodsCount", String.valueOf(g.getIntValue("goodsCount"))).fluentPut("goodsSpe", g.getString("specValue"))
                    .fluentPut("goodsPrice", g.getString("price")).fluentPut("goodsType", 0));
        }
        // A compensation (type 2) names the goods it is for.
        List<JSONObject> exchanged = detail.getIntValue("specialOrderType") != 2 ? List.of() : goods.stream()
                .map(g -> new JSONObject(true).fluentPut("primaryPic", g.getString("goodsImage")).fluentPut("goodsName", g.getString("goodsName"))
                        .fluentPut("goodsSpe", g.getString("goodsSpe")).fluentPut("exchangeGoodsNum", g.getIntValue("goodsCount"))
                        .fluentPut("exchangeGoodsRecordList", List.of())).toList();
        return detail.fluentPut("specialOrderGoodsDetails", goods).fluentPut("exchangeGoodsInfoList", exchanged).fluentPut("orderSn", sn(order)).fluentPut("specialOrderSn", "R" + sn(order))
                .fluentPut("refundCreateTimeStr", detail.getString("createTimeStr")).fluentPut("deliveryFee", "0.00").fluentPut("tips", "0.00")
                .fluentPut("packPrice", "0.00").fluentPut("differencePrice", "0.00").fluentPut("smallOrderFee", "0.00");
    }
}
