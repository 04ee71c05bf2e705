package com.ixrotix.panda.market.app.order;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.LoginTests;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.order.list.OrderListActivity;
import com.ixrotix.panda.market.ui.order.list.OrderListFragment;

/** Test helpers of the order jobs: the account centre in London, the shown page of the order list, a fragment of a page. */
final class OrderViews {

    private OrderViews() {
    }

    /** Starts the app in London and opens the "me" tab of the logged-in user. */
    static AccountFragment openAccount(AppHost host) {
        return AccountTests.openAccountTab(host.locateAt(51.5033, -0.1196));
    }

    /** Opens all orders from the account centre and waits for this many rows. */
    static OrderListFragment openOrderList(AppHost host, int orders) {
        openAccount(host).clOrderAllContainer.performClick();
        Activity list = host.runUntil(a -> a instanceof OrderListActivity && shown(a, OrderListFragment.class) != null
                && shown(a, OrderListFragment.class).orderAdapter.getItemCount() == orders
                && shown(a, OrderListFragment.class).rvOrderList.getChildCount() > 0);
        return shown(list, OrderListFragment.class);
    }

    /** The resumed fragment of this type in the activity or its fragments, or null. */
    static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        return activity instanceof FragmentActivity ? shown(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type) : null;
    }

    private static <T extends Fragment> T shown(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? shown(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The store's / courier's next step for the order (the stand-in's /stand-in/order/advance); the envelope. */
    static JSONObject advance(long orderId) throws Exception {
        return LoginTests.post("/stand-in/order/advance", new JSONObject().fluentPut("orderId", orderId));
    }
}
