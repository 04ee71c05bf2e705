/*
 * Binds the views of a refund order detail screen to fields of RefundOrderDetailActivity and later
 * releases them. The constructor looks up each view by its resource id inside the given root view
 * and stores it on the activity. unbind then sets every one of those fields back to null. The
 * binding holds the activity in target between the two calls, so unbind must come after
 * construction and may run only once.
 */
package com.ixrotix.panda.market.ui.order.refund.details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.RefundProcessView;

import butterknife.internal.Utils;

/**
 * Implements the library's Unbinder so the owner can drop every bound view reference with a single
 * unbind call.
 */
public class RefundOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  public RefundOrderDetailActivity target;

  /**
   * source is the root view that is searched. Each lookup throws IllegalStateException if an id is
   * absent or the view is not of the requested class, and the quoted field description appears in
   * the message. A layout missing any of these ids therefore fails here at once, not later with a
   * half-bound screen.
   */
  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter. Every field set here must also
    // be reset in unbind.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.nsvOrderDetail = Utils.findRequiredViewAsType(source, R.id.nsv_order_detail, "field 'nsvOrderDetail'", NestedScrollView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // RefundProcessView is an app widget, so the view with this id in the layout must be that
    // class or a subclass; a plain View fails the type check.
    target.rpvRefund = Utils.findRequiredViewAsType(source, R.id.rpv_refund, "field 'rpvRefund'", RefundProcessView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.tvDeliveryFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee_label, "field 'tvDeliveryFeeLabel'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.tvTipsLabel = Utils.findRequiredViewAsType(source, R.id.tv_tips_label, "field 'tvTipsLabel'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPackPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_pack_price_label, "field 'tvPackPriceLabel'", TextView.class);
    target.tvPackPrice = Utils.findRequiredViewAsType(source, R.id.tv_pack_price, "field 'tvPackPrice'", TextView.class);
    target.tvDifferencePriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_difference_price_label, "field 'tvDifferencePriceLabel'", TextView.class);
    target.tvDifferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_difference_price, "field 'tvDifferencePrice'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvCopyOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_sn, "field 'tvCopyOrderSn'", TextView.class);
    target.tvRefundSn = Utils.findRequiredViewAsType(source, R.id.tv_refund_sn, "field 'tvRefundSn'", TextView.class);
    target.tvCopyRefundSn = Utils.findRequiredViewAsType(source, R.id.tv_copy_refund_sn, "field 'tvCopyRefundSn'", TextView.class);
    target.clRefundProcess = Utils.findRequiredViewAsType(source, R.id.cl_refund_process, "field 'clRefundProcess'", ConstraintLayout.class);
    // Group is a ConstraintLayout helper whose visibility applies to all the views it references.
    // Binding it lets the activity show or hide that whole set with one call.
    target.grpRefundPrice = Utils.findRequiredViewAsType(source, R.id.grp_refund_price, "field 'grpRefundPrice'", Group.class);
    target.tvRefundPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_refund_price_label, "field 'tvRefundPriceLabel'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvRefundSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_refund_sn_label, "field 'tvRefundSnLabel'", TextView.class);
    target.grpRefundAmount = Utils.findRequiredViewAsType(source, R.id.grp_refund_amount, "field 'grpRefundAmount'", Group.class);
    target.tvSmallOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_small_order_fee, "field 'tvSmallOrderFee'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds the views once the binding is
   * cleared.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the check and the clearing act on the same value.
    RefundOrderDetailActivity target = this.target;
    // A second call finds null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself also drops its reference to the activity.
    this.target = null;

    // Mirrors the constructor field for field. A field added there needs a matching line here, or
    // its view stays referenced after unbind.
    target.tvTitleCenter = null;
    target.nsvOrderDetail = null;
    target.tvOrderStatus = null;
    target.tvStatusDesc = null;
    target.tvTotalPrice = null;
    target.rpvRefund = null;
    target.rvGoodsList = null;
    target.tvDeliveryFeeLabel = null;
    target.tvDeliveryFee = null;
    target.tvTipsLabel = null;
    target.tvTips = null;
    target.tvPackPriceLabel = null;
    target.tvPackPrice = null;
    target.tvDifferencePriceLabel = null;
    target.tvDifferencePrice = null;
    target.tvOrderSn = null;
    target.tvCopyOrderSn = null;
    target.tvRefundSn = null;
    target.tvCopyRefundSn = null;
    target.clRefundProcess = null;
    target.grpRefundPrice = null;
    target.tvRefundPriceLabel = null;
    target.tvOrderInfo = null;
    target.tvRefundSnLabel = null;
    target.grpRefundAmount = null;
    target.tvSmallOrderFee = null;
  }
}
