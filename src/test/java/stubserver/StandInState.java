package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of the stand-in that the tests' runner started, for tests that need data which no
 * endpoint of the app makes yet (orders come from checkout). The runner and the stand-in live
 * outside Robolectric's sandbox, so their classes are reached through the system class loader and
 * records cross as JSON text.
 */
public final class StandInState {

    private StandInState() {
    }

    private static Object state() throws ReflectiveOperationException {
        ClassLoader outside = ClassLoader.getSystemClassLoader();
        Field backend = outside.loadClass("com.ixrotix.panda.market.app.BackendRunner").getDeclaredField("backend");
        backend.setAccessible(true);
        Object server = backend.get(null);
        Field state = server.getClass().getDeclaredField("state");
        state.setAccessible(true);
        return state.get(server);
    }

    @SuppressWarnings("unchecked")
    private static Map<Long, List<Object>> map(String name) {
        try {
            Object s = state();
            return (Map<Long, List<Object>>) s.getClass().getField(name).get(s);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of the session that the stand-in keeps for this token. */
    private static Object sessionField(String token, String name) {
        try {
            Object s = state();
            Object session = s.getClass().getMethod("session", String.class).invoke(s, token);
            return session.getClass().getField(name).get(session);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The push registration id the stand-in keeps for the session of this token, or null. */
    public static String registrationId(String token) {
        return (String) sessionField(token, "registrationId");
    }

    /** The SKU ids the session of this token asked to be told of when they are back in stock. */
    @SuppressWarnings("unchecked")
    public static Set<Long> arrivalNotices(String token) {
        return Set.copyOf((Set<Long>) sessionField(token, "arrivalNotices"));
    }

    private static Object outsideJson(JSONObject record) {
        try {
            return ClassLoader.getSystemClassLoader().loadClass("com.alibaba.fastjson.JSON")
                    .getMethod("parseObject", String.class).invoke(null, record.toJSONString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the user an order of one piece of the SKU. */
    public static void addOrder(long userId, long orderId, int orderStatus, int deliveryMethod, boolean special, long goodsSkuId) {
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("orderStatus", orderStatus);
        order.put("deliveryMethod", deliveryMethod);
        order.put("special", special);
        order.put("goodsSkuId", goodsSkuId);
        order.put("createdAt", System.currentTimeMillis());
        map("orders").computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(outsideJson(order));
    }

    /** Marks the user's coupon of that code used, as checkout would. */
    public static void useCoupon(long userId, String cdKey) {
        for (Object coupon : map("coupons").getOrDefault(userId, List.of())) {
            @SuppressWarnings("unchecked")
            Map<String, Object> c = (Map<String, Object>) coupon;
            if (cdKey.equals(c.get("cdKey"))) {
                c.put("usedAt", System.currentTimeMillis());
            }
        }
    }

    /** Puts pieces of the SKU in the cart of the token's session, as a line added before it sold out. */
    @SuppressWarnings("unchecked")
    public static void putInCart(String token, long goodsSkuId, int pieces) {
        ((Map<Long, Integer>) sessionField(token, "cart")).put(goodsSkuId, pieces);
    }

    /** The cart of the token's session: goodsSkuId -> pieces. */
    @SuppressWarnings("unchecked")
    public static Map<Long, Integer> cart(String token) {
        return Map.copyOf((Map<Long, Integer>) sessionField(token, "cart"));
    }

    /** The user's coupons as the stand-in keeps them. */
    public static List<JSONObject> coupons(long userId) {
        return JSON.parseArray(JSON.toJSONString(map("coupons").getOrDefault(userId, List.of())), JSONObject.class);
    }
}
