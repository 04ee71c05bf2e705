/*
 * Binds the order-details fragment's views from its inflated root view and releases them again.
 * The constructor looks up each view id in the layout, checks its type, and stores it in the
 * matching field of the fragment. unbind() later nulls the same fields, so one binding object
 * serves a single bind/unbind cycle.
 */
package com.ixrotix.panda.market.ui.order.details.normal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

/**
 * The constructor does all the binding and unbind() undoes it, so an instance is created once per
 * inflated view hierarchy and unbound once.
 */
public class NormalOrderDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(); null afterwards, which is how a second unbind() is
     * detected.
     */
    public NormalOrderDetailsFragment fragment;

    /**
     * Each lookup uses ButterKnife's Utils helpers, which throw if the id is absent from the
     * layout or the view has a different type; the quoted field name appears in that error.
     */
    public NormalOrderDetailsFragment_ViewBinding(NormalOrderDetailsFragment normalOrderDetailsFragment, View view) {
        this.fragment = normalOrderDetailsFragment;
        // Every view is required, so the layout must contain all thirty ids or construction fails
        // at the first missing one, leaving later fields unset.
        normalOrderDetailsFragment.tvTitleLeft = Utils.findRequiredViewAsType(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        normalOrderDetailsFragment.rvProductList = Utils.findRequiredViewAsType(view, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
        normalOrderDetailsFragment.tbTitleContainer = Utils.findRequiredViewAsType(view, R.id.tb_title_container, "field 'tbTitleContainer'", Toolbar.class);
        normalOrderDetailsFragment.tvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        normalOrderDetailsFragment.tvPrompt = Utils.findRequiredViewAsType(view, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        normalOrderDetailsFragment.rvOrderAmount = Utils.findRequiredViewAsType(view, R.id.rv_order_amount, "field 'rvOrderAmount'", RecyclerView.class);
        // A ConstraintLayout Group sets the visibility of all the views it references at once, so
        // the coupon section can be shown or hidden through this one field.
        normalOrderDetailsFragment.groupCoupon = Utils.findRequiredViewAsType(view, R.id.group_coupon, "field 'groupCoupon'", Group.class);
        normalOrderDetailsFragment.tvCouponFee = Utils.findRequiredViewAsType(view, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
        normalOrderDetailsFragment.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        normalOrderDetailsFragment.tvActuallyTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_actually_total_price, "field 'tvActuallyTotalPrice'", TextView.class);
        normalOrderDetailsFragment.tvDeliveryTime = Utils.findRequiredViewAsType(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        normalOrderDetailsFragment.tvContactAddress = Utils.findRequiredViewAsType(view, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
        normalOrderDetailsFragment.tvContactInfo = Utils.findRequiredViewAsType(view, R.id.tv_contact_info, "field 'tvContactInfo'", TextView.class);
        // Also a Group, so the order-comments views are shown or hidden together like the coupon
        // views.
        normalOrderDetailsFragment.grpOrderComments = Utils.findRequiredViewAsType(view, R.id.grp_order_comments, "field 'grpOrderComments'", Group.class);
        normalOrderDetailsFragment.tvRemarks = Utils.findRequiredViewAsType(view, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        normalOrderDetailsFragment.tvOrderSn = Utils.findRequiredViewAsType(view, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        normalOrderDetailsFragment.tvCopy = Utils.findRequiredViewAsType(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        normalOrderDetailsFragment.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        normalOrderDetailsFragment.tvPay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        normalOrderDetailsFragment.tvOrderStatusDesc = Utils.findRequiredViewAsType(view, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
        normalOrderDetailsFragment.clOrderStatus = Utils.findRequiredViewAsType(view, R.id.cl_order_status, "field 'clOrderStatus'", ConstraintLayout.class);
        // This is the only lookup without a type check; the divider is stored as a plain View
        // because it needs no specific widget API.
        normalOrderDetailsFragment.vLineDiscount = Utils.findRequiredView(view, R.id.v_line_discount, "field 'vLineDiscount'");
        normalOrderDetailsFragment.rvDiscount = Utils.findRequiredViewAsType(view, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
        normalOrderDetailsFragment.tvDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        normalOrderDetailsFragment.tvCancelOrder = Utils.findRequiredViewAsType(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        normalOrderDetailsFragment.clOrderDetailsBottom = Utils.findRequiredViewAsType(view, R.id.cl_order_details_bottom, "field 'clOrderDetailsBottom'", ConstraintLayout.class);
        normalOrderDetailsFragment.clOrderContact = Utils.findRequiredViewAsType(view, R.id.cl_order_contact, "field 'clOrderContact'", ConstraintLayout.class);
        normalOrderDetailsFragment.clDeliveryInfo = Utils.findRequiredViewAsType(view, R.id.cl_delivery_info, "field 'clDeliveryInfo'", ConstraintLayout.class);
        normalOrderDetailsFragment.tvContactDeliveryman = Utils.findRequiredViewAsType(view, R.id.tv_contact_deliveryman, "field 'tvContactDeliveryman'", TextView.class);
        normalOrderDetailsFragment.tvTipLabel = Utils.findRequiredViewAsType(view, R.id.tv_tip_label, "field 'tvTipLabel'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The fragment is copied to a local first so the field can be cleared before the views are
        // released.
        NormalOrderDetailsFragment normalOrderDetailsFragment = this.fragment;
        if (normalOrderDetailsFragment != null) {
            // Clearing the reference here makes any later unbind() call fall through to the
            // exception below.
            this.fragment = null;
            // Releases every view bound in the constructor, so the fragment keeps no references to
            // a destroyed view hierarchy.
            normalOrderDetailsFragment.tvTitleLeft = null;
            normalOrderDetailsFragment.rvProductList = null;
            normalOrderDetailsFragment.tbTitleContainer = null;
            normalOrderDetailsFragment.tvOrderStatus = null;
            normalOrderDetailsFragment.tvPrompt = null;
            normalOrderDetailsFragment.rvOrderAmount = null;
            normalOrderDetailsFragment.groupCoupon = null;
            normalOrderDetailsFragment.tvCouponFee = null;
            normalOrderDetailsFragment.tvTip = null;
            normalOrderDetailsFragment.tvActuallyTotalPrice = null;
            normalOrderDetailsFragment.tvDeliveryTime = null;
            normalOrderDetailsFragment.tvContactAddress = null;
            normalOrderDetailsFragment.tvContactInfo = null;
            normalOrderDetailsFragment.grpOrderComments = null;
            normalOrderDetailsFragment.tvRemarks = null;
            normalOrderDetailsFragment.tvOrderSn = null;
            normalOrderDetailsFragment.tvCopy = null;
            normalOrderDetailsFragment.tvOrderTime = null;
            normalOrderDetailsFragment.tvPay = null;
            normalOrderDetailsFragment.tvOrderStatusDesc = null;
            normalOrderDetailsFragment.clOrderStatus = null;
            normalOrderDetailsFragment.vLineDiscount = null;
            normalOrderDetailsFragment.rvDiscount = null;
            normalOrderDetailsFragment.tvDiscountPrice = null;
            normalOrderDetailsFragment.tvCancelOrder = null;
            normalOrderDetailsFragment.clOrderDetailsBottom = null;
            normalOrderDetailsFragment.clOrderContact = null;
            normalOrderDetailsFragment.clDeliveryInfo = null;
            normalOrderDetailsFragment.tvContactDeliveryman = null;
            normalOrderDetailsFragment.tvTipLabel = null;
            return;
        }
        // Reached only when unbind() runs a second time, because the first call set the fragment
        // reference to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
