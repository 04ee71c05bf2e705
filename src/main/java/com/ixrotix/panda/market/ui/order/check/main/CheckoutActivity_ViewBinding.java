/*
 * Looks up each checkout screen view by its resource id inside the given root view and stores it
 * in the matching field of the checkout activity. unbind later clears those same fields. Every
 * lookup uses ButterKnife's required-view helper, which throws if the id is missing from the
 * layout or the view is of another class. The constructor therefore needs the layout to be fully
 * in place. The binding keeps a reference to the activity until unbind runs, and unbind works only
 * once: a second call throws.
 */
package com.ixrotix.panda.market.ui.order.check.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder so the owner can drop every view reference with a single call.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  public CheckoutActivity target;

  /**
   * source is the root view searched for every id. The quoted field description passed with each
   * lookup is used only in the error raised when a view is missing or has the wrong class.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // Each result is cast to the class given as the last argument. If the layout changes a view's
    // type, for example from TextView to EditText under the same id, the call fails here at bind
    // time rather than later in the activity.
    target.nsvCheckout = Utils.findRequiredViewAsType(source, R.id.nsv_checkout,
        "field 'nsvCheckout'", NestedScrollView.class);
    target.tvCheckoutNullAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_checkout_nullAddressHint,
        "field 'tvCheckoutNullAddressHint'", TextView.class);
    target.tvCheckoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_checkout_address_info,
        "field 'tvCheckoutAddressInfo'", TextView.class);
    target.tvCheckoutAddressContact = Utils.findRequiredViewAsType(source, R.id.tv_checkout_address_contact,
        "field 'tvCheckoutAddressContact'", TextView.class);
    target.tvCheckoutAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_checkout_address_mobile,
        "field 'tvCheckoutAddressMobile'", TextView.class);
    // Group is a ConstraintLayout helper that refers to other views by id. Binding it as
    // Group.class means the layout must declare this id with exactly that helper.
    target.groupCheckoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.group_checkout_addressInfo,
        "field 'groupCheckoutAddressInfo'", Group.class);
    target.clCheckoutMap = Utils.findRequiredViewAsType(source, R.id.cl_checkout_map,
        "field 'clCheckoutMap'", ConstraintLayout.class);
    target.clCheckoutAddress = Utils.findRequiredViewAsType(source, R.id.cl_checkout_address,
        "field 'clCheckoutAddress'", ConstraintLayout.class);
    target.tvCheckoutDeliveryTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkout_deliveryTime_title,
        "field 'tvCheckoutDeliveryTimeTitle'", TextView.class);
    target.tvCheckoutDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_checkout_deliveryTime,
        "field 'tvCheckoutDeliveryTime'", TextView.class);
    target.ivCheckoutDeliveryTimeMore = Utils.findRequiredViewAsType(source, R.id.iv_checkout_deliveryTime_more,
        "field 'ivCheckoutDeliveryTimeMore'", ImageView.class);
    // Layer, like Group, is a ConstraintLayout helper. It is bound under its own type, so the id
    // must belong to a Layer in the layout.
    target.layerCheckoutDeliveryTime = Utils.findRequiredViewAsType(source, R.id.layer_checkout_deliveryTime,
        "field 'layerCheckoutDeliveryTime'", Layer.class);
    target.rvCheckoutGoods = Utils.findRequiredViewAsType(source, R.id.rv_checkout_goods,
        "field 'rvCheckoutGoods'", RecyclerView.class);
    target.tvCheckoutGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_checkout_goodsCount,
        "field 'tvCheckoutGoodsCount'", TextView.class);
    target.rvCheckoutAmount = Utils.findRequiredViewAsType(source, R.id.rv_checkout_amount,
        "field 'rvCheckoutAmount'", RecyclerView.class);
    target.tvCheckoutTips = Utils.findRequiredViewAsType(source, R.id.tv_checkout_tips,
        "field 'tvCheckoutTips'", TextView.class);
    target.layerCheckoutTips = Utils.findRequiredViewAsType(source, R.id.layer_checkout_tips,
        "field 'layerCheckoutTips'", Layer.class);
    target.tvCheckoutRemark = Utils.findRequiredViewAsType(source, R.id.tv_checkout_remark,
        "field 'tvCheckoutRemark'", TextView.class);
    target.clCheckoutOrderRemark = Utils.findRequiredViewAsType(source, R.id.cl_checkout_orderRemark,
        "field 'clCheckoutOrderRemark'", ConstraintLayout.class);
    target.tvCheckout = Utils.findRequiredViewAsType(source, R.id.tv_checkout,
        "field 'tvCheckout'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount,
        "field 'tvOrderAmount'", TextView.class);
    target.clCheckoutBottom = Utils.findRequiredViewAsType(source, R.id.cl_checkout_bottom,
        "field 'clCheckoutBottom'", ConstraintLayout.class);
    target.rvCheckoutDiscount = Utils.findRequiredViewAsType(source, R.id.rv_checkout_discount,
        "field 'rvCheckoutDiscount'", RecyclerView.class);
    target.tvCheckoutCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_checkout_coupon_count,
        "field 'tvCheckoutCouponCount'", TextView.class);
    target.tvCheckoutCoupon = Utils.findRequiredViewAsType(source, R.id.tv_checkout_coupon,
        "field 'tvCheckoutCoupon'", TextView.class);
    target.layerCheckoutCoupon = Utils.findRequiredViewAsType(source, R.id.layer_checkout_coupon,
        "field 'layerCheckoutCoupon'", Layer.class);
    target.tvOrderDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_amount,
        "field 'tvOrderDiscountAmount'", TextView.class);
    target.tvCheckoutSmallOrderRemind = Utils.findRequiredViewAsType(source, R.id.tv_checkout_smallOrderRemind,
        "field 'tvCheckoutSmallOrderRemind'", TextView.class);
    // The radio group and both of its buttons are bound as three separate fields, so all three ids
    // must exist in the layout.
    target.rgCheckoutDeliveryType = Utils.findRequiredViewAsType(source, R.id.rg_checkout_deliveryType,
        "field 'rgCheckoutDeliveryType'", RadioGroup.class);
    target.rbCheckoutDeliveryTypeSelf = Utils.findRequiredViewAsType(source, R.id.rb_checkout_deliveryType_self,
        "field 'rbCheckoutDeliveryTypeSelf'", RadioButton.class);
    target.rbCheckoutDeliveryTypeDriver = Utils.findRequiredViewAsType(source, R.id.rb_checkout_deliveryType_driver,
        "field 'rbCheckoutDeliveryTypeDriver'", RadioButton.class);
    target.tvPortalAddress = Utils.findRequiredViewAsType(source, R.id.tv_portal_address,
        "field 'tvPortalAddress'", TextView.class);
    target.ivMapNavigation = Utils.findRequiredViewAsType(source, R.id.iv_map_navigation,
        "field 'ivMapNavigation'", ImageView.class);
    target.tvCheckoutTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkout_tipsTitle,
        "field 'tvCheckoutTipsTitle'", TextView.class);
  }

  /**
   * Releases the views bound by the constructor. It may be called once per binding.
   */
  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // target is copied to a local and the field is cleared before the views are reset. A second
    // call then finds null and throws IllegalStateException instead of touching an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, in the same order, so the activity holds no view
    // references afterward. Any field added to the constructor needs a matching reset here.
    target.nsvCheckout = null;
    target.tvCheckoutNullAddressHint = null;
    target.tvCheckoutAddressInfo = null;
    target.tvCheckoutAddressContact = null;
    target.tvCheckoutAddressMobile = null;
    target.groupCheckoutAddressInfo = null;
    target.clCheckoutMap = null;
    target.clCheckoutAddress = null;
    target.tvCheckoutDeliveryTimeTitle = null;
    target.tvCheckoutDeliveryTime = null;
    target.ivCheckoutDeliveryTimeMore = null;
    target.layerCheckoutDeliveryTime = null;
    target.rvCheckoutGoods = null;
    target.tvCheckoutGoodsCount = null;
    target.rvCheckoutAmount = null;
    target.tvCheckoutTips = null;
    target.layerCheckoutTips = null;
    target.tvCheckoutRemark = null;
    target.clCheckoutOrderRemark = null;
    target.tvCheckout = null;
    target.tvOrderAmount = null;
    target.clCheckoutBottom = null;
    target.rvCheckoutDiscount = null;
    target.tvCheckoutCouponCount = null;
    target.tvCheckoutCoupon = null;
    target.layerCheckoutCoupon = null;
    target.tvOrderDiscountAmount = null;
    target.tvCheckoutSmallOrderRemind = null;
    target.rgCheckoutDeliveryType = null;
    target.rbCheckoutDeliveryTypeSelf = null;
    target.rbCheckoutDeliveryTypeDriver = null;
    target.tvPortalAddress = null;
    target.ivMapNavigation = null;
    target.tvCheckoutTipsTitle = null;
  }
}
