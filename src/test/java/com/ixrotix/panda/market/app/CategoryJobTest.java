/*
 * Drives the category tab as a logged-in user: it clicks tab 1 of the bottom bar, waits for the
 * first category's goods, and checks that both category levels show. It then adds a goods to the
 * cart from its row and follows the row's counter and minus icon. Finally it picks another
 * first-level and second-level category to reach a sold-out goods and checks that its card shows a
 * notice in place of the add icon. Before reading views, each step waits with runUntil on a
 * visible text, since loading is asynchronous.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.user.UserConfig;

/**
 * A logged-in user opens the category tab, sees the first-level categories and the goods
 * of the first one grouped by second category, and adds one to the cart from its row; a sold-out goods' card shows
 * its back-in-stock notice.
 */
@RunWith(BackendRunner.class)
public class CategoryJobTest {

    @Test
    public void theCategoryTabShowsCategoriesAndTheFirstCategorysGoodsBySecondCategoryAndAddsToTheCart() {
        UserConfig.getInstance().setToken("token-category-job");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        // Tab 1 is clicked directly, and position 1 is asserted once its goods show.
        bar.getTabList().get(1).performClick();
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Pak Choi 300g"));
        List<String> texts = AppHost.visibleTexts(main);
        assertEquals(1, bar.getCurrentSelectedPosition());
        assertTrue(texts.toString(), texts.contains("Fruit & Veg"));
        assertTrue(texts.toString(), texts.contains("Snacks & Drinks"));
        assertTrue(texts.toString(), texts.contains("Leafy Greens"));
        assertTrue(texts.toString(), texts.contains("Roots & Herbs"));
        assertTrue(texts.toString(), texts.contains("Pak Choi 300g"));

        // The cart controls are looked up inside the row found from the goods name, so icons of
        // other rows are not picked up.
        View row = CartViews.itemOf(CartViews.withText(main.getWindow().getDecorView(), "Pak Choi 300g"));
        // Before the first add the minus icon is hidden.
        assertFalse(row.findViewById(R.id.cart_minus_icon).isShown());
        row.findViewById(R.id.cart_add_icon).performClick();
        // The count appears only after the cart update lands, so the test waits on it instead of
        // asserting right after the click.
        host.runUntil(a -> row.findViewById(R.id.cart_count).isShown());
        assertEquals("1", CartViews.text(row, R.id.cart_count));
        assertTrue(row.findViewById(R.id.cart_minus_icon).isShown());

        // A sold-out goods' card shows its back-in-stock notice instead of "+".
        CartViews.itemOf(CartViews.withText(main.getWindow().getDecorView(), "Noodles & Rice")).performClick();
        // Waiting on a goods of the new first-level category makes sure its second-level list has
        // loaded before "Noodles" is searched for.
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        CartViews.itemOf(CartViews.withText(main.getWindow().getDecorView(), "Noodles")).performClick();
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Wheat Noodles 500g"));
        View soldOut = CartViews.itemOf(CartViews.withText(main.getWindow().getDecorView(), "Wheat Noodles 500g"));
        // The notice view must be shown and the add icon hidden in its place.
        assertTrue(soldOut.findViewById(R.id.tv_rushbuy).isShown());
        assertFalse(soldOut.findViewById(R.id.cart_add_icon).isShown());
    }
}
