/*
 * Butter Knife view binding for the delivery time dialog. The constructor looks up each of the six
 * views by id under the given root and stores it in the matching public field of the fragment, and
 * unbind later clears those fields. It must be built after the layout exists and unbound at most
 * once.
 */
package com.ixrotix.panda.market.ui.order.check.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class DeliveryTimeDialogFragment_ViewBinding implements Unbinder {
  public DeliveryTimeDialogFragment target;

  public DeliveryTimeDialogFragment_ViewBinding(DeliveryTimeDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.tvDeliveryTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_title, "field 'tvDeliveryTimeTitle'", TextView.class);
    target.ivDeliveryTimeClose = Utils.findRequiredViewAsType(source, R.id.iv_delivery_time_close, "field 'ivDeliveryTimeClose'", ImageView.class);
    target.rvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.rv_delivery_date, "field 'rvDeliveryDate'", RecyclerView.class);
    target.rvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.rv_delivery_time, "field 'rvDeliveryTime'", RecyclerView.class);
    target.tvConfirmDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_delivery_time, "field 'tvConfirmDeliveryTime'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DeliveryTimeDialogFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field, so the fragment must not touch these views after unbind.
    target.tvDeliveryTimeTitle = null;
    target.ivDeliveryTimeClose = null;
    target.rvDeliveryDate = null;
    target.rvDeliveryTime = null;
    target.tvConfirmDeliveryTime = null;
    target.pbLoading = null;
  }
}
