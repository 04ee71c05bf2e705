package com.ixrotix.panda.market.app;

import com.alibaba.fastjson.JSONObject;

import app.user.UserConfig;

/** What the account tests need from outside the app: a user logged in on this device. */
public final class AccountTests {

    private AccountTests() {
    }

    /** Logs the phone in at the stand-in with its SMS code and stores the session as the app does; returns LoginBean. */
    public static JSONObject login(String areaCode, String phone) throws Exception {
        LoginTests.post("/system/sendShortMessage", new JSONObject().fluentPut("areaCode", areaCode).fluentPut("phone", phone).fluentPut("registerWay", 1));
        JSONObject data = LoginTests.post("/user/login", new JSONObject().fluentPut("areaCode", areaCode).fluentPut("phone", phone)
                .fluentPut("code", LoginTests.lastCode(areaCode, phone))).getJSONObject("data");
        JSONObject user = data.getJSONObject("user");
        UserConfig.getInstance().setToken(data.getString("token")).setUserId(user.getLongValue("userId"))
                .setUserName(user.getString("userName")).setUserTelPhone(user.getString("userTelphone")).save();
        return data;
    }
}
