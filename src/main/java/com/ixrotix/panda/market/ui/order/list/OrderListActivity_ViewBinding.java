/*
 * Binds the order-list activity's tab strip and view pager from its root view and clears them on
 * unbind. Both lookups are required and type-checked by ButterKnife's Utils, which throws if
 * either view is missing or has the wrong type.
 */
package com.ixrotix.panda.market.ui.order.list;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrotix.panda.market.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind().
     */
    public OrderListActivity activity;

    /**
     * Both views must exist in the layout with the expected types, or this constructor throws.
     */
    public OrderListActivity_ViewBinding(OrderListActivity orderListActivity, View view) {
        this.activity = orderListActivity;
        orderListActivity.tlOrderList = Utils.findRequiredViewAsType(view, R.id.tl_order_list, "field 'tlOrderList'", TabLayout.class);
        orderListActivity.vpOrderList = Utils.findRequiredViewAsType(view, R.id.vp_order_list, "field 'vpOrderList'", ViewPager2.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderListActivity orderListActivity = this.activity;
        if (orderListActivity != null) {
            // Clearing the reference first makes a repeated unbind() throw instead of running
            // again.
            this.activity = null;
            orderListActivity.tlOrderList = null;
            orderListActivity.vpOrderList = null;
            return;
        }
        // Reached only on a second unbind() call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
