package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;
import stubserver.StandInState;

/**
 * The "me" tab of a logged-in user shows the name, the badges of its order counts, its open
 * orders and the banner, as the stand-in counts them from the user's orders; its links open their pages.
 */
@RunWith(BackendRunner.class)
public class AccountCentreJobTest {

    @Test
    public void theMeTabShowsTheUsersNameOrderBadgesOpenOrdersTheBannerAndTheInviteOffer() throws Exception {
        JSONObject login = AccountTests.login("44", "7700900301");
        long userId = login.getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 9001, 1, 1, false, 100101);
        StandInState.addOrder(userId, 9002, 3, 1, false, 100101);
        StandInState.addOrder(userId, 9003, 6, 2, false, 100101);
        StandInState.addOrder(userId, 9004, 4, 1, true, 100101);

        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        host.runUntil(a -> account.tvOrderWaitPayBadge.getVisibility() == View.VISIBLE);

        assertEquals("User 0301", account.tvUsername.getText().toString());
        assertEquals("1", account.tvOrderWaitPayBadge.getText().toString());
        assertEquals("2", account.tvOrderProcessingBadge.getText().toString());
        assertEquals("1", account.tvOrderRefundBadge.getText().toString());
        // The open orders, newest first: one page each, with the strip of tabs for more than one.
        assertEquals(3, account.orderAdapter.getItemCount());
        assertEquals(9003, account.orderAdapter.getItem(0).getOrderId());
        assertEquals("Ready to pick up", account.orderAdapter.getItem(0).getOrderStatusString());
        assertEquals(View.VISIBLE, account.tlAccountOrder.getVisibility());
        assertEquals(View.VISIBLE, account.ivActivityBanner.getVisibility());
        assertTrue(UserConfig.getInstance().hasValidToken());

        // The invite offer, with its reward in the country's currency, opens its page.
        assertEquals("Invite friends and get £5", account.tvActionInviteLabel.getText().toString());
        account.tvActionInviteLabel.performClick();
        String invite = AboutJobTest.openedPage(host);
        assertTrue(invite, invite.startsWith(System.getProperty("market.host") + "/h5/invite"));

        // Help opens the help centre.
        host.top().finish();
        host.runUntil(a -> a instanceof MainActivity);
        account.tvActionHelpLabel.performClick();
        assertTrue(AboutJobTest.get(AboutJobTest.openedPage(host)).contains("<h1>Help</h1>"));
    }

    static AccountFragment account(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment && f.isResumed()) {
                return (AccountFragment) f;
            }
        }
        return null;
    }
}
