/*
 * Binds the views of an inflated order-details layout to the matching fields of a
 * MapOrderDetailsFragment, and releases them again. The constructor looks up each view by its id
 * in the given root view and writes it straight into the fragment's field. unbind clears every one
 * of those fields and drops the fragment reference. The fragment's view must be inflated before
 * the constructor runs, and unbind can run only once per binding instance.
 */
package com.ixrotix.panda.market.ui.order.details.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrotix.panda.market.R;
import com.mapbox.mapboxsdk.maps.MapView;

public class MapOrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays set from construction until unbind, and
   * unbind uses a null value here to detect a second call.
   */
  public MapOrderDetailsFragment target;

  /**
   * Runs each lookup against source, the root of the inflated layout. ButterKnife's findRequired*
   * helpers throw an IllegalStateException when an id is absent from that tree, so a layout
   * missing any of these ids fails here rather than later with a null field.
   */
  public MapOrderDetailsFragment_ViewBinding(MapOrderDetailsFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the helper's error message. The Class argument gives
    // the type the found view is cast to, so a view of another type in the layout also fails at
    // this point.
    target.mapOrder = Utils.findRequiredViewAsType(source, R.id.map_order, "field 'mapOrder'", MapView.class);
    target.nsvOrderDetail = Utils.findRequiredViewAsType(source, R.id.nsv_order_detail, "field 'nsvOrderDetail'", NestedScrollView.class);
    // The field name and the id differ here: ablMapTitle is filled from the fl_map_header view,
    // and that view must be an AppBarLayout.
    target.ablMapTitle = Utils.findRequiredViewAsType(source, R.id.fl_map_header, "field 'ablMapTitle'", AppBarLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.ivMapOrderBack = Utils.findRequiredViewAsType(source, R.id.iv_map_order_back, "field 'ivMapOrderBack'", ImageView.class);
    target.ivOrderMapHelp = Utils.findRequiredViewAsType(source, R.id.iv_order_map_help, "field 'ivOrderMapHelp'", ImageView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_contact_info, "field 'tvContactInfo'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.grpOrderComments = Utils.findRequiredViewAsType(source, R.id.grp_order_comments, "field 'grpOrderComments'", Group.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.rvOrderAmount = Utils.findRequiredViewAsType(source, R.id.rv_order_amount, "field 'rvOrderAmount'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
    target.ivCouponLogo = Utils.findRequiredViewAsType(source, R.id.iv_coupon_logo, "field 'ivCouponLogo'", ImageView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    target.groupCoupon = Utils.findRequiredViewAsType(source, R.id.group_coupon, "field 'groupCoupon'", Group.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvActuallyTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_actually_total_price, "field 'tvActuallyTotalPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // Only vLineDiscount uses the untyped lookup, so any View with this id is accepted and no cast
    // check is done.
    target.vLineDiscount = Utils.findRequiredView(source, R.id.v_line_discount, "field 'vLineDiscount'");
    target.clOrderContact = Utils.findRequiredViewAsType(source, R.id.cl_order_contact, "field 'clOrderContact'", ConstraintLayout.class);
    target.clDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.cl_delivery_info, "field 'clDeliveryInfo'", ConstraintLayout.class);
    target.tvContactDeliveryman = Utils.findRequiredViewAsType(source, R.id.tv_contact_deliveryman, "field 'tvContactDeliveryman'", TextView.class);
    target.tvDeliveryTimeTop = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_top, "field 'tvDeliveryTimeTop'", TextView.class);
    target.tvTipLabel = Utils.findRequiredViewAsType(source, R.id.tv_tip_label, "field 'tvTipLabel'", TextView.class);
  }

  /**
   * Copies target to a local and clears the shared reference before nulling the fields, so the
   * binding no longer holds the fragment even while its fields are being cleared.
   */
  @Override
  public void unbind() {
    MapOrderDetailsFragment target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so the fragment keeps no reference to
    // views from a layout that has been torn down.
    target.mapOrder = null;
    target.nsvOrderDetail = null;
    target.ablMapTitle = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.ivMapOrderBack = null;
    target.ivOrderMapHelp = null;
    target.tvDeliveryTime = null;
    target.tvContactAddress = null;
    target.tvContactInfo = null;
    target.tvRemarks = null;
    target.grpOrderComments = null;
    target.rvProductList = null;
    target.tvPrompt = null;
    target.rvOrderAmount = null;
    target.tvTip = null;
    target.rvDiscount = null;
    target.ivCouponLogo = null;
    target.tvCouponName = null;
    target.tvCouponFee = null;
    target.groupCoupon = null;
    target.tvTotal = null;
    target.tvActuallyTotalPrice = null;
    target.tvDiscountPrice = null;
    target.tvOrderSn = null;
    target.tvCopy = null;
    target.tvOrderTime = null;
    target.vLineDiscount = null;
    target.clOrderContact = null;
    target.clDeliveryInfo = null;
    target.tvContactDeliveryman = null;
    target.tvDeliveryTimeTop = null;
    target.tvTipLabel = null;
  }
}
