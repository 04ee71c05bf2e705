package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * For a guest: the "me" tab asks to log in, shows no order badges or orders, still shows the
 * banner, and its name leads to the login page.
 */
@RunWith(BackendRunner.class)
public class AccountCentreGuestTest {

    @Test
    public void aGuestSeesTheLoginPromptAndTheBannerButNoOrders() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        host.runUntil(a -> account.ivActivityBanner.getVisibility() == View.VISIBLE);

        assertEquals("Log in / Sign up", account.tvUsername.getText().toString());
        assertEquals(View.VISIBLE, account.ivActivityBanner.getVisibility());
        assertEquals(View.GONE, account.tvOrderWaitPayBadge.getVisibility());
        assertEquals(View.GONE, account.tvOrderProcessingBadge.getVisibility());
        assertEquals(View.GONE, account.vpAccountOrder.getVisibility());
        account.tvUsername.performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
