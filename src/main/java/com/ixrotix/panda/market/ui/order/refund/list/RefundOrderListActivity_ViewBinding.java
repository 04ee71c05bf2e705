/*
 * Connects the activity's two view fields to views in a source layout. The constructor looks up
 * each view by id and fails if it is missing or has the wrong type. unbind clears both fields and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.ixrotix.panda.market.ui.order.refund.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefundOrderListActivity_ViewBinding implements Unbinder {
    public RefundOrderListActivity target;

    public RefundOrderListActivity_ViewBinding(RefundOrderListActivity target, View source) {
        this.target = target;

        target.rvRefundOrderList = Utils.findRequiredViewAsType(source, R.id.rv_refund_order_list, "field 'rvRefundOrderList'", RecyclerView.class);
        target.srlRefundOrderList = Utils.findRequiredViewAsType(source, R.id.srl_refund_order_list, "field 'srlRefundOrderList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RefundOrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind fail instead of silently doing
        // nothing.
        this.target = null;

        target.rvRefundOrderList = null;
        target.srlRefundOrderList = null;
    }
}
