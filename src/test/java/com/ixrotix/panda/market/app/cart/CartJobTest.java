package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StandInState;

/**
 * The cart tab lists the user's goods; ticking, changing a count and deleting go to the stand-in and the list follows,
 * and so does the discount banner, which counts the ticked goods that can be bought.
 */
@RunWith(BackendRunner.class)
public class CartJobTest {

    @Test
    public void theCartTabListsTheGoodsAndTicksCountsAndDeletesThem() throws Exception {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-list", 1901,
                new long[] {100101, 1001, 1}, new long[] {100201, 1002, 1});
        // Dumplings (3.60) of the catalogue's further goods, and noodles that sold out after they were added.
        CartViews.addOnServer("cart-list", 100801, 1008, 1);
        StandInState.putInCart("cart-list", 100401, 1);
        CartFragment cart = CartViews.openCartTab(host, main, "Fresh Ginger 200g");
        assertNotNull(CartViews.row(cart, "Pak Choi 300g"));
        assertTrue(cart.tvTotalPrice.getText().toString(), cart.tvTotalPrice.getText().toString().contains("5.80"));
        assertTrue(cart.ivSelectAll.isSelected());

        // One more pak choi.
        View pakChoi = CartViews.row(cart, "Pak Choi 300g");
        pakChoi.findViewById(R.id.iv_add).performClick();
        host.runUntil(a -> "2".equals(CartViews.text(CartViews.row(cart, "Pak Choi 300g"), R.id.tv_result)));
        host.runUntil(a -> cart.tvTotalPrice.getText().toString().contains("7.05"));

        // Unticking the ginger takes it out of the total and clears select-all.
        CartViews.row(cart, "Fresh Ginger 200g").findViewById(R.id.iv_selector).performClick();
        host.runUntil(a -> !CartViews.row(cart, "Fresh Ginger 200g").findViewById(R.id.iv_selector).isSelected());
        host.runUntil(a -> cart.tvTotalPrice.getText().toString().contains("6.10"));
        assertFalse(cart.ivSelectAll.isSelected());
        // The banner counts the ticked 6.10, not the ginger nor the sold-out noodles: £13.90 to the first offer.
        host.runUntil(a -> AppHost.visibleTexts(main).contains("Buy £13.90 more for £2 off"));
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("Buy £13.90 more for £2 off"));

        // A long press asks, and "yes" deletes the line.
        CartViews.row(cart, "Fresh Ginger 200g").performLongClick();
        NormalPromptDialogFragment prompt = CartViews.awaitDialog(host, main, NormalPromptDialogFragment.class);
        CartViews.dialogView(prompt).findViewById(R.id.tv_normal_prompt_positive).performClick();
        host.runUntil(a -> CartViews.row(cart, "Fresh Ginger 200g") == null);
        assertNotNull(CartViews.row(cart, "Pak Choi 300g"));
        host.runUntil(a -> cart.ivSelectAll.isSelected());
        assertEquals(View.VISIBLE, cart.clCartBottom.getVisibility());
        assertNull(CartViews.row(cart, "Fresh Ginger 200g"));
    }
}
