/*
 * Sets the checked cart line to 50 pieces and settles through the cart's view model, not the
 * settle button, so the short-stock answer brings up CartPromptDialogFragment. Going on from the
 * prompt opens CheckoutActivity with the count cut to the stock left.
 */
package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;
import com.ixrotix.panda.market.ui.account.cart.prompt.CartPromptDialogFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Settling more pieces than the stock: the prompt lists the goods with the stock left, and going on settles the stock.
 */
@RunWith(BackendRunner.class)
public class SettleShortStockTest {

    @Test
    public void moreThanTheStockIsPromptedAndGoingOnChecksOutWhatIsLeft() {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-short", 2002, new long[] {100101, 1001, 1});
        CartFragment cart = CartViews.openCartTab(host, main, "Pak Choi 300g");

        // The line asks for 50 pieces while 40 are left.
        List<NormalShopCartListBean> lines = cart.getViewModelInstance().getCheckedItems();
        // The lines from getCheckedItems are changed in place and the same list goes to
        // settleCart, so 50 is the count that gets settled.
        lines.get(0).setGoodsCount(50);
        cart.getViewModelInstance().settleCart(lines);
        CartPromptDialogFragment prompt = CartViews.awaitDialog(host, main, CartPromptDialogFragment.class);
        View window = CartViews.dialogView(prompt);
        // The stock text arrives after the dialog shows, hence the wait.
        host.runUntil(a -> CartViews.withText(window, "Only 40 left") != null);
        assertTrue(CartViews.withText(window, "Pak Choi 300g") != null);

        // 40 x 1.25 = 50.00 reaches the biggest delivery-fee discount: 50.00 to pay.
        window.findViewById(R.id.tv_cart_prompt_positive).performClick();
        // The wait includes the amount, so the assertions run only once the total reads 50.00, not
        // merely once the page is on top.
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).tvOrderAmount.getText().toString().contains("50.00"));
        // The count text is passed as the message, so a failure shows what the page said.
        assertTrue(checkout.tvCheckoutGoodsCount.getText().toString(), checkout.tvCheckoutGoodsCount.getText().toString().contains("40"));
    }
}
