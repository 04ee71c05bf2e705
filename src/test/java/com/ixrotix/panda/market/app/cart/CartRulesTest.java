package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The cart's rules: select-all, a count of one going down asks to delete, nothing ticked settles nothing, and
 * restricted goods ask for the age until it is confirmed.
 */
@RunWith(BackendRunner.class)
public class CartRulesTest {

    @Test
    public void selectAllDeleteAtOneNothingTickedAndTheAgePromptUntilConfirmed() throws Exception {
        AppHost host = AppHost.create();
        CartViews.addOnServer("cart-rules", 100701, 1007, 1);
        MainActivity main = CartViews.startWithCart(host, "cart-rules", 1902, new long[] {100201, 1002, 1});
        CartFragment cart = CartViews.openCartTab(host, main, "Plum Wine 750ml");
        host.runUntil(a -> CartViews.row(cart, "Fresh Ginger 200g") != null);

        // Select-all unticks every line: the total is nothing and settling asks to pick goods.
        assertTrue(cart.ivSelectAll.isSelected());
        cart.ivSelectAll.performClick();
        host.runUntil(a -> !cart.ivSelectAll.isSelected() && cart.tvTotalPrice.getText().toString().contains("0.00"));
        assertFalse(CartViews.row(cart, "Fresh Ginger 200g").findViewById(R.id.iv_selector).isSelected());
        cart.tvToSettle.performClick();
        host.runFor(500);
        assertNull(AppHost.nextStarted(500));
        cart.ivSelectAll.performClick();
        host.runUntil(a -> cart.ivSelectAll.isSelected() && cart.tvTotalPrice.getText().toString().contains("13.45"));

        // At one piece, going down asks to delete; "no" keeps the line.
        CartViews.row(cart, "Fresh Ginger 200g").findViewById(R.id.ivDelete).performClick();
        NormalPromptDialogFragment delete = CartViews.awaitDialog(host, main, NormalPromptDialogFragment.class);
        CartViews.dialogView(delete).findViewById(R.id.tv_normal_prompt_negative).performClick();
        host.runFor(500);
        assertNotNull(CartViews.row(cart, "Fresh Ginger 200g"));

        // Restricted goods: one more asks for the age; once confirmed, the next goes straight on.
        CartViews.row(cart, "Plum Wine 750ml").findViewById(R.id.iv_add).performClick();
        NormalPromptDialogFragment age = CartViews.awaitDialog(host, main, NormalPromptDialogFragment.class);
        assertNotNull(age);
        assertEquals("1", CartViews.text(CartViews.row(cart, "Plum Wine 750ml"), R.id.tv_result));
        CartViews.dialogView(age).findViewById(R.id.tv_normal_prompt_positive).performClick();
        host.runUntil(a -> "2".equals(CartViews.text(CartViews.row(cart, "Plum Wine 750ml"), R.id.tv_result)));
        CartViews.row(cart, "Plum Wine 750ml").findViewById(R.id.iv_add).performClick();
        host.runUntil(a -> "3".equals(CartViews.text(CartViews.row(cart, "Plum Wine 750ml"), R.id.tv_result)));
        assertEquals("3", CartViews.text(CartViews.row(cart, "Plum Wine 750ml"), R.id.tv_result));
        assertNull(CartViews.dialog(main.getSupportFragmentManager(), NormalPromptDialogFragment.class));
    }
}
