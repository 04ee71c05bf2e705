/*
 * Connects CheckoutListActivity to its layout: the constructor finds rv_checkout_list inside the
 * given source view and stores it in the activity's field. unbind clears both the stored activity
 * and that field.
 */
package com.ixrotix.panda.market.ui.order.check.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class CheckoutListActivity_ViewBinding implements Unbinder {

    public CheckoutListActivity activity;

    public CheckoutListActivity_ViewBinding(CheckoutListActivity activity, View source) {
        this.activity = activity;
        activity.rvCheckoutList = Utils.findRequiredViewAsType(source, R.id.rv_checkout_list, "field 'rvCheckoutList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckoutListActivity target = this.activity;
        if (target == null) {
            // A second unbind ends here, because the first call already set activity to null.
            throw new IllegalStateException( "Bindings already cleared.");
        } else {
            this.activity = null;
            target.rvCheckoutList = null;
        }
    }
}
