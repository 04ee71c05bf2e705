/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the home page's
 * endpoints. /index/getIndex builds the home cards (banner, shortcuts, flash sale, new-user area,
 * topics, the "for you" tabs) from the catalogue and the caller's session; /index/getGoodsList
 * pages the goods of one "for you" tab; /redPacket/receiveRedPacket gives a logged-in caller the
 * red packets of a topic once, and /redPacket/getRedPacketList (AccountEndpoints) lists them.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/index/getIndex", HomeEndpoints::getIndex);
        routes.put("/index/getGoodsList", HomeEndpoints::getGoodsList);
        routes.put("/redPacket/receiveRedPacket", HomeEndpoints::receiveRedPacket);
    }

    /**
     * HomeBean: deliveryTime, topPic and indexList, a JSON string of Tangram cards in the server's
     * card types (the app maps them to its cells). Outside every service area there are no cards.
     */
    static Object getIndex(Call call) {
        JSONObject home = call.catalogue.root.getJSONObject("home");
        JSONObject answer = new JSONObject(true);
        JSONArray cards = new JSONArray();
        if (call.region() != null) {
            answer.put("deliveryTime", home.getString("deliveryTime"));
            answer.put("topPic", call.picUrl(home.getString("topPic")));
            cards.add(banner(call));
            cards.add(shortcuts(call));
            JSONObject flashSale = flashSale(call, home.getJSONObject("flashSale"));
            if (flashSale != null) {
                cards.add(flashSale);
            }
            cards.add(newUser(call, home.getJSONObject("newUser")));
            cards.add(topics(call));
            cards.add(goodsFlow(call));
        }
        answer.put("indexList", cards.toJSONString());
        return answer;
    }

    /** "banner": one picture per category, opening it. */
    static JSONObject banner(Call call) {
        JSONArray items = new JSONArray();
        for (JSONObject category : call.catalogue.list("categories")) {
            items.add(new JSONObject(true).fluentPut("pic", call.picUrl(category.getString("pic")))
                    .fluentPut("deepLink", categoryLink(category)));
        }
        return new JSONObject(true).fluentPut("type", "banner").fluentPut("id", "banner").fluentPut("items", items);
    }

    /** "vajra": a shortcut per category. */
    static JSONObject shortcuts(Call call) {
        JSONArray items = new JSONArray();
        for (JSONObject category : call.catalogue.list("categories")) {
            items.add(new JSONObject(true).fluentPut("mainTitle", category.getString("categoryName"))
                    .fluentPut("pic", call.picUrl(category.getString("pic"))).fluentPut("deepLink", categoryLink(category)));
        }
        return new JSONObject(true).fluentPut("type", "vajra").fluentPut("id", "vajra").fluentPut("items", items);
    }

    /**
     * "seckill": the goods in stock sold below their original price, with the seconds left until
     * the sale ends (at endsAtHour today). No card when nothing is on sale or the sale is over.
     */
    static JSONObject flashSale(Call call, JSONObject sale) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime end = now.truncatedTo(ChronoUnit.DAYS).plusHours(sale.getIntValue("endsAtHour"));
        long seconds = ChronoUnit.SECONDS.between(now, end);
        JSONArray items = new JSONArray();
        for (JSONObject goods : call.catalogue.list("goods")) {
            if (goods.getIntValue("stock") > 0 && goods.getBigDecimal("price").compareTo(goods.getBigDecimal("originalPrice")) < 0) {
                items.add(goods(call, goods));
            }
        }
        if (items.isEmpty() || seconds <= 0) {
            return null;
        }
        JSONObject card = new JSONObject(true);
        card.put("type", "seckill");
        card.put("id", "seckill");
        card.put("subject", sale.getString("subject"));
        card.put("specialTopicId", sale.getLongValue("specialTopicId"));
        card.put("seconds", seconds);
        card.put("deepLink", sale.getString("deepLink"));
        card.put("items", items);
        return card;
    }

    /**
     * "new_person": one item with the new-user goods (the cheapest in stock), the topic's red
     * packets and their sum; status 2 once the caller has received them, else 1.
     */
    static JSONObject newUser(Call call, JSONObject topic) {
        long topicId = topic.getLongValue("specialTopicId");
        State.Session session = call.optionalSession();
        int status = session != null && session.receivedRedPacketTopics.containsKey(topicId) ? 2 : 1;
        String currency = currency(call);
        JSONArray packets = new JSONArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject packet : topic.getJSONArray("redPackets").toJavaList(JSONObject.class)) {
            packets.add(new JSONObject(true).fluentPut("redPacketId", packet.getLongValue("redPacketId"))
                    .fluentPut("redPacketPrice", plain(packet.getBigDecimal("redPacketPrice")))
                    .fluentPut("threshold", Endpoints.money(currency, packet.getBigDecimal("threshold")))
                    .fluentPut("redPacketStatus", status));
            sum = sum.add(packet.getBigDecimal("redPacketPrice"));
        }
        List<JSONObject> cheapest = new ArrayList<>(call.catalogue.list("goods"));
        cheapest.removeIf(g -> g.getIntValue("stock") <= 0);
        cheapest.sort((a, b) -> a.getBigDecimal("price").compareTo(b.getBigDecimal("price")));
        JSONArray goods = new JSONArray();
        for (JSONObject g : cheapest.subList(0, Math.min(3, cheapest.size()))) {
            goods.add(goods(call, g));
        }
        JSONObject item = new JSONObject(true);
        item.put("specialTopicId", topicId);
        item.put("pic", call.picUrl(topic.getString("pic")));
        item.put("deepLink", topic.getString("deepLink"));
        item.put("redPacketSumPrice", plain(sum));
        item.put("redPacketSumStatus", status);
        item.put("redPacketList", packets.toJSONString());
        item.put("indexGoodsList", goods);
        JSONArray items = new JSONArray();
        items.add(item);
        return new JSONObject(true).fluentPut("type", "new_person").fluentPut("id", "new_person").fluentPut("items", items);
    }

    /** "magnetices": a topic per category with its goods in stock. */
    static JSONObject topics(Call call) {
        JSONArray items = new JSONArray();
        for (JSONObject category : call.catalogue.list("categories")) {
            JSONArray goods = new JSONArray();
            for (JSONObject g : call.catalogue.list("goods")) {
                if (g.getLongValue("categoryId") == category.getLongValue("categoryId") && g.getIntValue("stock") > 0) {
                    goods.add(goods(call, g));
                }
            }
            items.add(new JSONObject(true).fluentPut("mainTitle", category.getString("categoryName"))
                    .fluentPut("subTitle", goods.size() + " goods").fluentPut("pic", call.picUrl(category.getString("pic")))
                    .fluentPut("deepLink", categoryLink(category)).fluentPut("indexGoodsList", goods));
        }
        return new JSONObject(true).fluentPut("type", "magnetices").fluentPut("id", "magnetices").fluentPut("items", items);
    }

    /** "goods_flow", always last: the "for you" tabs; type 0 is every goods, else a category id. */
    static JSONObject goodsFlow(Call call) {
        JSONArray items = new JSONArray();
        items.add(new JSONObject(true).fluentPut("mainTitle", "For you").fluentPut("type", 0));
        for (JSONObject category : call.catalogue.list("categories")) {
            items.add(new JSONObject(true).fluentPut("mainTitle", category.getString("categoryName"))
                    .fluentPut("type", category.getIntValue("categoryId")));
        }
        return new JSONObject(true).fluentPut("type", "goods_flow").fluentPut("items", items);
    }

    /**
     * HomeGoodsFlowBean: one page ({current, size}) of a "for you" tab, goods in stock first.
     * An unknown tab type answers 400.
     */
    static Object getGoodsList(Call call) {
        int type = call.body.getIntValue("type");
        JSONObject page = call.body.getJSONObject("page");
        int current = Math.max(1, page == null ? 1 : page.getIntValue("current"));
        int size = page == null || page.getIntValue("size") <= 0 ? 20 : page.getIntValue("size");
        if (type != 0 && call.catalogue.list("categories").stream().noneMatch(c -> c.getIntValue("categoryId") == type)) {
            throw new StubServer.ApiError(400, "Unknown goods list");
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject g : call.catalogue.list("goods")) {
            if (type == 0 || g.getIntValue("categoryId") == type) {
                all.add(g);
            }
        }
        all.sort((a, b) -> Boolean.compare(a.getIntValue("stock") <= 0, b.getIntValue("stock") <= 0));
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(goods(call, all.get(i)));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("records", records);
        answer.put("current", current);
        answer.put("size", size);
        answer.put("total", all.size());
        return answer;
    }

    /**
     * Gives the logged-in caller the red packets of a topic: once only; an unknown topic answers
     * 400, a second claim 400 too.
     */
    static Object receiveRedPacket(Call call) {
        State.Session session = call.session();
        long topicId = call.body.getLongValue("redPacketTopicId");
        JSONObject topic = call.catalogue.root.getJSONObject("home").getJSONObject("newUser");
        if (topic.getLongValue("specialTopicId") != topicId) {
            throw new StubServer.ApiError(400, "No such red packets");
        }
        if (session.receivedRedPacketTopics.putIfAbsent(topicId, System.currentTimeMillis()) != null) {
            throw new StubServer.ApiError(400, "Already received");
        }
        return new JSONObject();
    }

    /**
     * The caller's new-user red packets in a status (1 usable, 3 expired), as CouponBean rows.
     * Received packets are valid for VALID_DAYS.
     */
    static List<JSONObject> newUserCoupons(Call call, State.Session session, int status) {
        String currency = currency(call);
        JSONObject topic = call.catalogue.root.getJSONObject("home").getJSONObject("newUser");
        Long received = session.receivedRedPacketTopics.get(topic.getLongValue("specialTopicId"));
        List<JSONObject> all = new ArrayList<>();
        if (received != null) {
            LocalDateTime until = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(received), java.time.ZoneId.systemDefault())
                    .plusDays(VALID_DAYS);
            boolean expired = until.isBefore(LocalDateTime.now());
            if ((status == 1 && !expired) || (status == 3 && expired)) {
                for (JSONObject packet : topic.getJSONArray("redPackets").toJavaList(JSONObject.class)) {
                    JSONObject coupon = new JSONObject(true);
                    coupon.put("redPacketName", "New user red packet");
                    coupon.put("redPacketPrice", Endpoints.money(currency, packet.getBigDecimal("redPacketPrice")));
                    coupon.put("redPacketType", 1);
                    coupon.put("redPacketDesc", "For any goods");
                    coupon.put("redPacketUserStatusString", expired ? "Expired" : "Usable");
                    coupon.put("threshold", "Over " + Endpoints.money(currency, packet.getBigDecimal("threshold")));
                    coupon.put("validTime", "Until " + until.toLocalDate());
                    all.add(coupon);
                }
            }
        }
        return all;
    }

    static final int VALID_DAYS = 30;

    /** GoodsBean of a catalogue goods. */
    static JSONObject goods(Call call, JSONObject g) {
        JSONObject goods = new JSONObject(true);
        goods.put("goodsId", g.getLongValue("goodsId"));
        goods.put("goodsSkuId", g.getLongValue("goodsSkuId"));
        goods.put("goodsName", g.getString("goodsName"));
        goods.put("goodsPic", call.picUrl(g.getString("pic")));
        goods.put("price", GoodsEndpoints.price(g.getBigDecimal("price")));
        goods.put("originalPrice", GoodsEndpoints.price(g.getBigDecimal("originalPrice")));
        goods.put("secondaryCategoryId", g.getLongValue("categoryId"));
        goods.put("status", g.getIntValue("stock") > 0 ? 1 : 0);
        goods.put("arrivalNotice", g.getIntValue("stock") > 0 ? 0 : 1);
        goods.put("currency", currency(call));
        return goods;
    }

    static String categoryLink(JSONObject category) {
        return "app://category?categoryId=" + category.getLongValue("categoryId");
    }

    static String currency(Call call) {
        return call.catalogue.country(call.country()).getString("currency");
    }

    /** "1.25", "3": two decimals unless whole. */
    static String plain(BigDecimal amount) {
        return Endpoints.money("", amount);
    }
}
