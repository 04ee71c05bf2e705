/*
 * Logs in, seeds two orders and opens the order list through OrderViews.openOrderList with 2. It
 * then checks the ordering, the live countdown and cancelling from a row. The row view unpaid is
 * captured once and read again after later waits. The cancel result is read from the adapter, not
 * from that row.
 */
package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.order.list.OrderListFragment;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StandInState;

/**
 * "all orders" in the account centre lists the user's orders, newest first; an unpaid one counts down and is
 * cancelled from its row after the prompt.
 */
@RunWith(BackendRunner.class)
public class OrderListJobTest {

    @Test
    public void theOrderListShowsTheOrdersCountsDownTheUnpaidOneAndCancelsIt() throws Exception {
        long userId = AccountTests.login("44", "7700903001").getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 93001, 4, 1, false, 100101);
        StandInState.addOrder(userId, 93002, 1, 1, false, 100201);
        AppHost host = AppHost.create();
        OrderListFragment page = OrderViews.openOrderList(host, 2);

        // 93002 was added after 93001 and is item 0, so the list shows the newest first.
        assertEquals(93002, page.orderAdapter.getItem(0).getOrderId());
        // The first child row is the one bound to 93002, the unpaid order.
        View unpaid = page.rvOrderList.getChildAt(0);
        assertEquals("Awaiting payment", CartViews.text(unpaid, R.id.tv_order_status));
        // The regex waits until the countdown contains a pair of two-digit groups such as 14:59,
        // meaning it has started ticking.
        host.runUntil(a -> CartViews.text(unpaid, R.id.tv_order_countdown).matches(".*\\d\\d:\\d\\d.*"));
        assertTrue(CartViews.text(unpaid, R.id.tv_order_countdown), CartViews.text(unpaid, R.id.tv_order_countdown).matches(".*\\d\\d:\\d\\d.*"));
        // Item 1 is the order seeded first, and the adapter gives it the status Complete.
        assertEquals("Complete", page.orderAdapter.getItem(1).getOrderStatusStringNew());

        // Cancelling from the row also goes through the prompt first.
        unpaid.findViewById(R.id.tv_cancel_order).performClick();
        NormalPromptDialogFragment prompt = CartViews.awaitDialog(host, page.getActivity(), NormalPromptDialogFragment.class);
        prompt.tvNormalPromptPositive.performClick();
        // Cancellation is confirmed through the adapter's first item, which must turn Cancelled.
        host.runUntil(a -> "Cancelled".equals(page.orderAdapter.getItem(0).getOrderStatusStringNew()));
        assertEquals("Cancelled", page.orderAdapter.getItem(0).getOrderStatusStringNew());
    }
}
