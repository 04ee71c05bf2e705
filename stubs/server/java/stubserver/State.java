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
import java.util.concurrent.ConcurrentHashMap;

public class State {

    /** What the server knows about one logged-in caller. */
    public static class Session {
        public final String token;
        public String registrationId;
        /** goodsSkuId -> number of pieces in the cart, in the order they were added. */
        public final Map<Long, Integer> cart = new LinkedHashMap<>();
        /** Topics whose red packets this user has received -> when (epoch ms). */
        public final Map<Long, Long> receivedRedPacketTopics = new ConcurrentHashMap<>();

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

    /**
     * The session of a token. There is no login endpoint yet, so a token seen for the first time
     * opens a session; once /user/login hands out tokens, unknown tokens should answer 401.
     */
    public Session session(String token) {
        return sessions.computeIfAbsent(token, Session::new);
    }
}
