/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the account area.
 * The account centre counts the user's orders that this server keeps (State.orders) and shows the
 * catalogue's account banner; logging out ends the caller's session; the user's coupons are those
 * redeemed with a code of the catalogue's redPackets, valid until they are used or run out; the
 * payment methods page lists the catalogue's payTypes of the caller's country.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class AccountEndpoints {

    /** Order statuses (orderStatusNew): 1 awaiting payment, 2 paid, 3 on the way, 4 complete, 5 cancelled, 6 ready to pick up. */
    static final String[] STATUS_TEXTS = {"", "Awaiting payment", "Paid", "On the way", "Complete", "Cancelled", "Ready to pick up"};

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private AccountEndpoints() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/user/center", AccountEndpoints::center);
        routes.put("/user/loginOut", AccountEndpoints::loginOut);
        routes.put("/redPacket/getRedPacketList", AccountEndpoints::redPacketList);
        routes.put("/redPacket/exchangeRedPacket", AccountEndpoints::exchangeRedPacket);
        routes.put("/payment/getPayType", AccountEndpoints::payTypes);
    }

    /**
     * AccountCenterBean: the banner for everyone; for a logged-in user also the invite offer of the
     * catalogue (a webView deep link to its page on this stand-in), the name, the counts
     * of its orders (unpaid; paid, on the way or ready to pick up; complete; with a refund asked
     * for) and its open orders, newest first.
     */
    static Object center(Call call) {
        JSONObject answer = new JSONObject(true);
        JSONObject banner = call.catalogue.root.getJSONObject("accountBanner");
        if (banner != null) {
            answer.put("adImgUrl", call.picUrl(banner.getString("pic")));
            answer.put("adLink", banner.getString("deepLink"));
            answer.put("adBuriedPoint", new JSONObject(true).fluentPut("advertsId", banner.getString("advertsId"))
                    .fluentPut("advertsType", banner.getString("advertsType")).fluentPut("advertsName", banner.getString("advertsName"))
                    .fluentPut("advertsContent", banner.getString("deepLink")).fluentPut("elementName", "account"));
        }
        State.Session session = call.optionalSession();
        if (session == null) {
            return answer;
        }
        JSONObject invite = call.catalogue.root.getJSONObject("inviteActivity");
        if (invite != null) {
            answer.put("currency", call.catalogue.country(call.country()).getString("currency"));
            answer.put("personalActivity", new JSONObject(true).fluentPut("activityId", invite.getLongValue("activityId"))
                    .fluentPut("activityStatus", invite.getBooleanValue("activityStatus"))
                    .fluentPut("redPacketPrice", invite.getString("redPacketPrice"))
                    .fluentPut("activityUrl", "app://webView?url="
                            + URLEncoder.encode(call.picUrl(invite.getString("page")), StandardCharsets.UTF_8)));
        }
        JSONObject user = user(call, session.userId);
        answer.put("nickName", user == null ? "" : user.getString("userName"));
        answer.put("userPic", user == null ? null : user.getString("pic"));
        int unpaid = 0, onGoing = 0, complete = 0, special = 0;
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject order : call.state.orders.getOrDefault(session.userId, List.of())) {
            int status = order.getIntValue("orderStatus");
            if (status == 1) {
                unpaid++;
            } else if (status == 2 || status == 3 || status == 6) {
                onGoing++;
            } else if (status == 4) {
                complete++;
            }
            if (order.getBooleanValue("special")) {
                special++;
            }
            if (status == 1 || status == 2 || status == 3 || status == 6) {
                open.add(0, orderRow(call, order));
            }
        }
        answer.put("unpaidCount", unpaid);
        answer.put("onGoingCount", onGoing);
        answer.put("completeCount", complete);
        answer.put("specialCount", special);
        answer.put("orderInfoList", open);
        return answer;
    }

    /** AccountOrderBean of one order. */
    static JSONObject orderRow(Call call, JSONObject order) {
        int status = order.getIntValue("orderStatus");
        JSONObject goods = call.catalogue.goodsBySku(order.getLongValue("goodsSkuId"));
        String due = Instant.ofEpochMilli(order.getLongValue("createdAt") + TimeUnit.HOURS.toMillis(2))
                .atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("HH:mm"));
        JSONObject row = new JSONObject(true);
        row.put("orderId", order.getLongValue("orderId"));
        row.put("orderStatus", status);
        row.put("orderStatusString", status > 0 && status < STATUS_TEXTS.length ? STATUS_TEXTS[status] : "");
        row.put("primaryPic", goods == null ? null : call.picUrl(goods.getString("pic")));
        row.put("deliveryMethod", order.getIntValue("deliveryMethod"));
        row.put("estimatedArrivalTimeStr", due);
        row.put("estimatedTakesTimeStr", due);
        return row;
    }

    /** PayTypeListBean: the logged-in caller's pay types (PaymentBean) of its country, in the catalogue's order. */
    static Object payTypes(Call call) {
        call.session();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject type : call.catalogue.list("payTypes")) {
            if (call.country().equals(type.getString("country"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(type);
                row.remove("country");
                list.add(row);
            }
        }
        return new JSONObject(true).fluentPut("payTypeList", list);
    }

    /** Ends the caller's session: its token answers 401 from now on. */
    static Object loginOut(Call call) {
        State.Session session = call.session();
        call.state.endedTokens.add(session.token);
        call.state.tokensByUser.remove(session.userId, session.token);
        return new JSONObject();
    }

    /**
     * CouponBeanList for {status, page{current, size}}: the user's coupons, newest first, then the
     * new-user red packets received on the home page; status 1 those still good (unused and in date),
     * 2 those used or run out.
     */
    static Object redPacketList(Call call) {
        State.Session session = call.session();
        int status = call.body.getIntValue("status");
        JSONObject page = call.body.getJSONObject("page");
        int current = Math.max(1, page == null ? 1 : page.getIntValue("current"));
        int size = page == null || page.getIntValue("size") <= 0 ? 20 : page.getIntValue("size");
        long now = System.currentTimeMillis();
        String currency = call.catalogue.country(call.country()).getString("currency");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject coupon : call.state.coupons.getOrDefault(session.userId, List.of())) {
            boolean good = !coupon.containsKey("usedAt") && coupon.getLongValue("validUntil") > now;
            if ((status == 1) == good) {
                matching.add(0, couponRow(call, coupon, currency, now));
            }
        }
        matching.addAll(HomeEndpoints.newUserCoupons(call, session, status));
        int from = Math.min((current - 1) * size, matching.size());
        JSONObject answer = new JSONObject(true);
        answer.put("current", current);
        answer.put("size", size);
        answer.put("total", matching.size());
        answer.put("records", matching.subList(from, Math.min(from + size, matching.size())));
        return answer;
    }

    /** CouponBean of one coupon of the user. */
    static JSONObject couponRow(Call call, JSONObject coupon, String currency, long now) {
        JSONObject kind = redPacket(call, "redPacketId", coupon.getString("redPacketId"));
        boolean discount = kind.getIntValue("redPacketType") == 2;
        JSONObject row = new JSONObject(true);
        row.put("currency", discount ? "" : currency);
        row.put("redPacketName", kind.getString("redPacketName"));
        row.put("redPacketPrice", kind.getBigDecimal("amount").stripTrailingZeros().toPlainString());
        row.put("redPacketType", kind.getIntValue("redPacketType"));
        row.put("redPacketDesc", kind.getString("redPacketDesc"));
        row.put("redPacketUserStatusString", coupon.containsKey("usedAt") ? "Used"
                : coupon.getLongValue("validUntil") <= now ? "Expired" : "Unused");
        row.put("threshold", "Orders over " + Endpoints.money(currency, kind.getBigDecimal("threshold")));
        row.put("validTime", "Valid until " + Instant.ofEpochMilli(coupon.getLongValue("validUntil")).atZone(ZoneOffset.UTC).format(DAY));
        return row;
    }

    /**
     * Redeems {cdKey} (any case): gives the user the coupon of that code, good for its validDays.
     * An unknown code, one past its redeemUntil day, or one the user has redeemed already is refused.
     */
    static Object exchangeRedPacket(Call call) {
        State.Session session = call.session();
        String cdKey = call.body.getString("cdKey");
        JSONObject kind = cdKey == null ? null : redPacket(call, "cdKey", cdKey.trim().toUpperCase());
        if (kind == null) {
            throw new StubServer.ApiError(7001, "This code is not valid");
        }
        String redeemUntil = kind.getString("redeemUntil");
        if (redeemUntil != null && LocalDate.now(ZoneOffset.UTC).isAfter(LocalDate.parse(redeemUntil, DAY))) {
            throw new StubServer.ApiError(7002, "This code has expired");
        }
        List<JSONObject> mine = call.state.coupons.computeIfAbsent(session.userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        synchronized (mine) {
            for (JSONObject coupon : mine) {
                if (kind.getString("cdKey").equals(coupon.getString("cdKey"))) {
                    throw new StubServer.ApiError(7003, "You have redeemed this code already");
                }
            }
            long now = System.currentTimeMillis();
            JSONObject coupon = new JSONObject(true);
            coupon.put("redPacketId", kind.getString("redPacketId"));
            coupon.put("cdKey", kind.getString("cdKey"));
            coupon.put("receivedAt", now);
            coupon.put("validUntil", now + TimeUnit.DAYS.toMillis(kind.getIntValue("validDays")));
            mine.add(coupon);
        }
        return new JSONObject();
    }

    static JSONObject redPacket(Call call, String key, String value) {
        for (JSONObject kind : call.catalogue.list("redPackets")) {
            if (value.equals(kind.getString(key))) {
                return kind;
            }
        }
        return null;
    }

    /** The user with this id, or null. */
    static JSONObject user(Call call, long userId) {
        for (JSONObject user : call.state.users.values()) {
            if (user.getLongValue("userId") == userId) {
                return user;
            }
        }
        return null;
    }
}
