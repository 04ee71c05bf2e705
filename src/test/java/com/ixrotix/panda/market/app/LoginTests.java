package com.ixrotix.panda.market.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the login tests need from outside the app: the SMS a phone has received (the stand-in's
 * outbox, as a phone would show it), and calls made as another device would make them.
 */
public final class LoginTests {

    private LoginTests() {
    }

    /** The code in the newest SMS that the phone has received. */
    public static String lastCode(String areaCode, String phone) throws IOException {
        JSONArray messages = post("/stand-in/sms", new JSONObject().fluentPut("areaCode", areaCode).fluentPut("phone", phone))
                .getJSONObject("data").getJSONArray("messages");
        String text = messages.getJSONObject(messages.size() - 1).getString("text");
        Matcher code = Pattern.compile("\\b(\\d{6})\\b").matcher(text);
        if (!code.find()) {
            throw new IllegalStateException("No code in: " + text);
        }
        return code.group(1);
    }

    /** Posts a JSON body to the stand-in as the app does; returns the envelope. */
    public static JSONObject post(String path, JSONObject body) throws IOException {
        return post(path, body, null);
    }

    static JSONObject post(String path, JSONObject body, String token) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("market.host") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            http.setRequestProperty("authorization", token);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
