package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.order.refund.details.RefundOrderDetailActivity;
import com.ixrotix.panda.market.ui.order.refund.list.RefundOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubserver.StandInState;

/**
 * The account centre's refunds entry lists the user's refund and compensation records, newest first, and a
 * record opens its details with the order it refers to.
 */
@RunWith(BackendRunner.class)
public class RefundJobTest {

    @Test
    public void theRefundRecordsListAndOpenTheirDetails() throws Exception {
        long userId = AccountTests.login("44", "7700903201").getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 93201, 4, 1, true, 100101);
        StandInState.addOrder(userId, 93202, 4, 1, true, 100101);
        AppHost host = AppHost.create();
        OrderViews.openAccount(host).clOrderRefundContainer.performClick();

        RefundOrderListActivity list = (RefundOrderListActivity) host.runUntil(a -> a instanceof RefundOrderListActivity
                && ((RefundOrderListActivity) a).rvRefundOrderList.getChildCount() > 0);
        assertEquals(2, list.orderAdapter.getItemCount());
        // The newer record is a compensation of half the goods (1.25), the older a refund of all of them.
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("£0.63"));
        assertEquals("Refund to original payment", CartViews.text(list.rvRefundOrderList.getChildAt(0), R.id.tv_lab));
        assertEquals("1.25", list.orderAdapter.getItem(1).getTotalRefundAmount());

        list.rvRefundOrderList.getChildAt(0).performClick();
        Activity detail = host.runUntil(a -> a instanceof RefundOrderDetailActivity
                && "GB93202".contentEquals(((RefundOrderDetailActivity) a).tvOrderSn.getText()));
        assertTrue(AppHost.visibleTexts(detail).toString(), detail instanceof RefundOrderDetailActivity);
        assertEquals("RGB93202", ((RefundOrderDetailActivity) detail).tvRefundSn.getText().toString());
        // The page shows the record: its numbers and its goods, laid out with a size.
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Pak Choi 300g"));
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).containsAll(List.of("GB93202", "RGB93202", "Pak Choi 300g")));
        assertTrue(((RefundOrderDetailActivity) detail).tvOrderSn.getHeight() > 0 && ((RefundOrderDetailActivity) detail).rvGoodsList.getHeight() > 0);
    }
}
