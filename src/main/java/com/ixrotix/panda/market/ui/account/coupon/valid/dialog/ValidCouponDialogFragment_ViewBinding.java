/*
 * Attaches the coupon dialog's four views to its fields by id on construction, and clears them
 * again on unbind.
 */
package com.ixrotix.panda.market.ui.account.coupon.valid.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ValidCouponDialogFragment_ViewBinding implements Unbinder {
  public ValidCouponDialogFragment target;

  public ValidCouponDialogFragment_ViewBinding(ValidCouponDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so construction either fills
    // all four fields or fails.
    target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srlCoupon'", SmartRefreshLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ValidCouponDialogFragment target = this.target;
    // target is cleared first, so a second unbind call fails here and never runs the clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCoupon = null;
    target.rvCoupon = null;
    target.ivClose = null;
    target.pbLoading = null;
  }
}
