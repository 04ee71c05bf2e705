package com.ixrotix.panda.market.app;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;

import app.user.UserConfig;

/** What the account tests need: a user logged in on this device, and the "me" tab open. */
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

    /** Launches the app on the host and opens the "me" tab of the main screen; returns its page once it is shown. */
    public static AccountFragment openAccountTab(AppHost host) {
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        bar.getTabList().get(3).performClick();
        host.runUntil(a -> AccountCentreJobTest.account(main) != null);
        return AccountCentreJobTest.account(main);
    }
}
