/*
 * Seeds a fresh user with 100 orders of status 1 and one each of status 4 and 5, then opens the me
 * tab to check the badge rules.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixrotix.panda.market.ui.account.main.AccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StandInState;

/**
 * The badges of the "me" tab: more than 99 orders show "99+", a count of none hides its
 * badge; complete and cancelled orders are not among the open ones.
 */
@RunWith(BackendRunner.class)
public class AccountCentreBadgeRulesTest {

    @Test
    public void overNinetyNineShowsNinetyNinePlusAndNoneHidesTheBadge() throws Exception {
        long userId = AccountTests.login("44", "7700900308").getJSONObject("user").getLongValue("userId");
        // 100 orders, one more than 99, so the wait-pay badge must cap at 99+.
        for (int i = 0; i < 100; i++) {
            StandInState.addOrder(userId, 8000 + i, 1, 1, false, 100101);
        }
        StandInState.addOrder(userId, 8100, 4, 1, false, 100101);
        StandInState.addOrder(userId, 8101, 5, 1, false, 100101);

        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        // The badges fill in after the tab opens, so wait for one before reading any.
        host.runUntil(a -> account.tvOrderWaitPayBadge.getVisibility() == View.VISIBLE);

        assertEquals("99+", account.tvOrderWaitPayBadge.getText().toString());
        // The status 4 and 5 orders leave the processing and refund badges hidden.
        assertEquals(View.GONE, account.tvOrderProcessingBadge.getVisibility());
        assertEquals(View.GONE, account.tvOrderRefundBadge.getVisibility());
        // The list still holds all 100 status-1 orders; the cap applies only to the badge.
        assertEquals(100, account.orderAdapter.getItemCount());
    }
}
