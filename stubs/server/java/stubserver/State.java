/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the in-memory state
 * the real server would keep in its database, i.e. sessions by token (with each user's cart),
 * push registrations by device, and a log of reported events. It lives as long as the process.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class State {

    /** What the server knows about one logged-in caller. */
    public static class Session {
        public final String token;
        public String registrationId;
        /** The user logged in under this token (0 for a token opened without a login). */
        public long userId;
        /** goodsSkuId -> number of pieces in the cart, in the order they were added. */
        public final Map<Long, Integer> cart = new LinkedHashMap<>();
        /** goodsSkuIds the caller asked to be told about when back in stock. */
        public final java.util.Set<Long> arrivalNotices = new java.util.LinkedHashSet<>();
        /** Topics whose red packets this user has received -> when (epoch ms). */
        public final Map<Long, Long> receivedRedPacketTopics = new ConcurrentHashMap<>();
        /** Cart lines (goodsSkuIds) the caller unticked; the others are checked. */
        public final Set<Long> uncheckedCart = new java.util.LinkedHashSet<>();
        /** The lines of the last settlement (goodsSkuId -> pieces), which checkout turns into an order. */
        public final Map<Long, Integer> settled = new LinkedHashMap<>();

        Session(String token) {
            this.token = token;
        }

        public int cartCount() {
            return cart.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** deviceNumber -> push registration id. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Every reported event, oldest first. */
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    /** Every event the analytics SDK uploaded to /sa, oldest first. */
    public final List<JSONObject> trackedEvents = Collections.synchronizedList(new ArrayList<>());
    /** Users by "areaCode phone": {userId, userName, userTelphone, pic, openId}. */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Every SMS sent, oldest first: {areaCode, phone, code, text, sentAt, used}. */
    public final List<JSONObject> sms = Collections.synchronizedList(new ArrayList<>());
    /** userId -> the token of its current login; a new login ends the one before. */
    public final Map<Long, String> tokensByUser = new ConcurrentHashMap<>();
    /** Tokens whose session has ended: they answer code 401. */
    public final Set<String> endedTokens = ConcurrentHashMap.newKeySet();
    /** Searched keyword -> how often it was searched (first pages only), in the order first searched. */
    public final Map<String, Integer> searchCounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Saved delivery addresses by owner (see AddressEndpoints.owner), oldest first. */
    public final Map<String, List<JSONObject>> addresses = new ConcurrentHashMap<>();
    /** The last addressId handed out. */
    public final java.util.concurrent.atomic.AtomicLong lastAddressId = new java.util.concurrent.atomic.AtomicLong(5000);
    /**
     * userId -> the user's orders, oldest first: {orderId, orderStatus, deliveryMethod, special, goodsSkuId, createdAt};
     * orders placed at checkout also carry their goods, amounts and payBefore (CartEndpoints.createOrder).
     */
    public final Map<Long, List<JSONObject>> orders = new ConcurrentHashMap<>();
    /** userId -> the user's coupons, oldest first: {redPacketId, cdKey, receivedAt, validUntil, usedAt}. */
    public final Map<Long, List<JSONObject>> coupons = new ConcurrentHashMap<>();

    /** Whether the WorldPay token stand-in hands out tokens (only a test's /stand-in/worldpay sets it). */
    public volatile boolean worldPayAccepts;

    /** SKUs taken off sale by a test (/stand-in/offSale): orders refuse them as removed goods. */
    public final Set<Long> offSale = ConcurrentHashMap.newKeySet();

    /** payOrderNo -> a payment opened at /payment/payment: {orderId, userId, paid}, oldest first. */
    public final Map<String, JSONObject> payments = Collections.synchronizedMap(new LinkedHashMap<>());
    /** WorldPay tokens handed out and not yet used by a payment. */
    public final Set<String> worldPayTokens = ConcurrentHashMap.newKeySet();

    /** The last orderId handed out. */
    public final java.util.concurrent.atomic.AtomicLong lastOrderId = new java.util.concurrent.atomic.AtomicLong(70000);

    /**
     * The session of a token. /user/login hands out tokens, but a token seen for the first time
     * still opens a session (tests of other areas set their own); an ended token answers 401.
     */
    public Session session(String token) {
        if (endedTokens.contains(token)) {
            throw new StubServer.ApiError(401, "Please log in again");
        }
        return sessions.computeIfAbsent(token, Session::new);
    }
}
