/*
 * Logs in through AccountTests and seeds two orders in StandInState, one for the user and one for
 * another user id. While the main screen is up, it dispatches app-scheme links through the
 * application delegate. Each linked page is awaited by its content, because the activity appears
 * before its data or its error. The refund page is matched by its order number, and the foreign
 * order by the toast it shows.
 */
package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.details.OrderDetailActivity;
import com.ixrotix.panda.market.ui.order.details.normal.NormalOrderDetailsFragment;
import com.ixrotix.panda.market.ui.order.refund.details.RefundOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInState;
import webview.protocol.ProtocolUtils;

/**
 * The orderDetail and refundDetail deep links open the user's order and refund record; a link to an order that is
 * not the user's shows the server's refusal and no details.
 */
@RunWith(BackendRunner.class)
public class OrderDeepLinksTest {

    @Test
    public void orderAndRefundLinksOpenTheirDetailsOnlyForTheUsersOwnOrders() throws Exception {
        long userId = AccountTests.login("44", "7700903501").getJSONObject("user").getLongValue("userId");
        // Order 93501 belongs to the logged-in user, so both its order and refund records are
        // theirs.
        StandInState.addOrder(userId, 93501, 4, 2, true, 100101);
        // The second order belongs to userId + 1, so it exists but belongs to someone other than
        // the logged-in user.
        StandInState.addOrder(userId + 1, 93502, 4, 1, false, 100101);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        host.runUntil(a -> a instanceof MainActivity);

        // ProtocolUtils.getScheme() gives the app's link prefix; the delegate routes the prefixed
        // path and its query to the matching page.
        BaseApplication.getInstance().getDelegate().dispatchUri(ProtocolUtils.getScheme() + "refundDetail?specialOrderId=93501");
        // The refund page counts as loaded only once its order number reads GB93501.
        Activity refund = host.runUntil(a -> a instanceof RefundOrderDetailActivity
                && "GB93501".contentEquals(((RefundOrderDetailActivity) a).tvOrderSn.getText()));
        // The refund number shown for order 93501 is RGB93501, the order number with an R in
        // front.
        assertEquals("RGB93501", ((RefundOrderDetailActivity) refund).tvRefundSn.getText().toString());

        BaseApplication.getInstance().getDelegate().dispatchUri(ProtocolUtils.getScheme() + "orderDetail?orderId=93502");
        // For the foreign order the wait is on a toast rather than a fragment, because the refusal
        // arrives as the server's message.
        Activity other = host.runUntil(a -> a instanceof OrderDetailActivity && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This order doesn't exist", ShadowToast.getTextOfLatestToast());
        // No NormalOrderDetailsFragment may be shown for an order that isn't the user's.
        assertNull(OrderViews.shown(other, NormalOrderDetailsFragment.class));
    }
}
