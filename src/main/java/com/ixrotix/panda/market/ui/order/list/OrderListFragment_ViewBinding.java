/*
 * Binds the order-list fragment's list, refresh layout and empty view from its root view, and
 * nulls them on unbind. All three lookups are required and type-checked by ButterKnife's Utils, so
 * a missing or mistyped view makes construction throw.
 */
package com.ixrotix.panda.market.ui.order.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind().
     */
    public OrderListFragment fragment;

    /**
     * After this returns, the fragment's refresh layout is set, which getProgressDelegate relies
     * on when it builds its helper.
     */
    public OrderListFragment_ViewBinding(OrderListFragment orderListFragment, View view) {
        this.fragment = orderListFragment;
        orderListFragment.rvOrderList = Utils.findRequiredViewAsType(view, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        orderListFragment.srlOrderList = Utils.findRequiredViewAsType(view, R.id.srl_order_list, "field 'srlOrderList'", SmartRefreshLayout.class);
        orderListFragment.clEmpty = Utils.findRequiredViewAsType(view, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderListFragment orderListFragment = this.fragment;
        // A null reference means the bindings were already cleared, which leads to the exception
        // below.
        if (orderListFragment != null) {
            this.fragment = null;
            orderListFragment.rvOrderList = null;
            orderListFragment.srlOrderList = null;
            orderListFragment.clEmpty = null;
            return;
        }
        // Thrown when unbind() is called again after the fields were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
