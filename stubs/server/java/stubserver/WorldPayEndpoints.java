/*
 * Stand-in for WorldPay's token service (POST /v1/tokens; the real one, api.worldpay.com, can't be had here),
 * served under /worldpay/ on the backend stand-in's port. The add-card page sends the card with a client key and
 * gets back raw JSON (no envelope): a token with the card's details, or {httpStatusCode, customCode, message} with
 * that HTTP status. It refuses by default, as the real service refuses the app's placeholder client key; only a
 * test's own call to /stand-in/worldpay {"accept": true} makes it hand out tokens, and then for valid card numbers.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class WorldPayEndpoints {

    private WorldPayEndpoints() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/stand-in/worldpay", call -> {
            call.state.worldPayAccepts = call.body.getBooleanValue("accept");
            return new JSONObject();
        });
    }

    /** POST /worldpay/v1/tokens {reusable, paymentMethod{type, name, expiryMonth, expiryYear, cardNumber, cvc}, clientKey}. */
    static void tokens(HttpExchange ex, Catalogue catalogue, State state, String baseUrl) throws IOException {
        try (ex) {
            JSONObject body = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject card = body == null ? null : body.getJSONObject("paymentMethod");
            String number = card == null ? null : card.getString("cardNumber");
            JSONObject answer = new JSONObject(true);
            if (!state.worldPayAccepts) {
                answer.fluentPut("httpStatusCode", 401).fluentPut("customCode", "UNAUTHORIZED").fluentPut("message", "Unauthorized Access");
            } else if (number == null || !number.matches("\\d{12,19}") || !luhn(number)) {
                answer.fluentPut("httpStatusCode", 400).fluentPut("customCode", "BAD_REQUEST").fluentPut("message", "Invalid card number");
            } else {
                // The issuing country: the caller's, as the stand-in knows no card ranges.
                String country = new Call("/worldpay/v1/tokens", ex.getRequestHeaders(), body, catalogue, state, baseUrl).country();
                answer.put("token", "TEST_SU_" + UUID.randomUUID());
                answer.put("reusable", body.getBooleanValue("reusable"));
                answer.put("paymentMethod", new JSONObject(true).fluentPut("type", "ObfuscatedCard").fluentPut("name", card.getString("name"))
                        .fluentPut("expiryMonth", card.getIntValue("expiryMonth")).fluentPut("expiryYear", card.getIntValue("expiryYear"))
                        .fluentPut("maskedCardNumber", "**** **** **** " + number.substring(number.length() - 4)).fluentPut("countryCode", country));
            }
            byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(answer.containsKey("token") ? 200 : answer.getIntValue("httpStatusCode"), bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** The Luhn check digit test that card numbers pass. */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        return sum % 10 == 0;
    }
}
