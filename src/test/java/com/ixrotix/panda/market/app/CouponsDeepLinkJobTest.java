/*
 * Starts the app as a logged-in user, waits for the main screen, then dispatches the scheme from
 * ProtocolUtils followed by "redPacket" and expects the coupons page to open.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.ui.account.coupon.valid.ValidCouponActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;
import webview.protocol.ProtocolUtils;

/**
 * Deep link: a redPacket link opens my coupons over the page on top.
 */
@RunWith(BackendRunner.class)
public class CouponsDeepLinkJobTest {

    @Test
    public void aRedPacketLinkOpensMyCoupons() {
        UserConfig.getInstance().setToken("account-red-packet-link");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        host.runUntil(a -> a instanceof MainActivity);

        // Building the link from getScheme keeps the test on the scheme the app parses, not on a
        // fixed prefix.
        BaseApplication.getInstance().getDelegate().dispatchUri(ProtocolUtils.getScheme() + "redPacket");
        Activity coupons = host.runUntil(a -> a instanceof ValidCouponActivity);
        // The activity's string form is the failure message, naming the page that opened instead.
        assertTrue(String.valueOf(coupons), coupons instanceof ValidCouponActivity);
    }
}
