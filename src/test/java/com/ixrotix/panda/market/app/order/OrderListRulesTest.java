/*
 * Checks the order list's refusals and the to-pay filter for one logged-in user with two seeded
 * orders. The first row of the all-orders list shows the order with status Complete, and the test
 * tries cancel and pay on it. It then selects the second tab and waits for its fragment. Last, it
 * opens a payment on the server with LoginTests.post and pays again from the app. The login result
 * is kept whole, because its token is needed for that server call.
 */
package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.LoginTests;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.order.list.OrderListActivity;
import com.ixrotix.panda.market.ui.order.list.OrderListFragment;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInState;

/**
 * The order list's rules: a completed order can't be cancelled (the server refuses, the list keeps it) nor paid (no
 * payment page), the "to pay" tab lists only the unpaid orders, and paying an order whose payment is not confirmed
 * asks first.
 */
@RunWith(BackendRunner.class)
public class OrderListRulesTest {

    @Test
    public void aCompletedOrderIsNeitherCancelledNorPaidTheToPayTabListsOnlyUnpaidOrdersAndAnOpenPaymentAsksFirst() throws Exception {
        // The full login response is kept; its user id and its token are both used below.
        JSONObject login = AccountTests.login("44", "7700903601");
        long userId = login.getJSONObject("user").getLongValue("userId");
        // 93601 is the order that later appears alone in the second tab.
        StandInState.addOrder(userId, 93601, 1, 1, false, 100201);
        StandInState.addOrder(userId, 93602, 4, 1, false, 100101);
        AppHost host = AppHost.create();
        // OrderViews.openOrderList with 2 opens the list whose first row is the completed order.
        OrderListFragment all = OrderViews.openOrderList(host, 2);
        // 93602 was added last, so it is first in the newest-first list; its row reads Complete.
        View done = all.rvOrderList.getChildAt(0);
        assertEquals("Complete", CartViews.text(done, R.id.tv_order_status));

        // A completed order still shows the prompt. The refusal comes back from the server as a
        // toast, and the adapter item keeps the status Complete.
        done.findViewById(R.id.tv_cancel_order).performClick();
        CartViews.awaitDialog(host, all.getActivity(), NormalPromptDialogFragment.class).tvNormalPromptPositive.performClick();
        host.runUntil(a -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This order can no longer be cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("Complete", all.orderAdapter.getItem(0).getOrderStatusStringNew());

        // Paying a completed order starts nothing: after host.runFor(1500), nextStarted(500)
        // returns null.
        done.findViewById(R.id.tv_pay).performClick();
        host.runFor(1500);
        assertNull(AppHost.nextStarted(500));

        OrderListActivity list = (OrderListActivity) all.getActivity();
        // Selecting tab 1 shows a new OrderListFragment. The wait compares it against all and
        // requires items, so the filtered list has loaded before it is read.
        list.tlOrderList.getTabAt(1).select();
        // The wait re-reads the shown fragment on each poll, because the tab switch replaces it.
        host.runUntil(a -> OrderViews.shown(a, OrderListFragment.class) != all
                && OrderViews.shown(a, OrderListFragment.class).orderAdapter.getItemCount() > 0);
        OrderListFragment unpaid = OrderViews.shown(list, OrderListFragment.class);
        assertEquals(1, unpaid.orderAdapter.getItemCount());
        assertEquals(93601, unpaid.orderAdapter.getItem(0).getOrderId());

        // A payment of it was opened (Alipay) and not confirmed: paying again asks first, then opens the payment page.
        LoginTests.post("/payment/payment", new JSONObject().fluentPut("orderId", 93601).fluentPut("payWayId", 3)
                .fluentPut("channelType", "alipay"), login.getString("token"));
        // The payment opened just above, on the server with the user's token, is left unconfirmed.
        // So this pay click first gets the prompt that is awaited next.
        unpaid.rvOrderList.getChildAt(0).findViewById(R.id.tv_pay).performClick();
        // Only the prompt's positive button goes on to the payment page.
        CartViews.awaitDialog(host, list, NormalPromptDialogFragment.class).tvNormalPromptPositive.performClick();
        // The top activity is the failure message, so a failure shows which page was reached.
        assertTrue(String.valueOf(host.top()), host.runUntil(a -> a instanceof PaymentActivity) instanceof PaymentActivity);
    }
}
