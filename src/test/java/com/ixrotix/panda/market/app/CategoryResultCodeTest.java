/*
 * Opens the switch-location page over the main screen and dispatches a category link. It checks
 * that the page finishes with result code 1011 and control returns to the same main activity. That
 * activity's category tab must then show the goods of category 2 rather than those of the first
 * category.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.account.address.location.switches.SwitchLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.user.UserConfig;

/**
 * A category link that arrives while another page is on top closes it with result code 1011,
 * and the main screen shows that category.
 */
@RunWith(BackendRunner.class)
public class CategoryResultCodeTest {

    @Test
    public void aCategoryLinkOverAnotherPageReturnsToMainWith1011AndShowsTheCategory() {
        UserConfig.getInstance().setToken("token-category-1011");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        // Tapping the home location label is how the test puts another page on top of the main
        // screen.
        main.findViewById(R.id.tv_home_location).performClick();
        Activity page = host.runUntil(a -> a instanceof SwitchLocationActivity);
        assertTrue(page instanceof SwitchLocationActivity);

        BaseApplication.getInstance().getDelegate().dispatchUri("app://category?categoryId=2");
        // Waiting for the very same main instance shows the app returned to it rather than opening
        // a new main screen.
        host.runUntil(a -> a == main);
        assertTrue(page.isFinishing());
        // The shadow reads the result code the page set before finishing.
        assertEquals(1011, org.robolectric.Shadows.shadowOf(page).getResultCode());
        // Goods load after the return, so the tab is checked only once a category 2 goods is
        // visible.
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        assertEquals(1, bar.getCurrentSelectedPosition());
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Jasmine Rice 5kg"));
        assertFalse(texts.toString(), texts.contains("Pak Choi 300g"));
    }
}
