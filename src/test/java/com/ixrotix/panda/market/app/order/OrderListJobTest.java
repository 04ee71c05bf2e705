package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.list.OrderListActivity;
import com.ixrotix.panda.market.ui.order.list.OrderListFragment;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StandInState;

/**
 * J30: "all orders" in the account centre lists the user's orders, newest first; an unpaid one counts down and is
 * cancelled from its row after the prompt.
 */
@RunWith(BackendRunner.class)
public class OrderListJobTest {

    @Test
    public void theOrderListShowsTheOrdersCountsDownTheUnpaidOneAndCancelsIt() throws Exception {
        long userId = AccountTests.login("44", "7700903001").getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 93001, 4, 1, false, 100101);
        StandInState.addOrder(userId, 93002, 1, 1, false, 100201);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity, 20000);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        bar.getTabList().get(3).performClick();
        host.runUntil(a -> account(main) != null && account(main).tvOrderWaitPayBadge.getVisibility() == View.VISIBLE, 10000);
        account(main).clOrderAllContainer.performClick();

        OrderListActivity list = (OrderListActivity) host.runUntil(a -> a instanceof OrderListActivity
                && page(a) != null && page(a).orderAdapter.getItemCount() == 2 && page(a).rvOrderList.getChildCount() > 0, 20000);
        OrderListFragment page = page(list);
        assertEquals(93002, page.orderAdapter.getItem(0).getOrderId());
        View unpaid = page.rvOrderList.getChildAt(0);
        assertEquals("Awaiting payment", text(unpaid, R.id.tv_order_status));
        host.runUntil(a -> text(unpaid, R.id.tv_order_countdown).matches(".*\\d\\d:\\d\\d.*"), 5000);
        assertTrue(text(unpaid, R.id.tv_order_countdown), text(unpaid, R.id.tv_order_countdown).matches(".*\\d\\d:\\d\\d.*"));
        assertEquals("Complete", page.orderAdapter.getItem(1).getOrderStatusStringNew());

        unpaid.findViewById(R.id.tv_cancel_order).performClick();
        NormalPromptDialogFragment prompt = CartViews.awaitDialog(host, list, NormalPromptDialogFragment.class);
        prompt.tvNormalPromptPositive.performClick();
        host.runUntil(a -> "Cancelled".equals(page.orderAdapter.getItem(0).getOrderStatusStringNew()), 10000);
        assertEquals("Cancelled", page.orderAdapter.getItem(0).getOrderStatusStringNew());
    }

    static OrderListFragment page(android.app.Activity activity) {
        for (androidx.fragment.app.Fragment f : ((OrderListActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.isResumed()) {
                return (OrderListFragment) f;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static AccountFragment account(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment && f.isResumed()) {
                return (AccountFragment) f;
            }
        }
        return null;
    }
}
