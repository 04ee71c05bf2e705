package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.activity.LiveDataBus;

/**
 * The main screen, its four tabs and the cart badge; the cart tab asks a guest to log in.
 */
@RunWith(BackendRunner.class)
public class MainJobTest {

    @Test
    public void theMainScreenHasFourTabsOpensOnHomeBadgesTheCartAndGatesItForAGuest() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        assertEquals(4, bar.getTabList().size());
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertTrue(((MainActivity) main).getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);

        LiveDataBus.get("key_cart_count", Integer.class).postValue(3);
        host.step();
        assertTrue(AppHost.visibleTexts(main).contains("3"));

        // A guest who taps the cart tab is asked to log in, and the tab stays on home.
        bar.getTabList().get(2).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals(0, bar.getCurrentSelectedPosition());
    }
}
