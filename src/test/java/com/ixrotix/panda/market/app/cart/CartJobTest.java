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

/**
 * J19: the cart tab lists the user's goods; ticking, changing a count and deleting go to the stand-in and the list follows.
 */
@RunWith(BackendRunner.class)
public class CartJobTest {

    @Test
    public void theCartTabListsTheGoodsAndTicksCountsAndDeletesThem() {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-j19", 1901,
                new long[] {100101, 1001, 1}, new long[] {100201, 1002, 1});
        CartFragment cart = CartViews.openCartTab(host, main, "Fresh Ginger 200g");
        assertNotNull(CartViews.row(cart, "Pak Choi 300g"));
        assertTrue(cart.tvTotalPrice.getText().toString(), cart.tvTotalPrice.getText().toString().contains("2.20"));
        assertTrue(cart.ivSelectAll.isSelected());

        // One more pak choi.
        View pakChoi = CartViews.row(cart, "Pak Choi 300g");
        pakChoi.findViewById(R.id.iv_add).performClick();
        host.runUntil(a -> "2".equals(CartViews.text(CartViews.row(cart, "Pak Choi 300g"), R.id.tv_result)), 10000);
        host.runUntil(a -> cart.tvTotalPrice.getText().toString().contains("3.45"), 10000);

        // Unticking the ginger takes it out of the total and clears select-all.
        CartViews.row(cart, "Fresh Ginger 200g").findViewById(R.id.iv_selector).performClick();
        host.runUntil(a -> !CartViews.row(cart, "Fresh Ginger 200g").findViewById(R.id.iv_selector).isSelected(), 10000);
        host.runUntil(a -> cart.tvTotalPrice.getText().toString().contains("2.50"), 10000);
        assertFalse(cart.ivSelectAll.isSelected());

        // A long press asks, and "yes" deletes the line.
        CartViews.row(cart, "Fresh Ginger 200g").performLongClick();
        NormalPromptDialogFragment prompt = CartViews.awaitDialog(host, main, NormalPromptDialogFragment.class);
        CartViews.dialogView(prompt).findViewById(R.id.tv_normal_prompt_positive).performClick();
        host.runUntil(a -> CartViews.row(cart, "Fresh Ginger 200g") == null, 10000);
        assertNotNull(CartViews.row(cart, "Pak Choi 300g"));
        host.runUntil(a -> cart.ivSelectAll.isSelected(), 10000);
        assertEquals(View.VISIBLE, cart.clCartBottom.getVisibility());
        assertNull(CartViews.row(cart, "Fresh Ginger 200g"));
    }
}
