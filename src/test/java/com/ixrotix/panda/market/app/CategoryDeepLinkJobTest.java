/*
 * Logs in by token, launches the app at a fixed location and waits for the main screen, then sends
 * a category link through the application delegate. It checks that the main screen switches to the
 * category tab and shows only that category's goods, which come from the stub backend
 * BackendRunner starts.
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

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.user.UserConfig;

/**
 * A link app://category?categoryId= handed to the app's deep-link dispatcher while the main
 * screen is on top shows the category tab on that category.
 */
@RunWith(BackendRunner.class)
public class CategoryDeepLinkJobTest {

    @Test
    public void aCategoryLinkOnTheMainScreenOpensTheCategoryTabOnTheLinkedCategory() {
        // The token is set before launch so the first screens load as a logged-in user.
        UserConfig.getInstance().setToken("token-category-link");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);

        // The link is dispatched only after the main screen is on top, which is the case this test
        // covers.
        BaseApplication.getInstance().getDelegate().dispatchUri("app://category?categoryId=3");
        // Loading is asynchronous, so the test waits until a goods of category 3 is visible before
        // reading the bar.
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Prawn Crackers 60g"));
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        // Position 1 is the category tab, the same index CategoryJobTest clicks.
        assertEquals(1, bar.getCurrentSelectedPosition());
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Prawn Crackers 60g"));
        // A goods of the first category must be absent, showing the link replaced the default
        // selection.
        assertFalse(texts.toString(), texts.contains("Pak Choi 300g"));
    }
}
