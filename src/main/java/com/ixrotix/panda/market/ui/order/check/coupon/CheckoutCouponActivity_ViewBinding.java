/*
 * Finds the coupon RecyclerView inside the given view and stores it on the activity. It fails at
 * once if the id is missing or the view has another type. unbind clears that field and throws if
 * it runs a second time.
 */
package com.ixrotix.panda.market.ui.order.check.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class CheckoutCouponActivity_ViewBinding implements Unbinder {
  public CheckoutCouponActivity target;

  public CheckoutCouponActivity_ViewBinding(CheckoutCouponActivity target, View source) {
    this.target = target;

    target.rvCheckoutCoupon = Utils.findRequiredViewAsType(source, R.id.rv_checkout_coupon, "field 'rvCheckoutCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckoutCouponActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckoutCoupon = null;
  }
}
