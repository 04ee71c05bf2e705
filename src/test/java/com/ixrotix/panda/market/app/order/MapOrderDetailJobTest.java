package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.order.details.map.MapOrderDetailsFragment;
import com.ixrotix.panda.market.ui.order.details.normal.NormalOrderDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInState;

/**
 * On the way: once the store sends a paid delivery order out, its details show the courier on the map (the page
 * polls the courier's place), the courier can be called, and when the order is delivered the page turns to the
 * normal details.
 */
@RunWith(BackendRunner.class)
public class MapOrderDetailJobTest {

    @Test
    public void anOrderOnTheWayShowsTheCourierUntilItIsDelivered() throws Exception {
        long userId = AccountTests.login("44", "7700903401").getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 93401, 2, 1, false, 100101);
        assertEquals(1, OrderViews.advance(93401).getIntValue("code"));
        AppHost host = AppHost.create();
        OrderViews.openOrderList(host, 1).rvOrderList.getChildAt(0).performClick();

        Activity detail = host.runUntil(a -> OrderViews.shown(a, MapOrderDetailsFragment.class) != null
                && OrderViews.shown(a, MapOrderDetailsFragment.class).symbolManager != null
                && !OrderViews.shown(a, MapOrderDetailsFragment.class).symbolManager.getAnnotations().isEmpty());
        MapOrderDetailsFragment map = OrderViews.shown(detail, MapOrderDetailsFragment.class);
        assertEquals("On the way", map.tvOrderStatus.getText().toString());
        assertEquals(2, map.symbolManager.getAnnotations().size());

        // The phone's dialer: the host installs only the app.
        AppHost.installApp("com.example.dialer", Intent.ACTION_DIAL, "tel");
        map.tvContactDeliveryman.performClick();
        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+447700900777", call.getDataString());

        assertEquals(1, OrderViews.advance(93401).getIntValue("code"));
        Activity done = host.runUntil(a -> OrderViews.shown(a, NormalOrderDetailsFragment.class) != null);
        assertEquals("Complete", OrderViews.shown(done, NormalOrderDetailsFragment.class).tvOrderStatus.getText().toString());
    }
}
