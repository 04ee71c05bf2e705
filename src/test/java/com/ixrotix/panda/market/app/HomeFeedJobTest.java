package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The home feed, built from the stand-in's cards, shows under the main screen's home tab.
 */
@RunWith(BackendRunner.class)
public class HomeFeedJobTest {

    @Test
    public void theHomeTabShowsTheDeliveryTimeAndTheCardsOfTheStore() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity
                && AppHost.visibleTexts(a).contains("Fruit & Veg"));
        assertTrue(AppHost.visibleTexts(main).contains("Delivery in 30 min"));
        assertTrue(AppHost.visibleTexts(main).contains("Fruit & Veg"));
        // The flash sale card: its title and a running countdown.
        assertTrue(AppHost.visibleTexts(main).contains("Flash sale"));
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().get(0);
        // The new-user card is mapped to its cells, and the last card feeds the "for you" tabs.
        assertNotNull(home.tangramEngine.findCellById("cell_new_user_coupon"));
        assertNotNull(home.tangramEngine.findCellById("cell_new_user_goods"));
    }
}
