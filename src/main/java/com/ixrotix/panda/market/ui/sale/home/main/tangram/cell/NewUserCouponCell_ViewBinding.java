/*
 * Connects NewUserCouponCell's three view fields to views in its inflated layout and clears them
 * on unbind. Each id must exist with the given type, so a layout mismatch fails when the cell is
 * built. unbind runs once and throws on a repeat.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class NewUserCouponCell_ViewBinding implements Unbinder {
  public NewUserCouponCell target;

  @UiThread
  public NewUserCouponCell_ViewBinding(NewUserCouponCell target) {
    // The cell is its own layout root, so it is also passed as the lookup source.
    this(target, target);
  }

  @UiThread
  public NewUserCouponCell_ViewBinding(NewUserCouponCell target, View source) {
    this.target = target;

    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCouponCondition'", TextView.class);
    target.ivCouponStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivCouponStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserCouponCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw.
    this.target = null;

    target.tvCouponPrice = null;
    target.tvCouponCondition = null;
    target.ivCouponStatus = null;
  }
}
