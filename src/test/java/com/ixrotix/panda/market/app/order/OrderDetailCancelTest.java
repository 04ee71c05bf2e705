/*
 * Seeds one order for a freshly logged-in user, opens it from the first row of the order list and
 * cancels it on its details page. The wait conditions carry the logic. The page counts as ready
 * only once the bottom bar holding pay and cancel is visible. The cancel counts as done only once
 * the reloaded fragment shows Cancelled.
 */
package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.order.details.normal.NormalOrderDetailsFragment;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StandInState;

/** Cancelling an unpaid order on its details page: after the prompt the page reloads the order, cancelled, without pay / cancel. */
@RunWith(BackendRunner.class)
public class OrderDetailCancelTest {

    @Test
    public void cancellingOnTheDetailsPageReloadsTheOrderCancelled() throws Exception {
        long userId = AccountTests.login("44", "7700903701").getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 93701, 1, 1, false, 100101);
        AppHost host = AppHost.create();
        OrderViews.openOrderList(host, 1).rvOrderList.getChildAt(0).performClick();
        // Waiting for the bottom bar, not just the fragment, makes sure the cancel button is on
        // screen before it is clicked.
        Activity detail = host.runUntil(a -> OrderViews.shown(a, NormalOrderDetailsFragment.class) != null
                && OrderViews.shown(a, NormalOrderDetailsFragment.class).clOrderDetailsBottom.getVisibility() == View.VISIBLE);

        // Cancel doesn't act at once; it opens the prompt dialog awaited next.
        OrderViews.shown(detail, NormalOrderDetailsFragment.class).tvCancelOrder.performClick();
        // Only the prompt's positive button sends the cancel.
        CartViews.awaitDialog(host, detail, NormalPromptDialogFragment.class).tvNormalPromptPositive.performClick();
        // The fragment is looked up again on each poll, so the wait follows whichever details
        // fragment is shown after the reload.
        host.runUntil(a -> OrderViews.shown(a, NormalOrderDetailsFragment.class) != null
                && "Cancelled".contentEquals(OrderViews.shown(a, NormalOrderDetailsFragment.class).tvOrderStatus.getText()));
        // The fragment is fetched again after the wait instead of reusing an earlier reference, so
        // the asserts read what is shown now.
        NormalOrderDetailsFragment cancelled = OrderViews.shown(detail, NormalOrderDetailsFragment.class);
        assertEquals("Cancelled", cancelled.tvOrderStatus.getText().toString());
        // A cancelled order offers neither pay nor cancel, so the bottom bar is GONE.
        assertEquals(View.GONE, cancelled.clOrderDetailsBottom.getVisibility());
    }
}
