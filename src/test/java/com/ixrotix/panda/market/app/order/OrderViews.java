package com.ixrotix.panda.market.app.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.list.OrderListActivity;
import com.ixrotix.panda.market.ui.order.list.OrderListFragment;

/** Test helpers of the order jobs: the account centre's entries, the shown page of the order list, a fragment of a page. */
final class OrderViews {

    private OrderViews() {
    }

    /** Starts the app in London and opens the "me" tab of the logged-in user. */
    static AccountFragment openAccount(AppHost host) {
        host.locateAt(51.5033, -0.1196).launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity, 20000);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        bar.getTabList().get(3).performClick();
        host.runUntil(a -> shown(a, AccountFragment.class) != null
                && shown(a, AccountFragment.class).clOrderAllContainer.getVisibility() == View.VISIBLE, 10000);
        return shown(main, AccountFragment.class);
    }

    /** Opens all orders from the account centre and waits for this many rows. */
    static OrderListFragment openOrderList(AppHost host, int orders) {
        openAccount(host).clOrderAllContainer.performClick();
        Activity list = host.runUntil(a -> a instanceof OrderListActivity && shown(a, OrderListFragment.class) != null
                && shown(a, OrderListFragment.class).orderAdapter.getItemCount() == orders
                && shown(a, OrderListFragment.class).rvOrderList.getChildCount() > 0, 20000);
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

    /** The store's / courier's next step for the order, asked of the stand-in over HTTP (/stand-in/order/advance); the envelope. */
    static JSONObject advance(long orderId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("market.host") + "/stand-in/order/advance").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"orderId\":" + orderId + "}").getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
