/*
 * Backend stand-in (replaces the app's real server, which can't be had here): logging in. It sends
 * SMS codes (there is no SMS gateway, so each message goes to this server's log and to its outbox,
 * which /stand-in/sms shows the way a phone would receive it), checks them at /user/login, keeps
 * users by phone, links WeChat accounts to them, and hands out tokens: one login per user, so a
 * new login ends the session of the one before, whose token then answers code 401.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class LoginEndpoints {

    /** Sends to one phone allowed in a day; the next one is refused with code 5122. */
    static final int SENDS_PER_DAY = 5;
    /** How long a code stays good. */
    static final long CODE_LIFETIME_MS = TimeUnit.MINUTES.toMillis(10);

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/system/sendShortMessage", LoginEndpoints::sendShortMessage);
        routes.put("/system/getParam", LoginEndpoints::getParam);
        routes.put("/user/login", LoginEndpoints::login);
        routes.put("/user/loginOfTripartite", LoginEndpoints::loginOfTripartite);
        routes.put("/user/bindPhoneOfUser", LoginEndpoints::bindPhoneOfUser);
        routes.put("/stand-in/sms", LoginEndpoints::outbox);
    }

    /**
     * Makes a 6-digit code for {areaCode, phone} and "sends" it: written to the log and the outbox.
     * A number that has had SENDS_PER_DAY codes in the last day is refused with code 5122.
     */
    static Object sendShortMessage(Call call) {
        String areaCode = digits(call.body.getString("areaCode"));
        String phone = digits(call.body.getString("phone"));
        if (areaCode.isEmpty() || phone.isEmpty()) {
            throw new StubServer.ApiError(400, "Please enter a valid phone number");
        }
        long now = System.currentTimeMillis();
        long sentToday;
        synchronized (call.state.sms) {
            sentToday = call.state.sms.stream().filter(m -> isTo(m, areaCode, phone)
                    && now - m.getLongValue("sentAt") < TimeUnit.DAYS.toMillis(1)).count();
        }
        if (sentToday >= SENDS_PER_DAY) {
            throw new StubServer.ApiError(5122, "This number has had too many codes today. Please call our customer service.");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String text = "Your login code is " + code + ". It is good for 10 minutes.";
        JSONObject message = new JSONObject(true);
        message.put("areaCode", areaCode);
        message.put("phone", phone);
        message.put("code", code);
        message.put("text", text);
        message.put("sentAt", now);
        message.put("used", false);
        call.state.sms.add(message);
        System.out.println("[stand-in] SMS to +" + areaCode + " " + phone + ": " + text);
        return new JSONObject();
    }

    /** SystemParamBean: the customer-service phone of the caller's country. */
    static Object getParam(Call call) {
        JSONObject phones = call.catalogue.root.getJSONObject("servicePhones");
        return new JSONObject().fluentPut("servicePhone", phones == null ? null : phones.getString(call.country()));
    }

    /** LoginBean for {areaCode, phone, code}: the number's user (made on its first login) and a new token. */
    static Object login(Call call) {
        String areaCode = digits(call.body.getString("areaCode"));
        String phone = digits(call.body.getString("phone"));
        useCode(call, areaCode, phone, call.body.getString("code"));
        boolean isNew = !call.state.users.containsKey(key(areaCode, phone));
        return loginAnswer(call, user(call, areaCode, phone), isNew);
    }

    /**
     * SocialLoginBean for {code, registerWay}. The stand-in can't ask WeChat who the auth code
     * belongs to, so the code stands for the WeChat account itself. A linked account logs its user
     * in; an unlinked one answers code 6065 with the code back, to bind a phone with.
     */
    static Object loginOfTripartite(Call call) {
        String openId = call.body.getString("code");
        if (openId == null || openId.isBlank()) {
            throw new StubServer.ApiError(400, "WeChat authorisation failed");
        }
        for (JSONObject user : call.state.users.values()) {
            if (openId.equals(user.getString("openId"))) {
                return loginAnswer(call, user, false);
            }
        }
        throw new StubServer.ApiError(6065, "Please bind a phone number", new JSONObject().fluentPut("code", openId));
    }

    /**
     * LoginBean for {phone, areaCode, code, phoneCode, registerWay}: checks the SMS code (phoneCode),
     * links the WeChat account (code) to the number's user and logs that user in.
     */
    static Object bindPhoneOfUser(Call call) {
        String areaCode = digits(call.body.getString("areaCode"));
        String phone = digits(call.body.getString("phone"));
        String openId = call.body.getString("code");
        if (openId == null || openId.isBlank()) {
            throw new StubServer.ApiError(400, "WeChat authorisation failed");
        }
        useCode(call, areaCode, phone, call.body.getString("phoneCode"));
        boolean isNew = !call.state.users.containsKey(key(areaCode, phone));
        JSONObject user = user(call, areaCode, phone);
        user.put("openId", openId);
        return loginAnswer(call, user, isNew);
    }

    /** The SMS messages sent to {areaCode?, phone}, oldest first: what that phone has received. */
    static Object outbox(Call call) {
        String areaCode = call.body.getString("areaCode");
        String phone = digits(call.body.getString("phone"));
        List<JSONObject> received = new ArrayList<>();
        synchronized (call.state.sms) {
            for (JSONObject m : call.state.sms) {
                if (phone.equals(m.getString("phone")) && (areaCode == null || digits(areaCode).equals(m.getString("areaCode")))) {
                    received.add(new JSONObject(true).fluentPut("areaCode", m.getString("areaCode"))
                            .fluentPut("phone", m.getString("phone")).fluentPut("text", m.getString("text"))
                            .fluentPut("sentAt", m.getLongValue("sentAt")));
                }
            }
        }
        return new JSONObject().fluentPut("messages", received);
    }

    /** Checks the newest unused code sent to the number within its lifetime, and uses it up. */
    static void useCode(Call call, String areaCode, String phone, String code) {
        long now = System.currentTimeMillis();
        synchronized (call.state.sms) {
            for (int i = call.state.sms.size() - 1; i >= 0; i--) {
                JSONObject m = call.state.sms.get(i);
                if (isTo(m, areaCode, phone)) {
                    if (!m.getBooleanValue("used") && now - m.getLongValue("sentAt") <= CODE_LIFETIME_MS
                            && m.getString("code").equals(code)) {
                        m.put("used", true);
                        return;
                    }
                    break;
                }
            }
        }
        throw new StubServer.ApiError(5121, "The code is wrong or has expired");
    }

    /** The number's user, made when it is first seen. */
    static JSONObject user(Call call, String areaCode, String phone) {
        return call.state.users.computeIfAbsent(key(areaCode, phone), k -> {
            JSONObject user = new JSONObject(true);
            user.put("userId", 10001L + call.state.users.size());
            user.put("userName", "User " + phone.substring(Math.max(0, phone.length() - 4)));
            user.put("userTelphone", phone);
            user.put("pic", null);
            return user;
        });
    }

    /** Opens a session for the user under a new token, ending its earlier one, and answers LoginBean. */
    static JSONObject loginAnswer(Call call, JSONObject user, boolean newRegister) {
        long userId = user.getLongValue("userId");
        String token = UUID.randomUUID().toString().replace("-", "");
        String earlier = call.state.tokensByUser.put(userId, token);
        if (earlier != null) {
            call.state.endedTokens.add(earlier);
        }
        call.state.session(token).userId = userId;
        JSONObject answerUser = new JSONObject(true);
        answerUser.put("userId", userId);
        answerUser.put("userName", user.getString("userName"));
        answerUser.put("userTelphone", user.getString("userTelphone"));
        answerUser.put("pic", user.getString("pic"));
        answerUser.put("newRegister", newRegister);
        return new JSONObject(true).fluentPut("token", token).fluentPut("user", answerUser);
    }

    static boolean isTo(JSONObject message, String areaCode, String phone) {
        return areaCode.equals(message.getString("areaCode")) && phone.equals(message.getString("phone"));
    }

    static String key(String areaCode, String phone) {
        return areaCode + " " + phone;
    }

    /** The digits of a number as typed ("+44" -> "44"); "" for none. */
    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}
