package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.activity.LiveDataBus;
import app.user.UserConfig;

/**
 * A session that has ended (the same user logged in on another device) answers 401; the app
 * clears the session and the cart badge, and login is asked for again.
 */
@RunWith(BackendRunner.class)
public class SessionExpiryJobTest {

    @Test
    public void aSessionEndedByALoginElsewhereClearsTheUserAndTheCartBadgeAndTheCartAsksForLoginAgain() throws Exception {
        String token = loginElsewhere("44", "7700900789");
        UserConfig.getInstance().setToken(token).setUserName("User 0789").setUserTelPhone("7700900789").save();
        // The same user logs in on another device, which ends this device's session.
        assertFalse(token.equals(loginElsewhere("44", "7700900789")));

        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        // The start-up calls carry the ended token: the first 401 clears the session and the badge.
        host.runUntil(a -> !UserConfig.getInstance().hasValidToken());

        assertFalse(UserConfig.getInstance().hasValidToken());
        assertEquals("", UserConfig.getInstance().getUserName());
        assertEquals("", UserConfig.getInstance().getUserTelPhone());
        assertEquals(Integer.valueOf(0), LiveDataBus.get("key_cart_count", Integer.class).getValue());
        // Logged out, the cart asks for a login again.
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        bar.getTabList().get(2).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSessionEndedWhileAScreenIsOpenSendsItsNextCallToLogin() throws Exception {
        UserConfig.getInstance().setToken(loginElsewhere("44", "7700900790")).setUserName("User 0790").save();
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        loginElsewhere("44", "7700900790");

        // The address list's own call answers 401: its screen is sent to login two seconds later.
        main.getProgressHost().navigateWithParams("/app/ui/account/address/list/AddressListActivity", new AddressListViewParams(false, 0L));
        host.runUntil(a -> a instanceof AddressListActivity);
        Activity top = host.runUntil(a -> a instanceof LoginActivity);
        assertTrue(top instanceof LoginActivity);
        assertFalse(UserConfig.getInstance().hasValidToken());
    }

    /** Logs the phone in the way another device would: asks for a code, reads the SMS, sends it. */
    static String loginElsewhere(String areaCode, String phone) throws Exception {
        LoginTests.post("/system/sendShortMessage", new JSONObject().fluentPut("areaCode", areaCode).fluentPut("phone", phone).fluentPut("registerWay", 1));
        JSONObject answer = LoginTests.post("/user/login", new JSONObject().fluentPut("areaCode", areaCode).fluentPut("phone", phone)
                .fluentPut("code", LoginTests.lastCode(areaCode, phone)));
        assertEquals(1, answer.getIntValue("code"));
        return answer.getJSONObject("data").getString("token");
    }
}
