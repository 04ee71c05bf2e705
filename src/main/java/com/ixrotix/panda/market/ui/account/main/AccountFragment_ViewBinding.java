/*
 * Connects AccountFragment's view fields to the views of an inflated layout and disconnects them
 * again. The constructor looks up each view by id in source and assigns it to the matching field
 * of target. unbind later sets every field to null and drops target, so the fragment holds no view
 * references after its layout is gone. The two steps are paired, and each instance can be unbound
 * once.
 */
package com.ixrotix.panda.market.ui.account.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from binding until unbinding; a null value marks the binding as already
   * cleared.
   */
  public AccountFragment target;

  /**
   * source must be the root of the inflated fragment layout and must contain every listed id. A
   * missing id or a view of the wrong type makes the lookup fail, naming the quoted field in the
   * message.
   */
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout change that removes or retypes one of these views must
    // update both the fragment's field and its line here.
    target.srlAccount = Utils.findRequiredViewAsType(source, R.id.sw_account, "field 'srlAccount'", SmartRefreshLayout.class);
    target.ivAccountBg = Utils.findRequiredViewAsType(source, R.id.iv_account_bg, "field 'ivAccountBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_account_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'tvUsername'", TextView.class);
    target.tvOrderWaitPayBadge = Utils.findRequiredViewAsType(source, R.id.tv_account_order_wait_pay_badge, "field 'tvOrderWaitPayBadge'", TextView.class);
    target.clOrderWaitPayContainer = Utils.findRequiredViewAsType(source, R.id.cl_account_order_wait_pay_container, "field 'clOrderWaitPayContainer'", ConstraintLayout.class);
    target.tvOrderProcessingBadge = Utils.findRequiredViewAsType(source, R.id.tv_account_order_processing_badge, "field 'tvOrderProcessingBadge'", TextView.class);
    target.clOrderProcessingContainer = Utils.findRequiredViewAsType(source, R.id.cl_account_order_processing_container, "field 'clOrderProcessingContainer'", ConstraintLayout.class);
    target.clOrderCompleteContainer = Utils.findRequiredViewAsType(source, R.id.cl_account_order_complete_container, "field 'clOrderCompleteContainer'", ConstraintLayout.class);
    target.clOrderRefundContainer = Utils.findRequiredViewAsType(source, R.id.cl_account_order_refund_container, "field 'clOrderRefundContainer'", ConstraintLayout.class);
    target.clOrderAllContainer = Utils.findRequiredViewAsType(source, R.id.cl_account_order_all_container, "field 'clOrderAllContainer'", ConstraintLayout.class);
    target.clOrderContainer = Utils.findRequiredViewAsType(source, R.id.cl_account_order_container, "field 'clOrderContainer'", ConstraintLayout.class);
    target.ivActivityBanner = Utils.findRequiredViewAsType(source, R.id.iv_account_activity_banner, "field 'ivActivityBanner'", ImageView.class);
    target.clActionContainer = Utils.findRequiredViewAsType(source, R.id.cl_account_action_container, "field 'clActionContainer'", ConstraintLayout.class);
    target.tvActionAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_action_address_label, "field 'tvActionAddressLabel'", TextView.class);
    target.tvActionLanguageLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_action_language_label, "field 'tvActionLanguageLabel'", TextView.class);
    target.tvActionHelpLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_action_help_label, "field 'tvActionHelpLabel'", TextView.class);
    target.tvActionAboutUsLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_action_about_us_label, "field 'tvActionAboutUsLabel'", TextView.class);
    target.tvActionCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_action_coupon_label, "field 'tvActionCouponLabel'", TextView.class);
    target.tvAccountActionPayment = Utils.findRequiredViewAsType(source, R.id.tv_account_action_payment, "field 'tvAccountActionPayment'", TextView.class);
    target.vpAccountOrder = Utils.findRequiredViewAsType(source, R.id.vp_account_order, "field 'vpAccountOrder'", ViewPager2.class);
    target.tlAccountOrder = Utils.findRequiredViewAsType(source, R.id.tl_account_order, "field 'tlAccountOrder'", TabLayout.class);
    target.tvOrderRefundBadge = Utils.findRequiredViewAsType(source, R.id.tv_account_order_refund_badge, "field 'tvOrderRefundBadge'", TextView.class);
    target.tvActionInviteLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_action_invite_label, "field 'tvActionInviteLabel'", TextView.class);
    // The divider is bound as a plain View, so no type cast is needed.
    target.vDividerCouponInvite = Utils.findRequiredView(source, R.id.v_account_action_invite_divider, "field 'vDividerCouponInvite'");
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of running again.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be garbage collected while the fragment object lives on;
    // any view field added to the fragment must be cleared here too.
    target.srlAccount = null;
    target.ivAccountBg = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvOrderWaitPayBadge = null;
    target.clOrderWaitPayContainer = null;
    target.tvOrderProcessingBadge = null;
    target.clOrderProcessingContainer = null;
    target.clOrderCompleteContainer = null;
    target.clOrderRefundContainer = null;
    target.clOrderAllContainer = null;
    target.clOrderContainer = null;
    target.ivActivityBanner = null;
    target.clActionContainer = null;
    target.tvActionAddressLabel = null;
    target.tvActionLanguageLabel = null;
    target.tvActionHelpLabel = null;
    target.tvActionAboutUsLabel = null;
    target.tvActionCouponLabel = null;
    target.tvAccountActionPayment = null;
    target.vpAccountOrder = null;
    target.tlAccountOrder = null;
    target.tvOrderRefundBadge = null;
    target.tvActionInviteLabel = null;
    target.vDividerCouponInvite = null;
  }
}
