/*
 * Binds InvalidCouponActivity's list and refresh layout to views found in a source view, and
 * clears them on unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.ixrotix.panda.market.ui.account.coupon.invalid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvalidCouponActivity_ViewBinding implements Unbinder {
    public InvalidCouponActivity target;

    public InvalidCouponActivity_ViewBinding(InvalidCouponActivity target, View source) {
        this.target = target;

        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
        target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srlCoupon, "field 'srlCoupon'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InvalidCouponActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoupon = null;
        target.srlCoupon = null;
    }
}
