/*
 * Binds the tips dialog's six views onto the fragment's fields and nulls them again on unbind. The
 * six are the preset group, the currency label, the amount field, both action texts and the title.
 * Each lookup goes through findRequiredViewAsType, which fails with the quoted field name when a
 * view id is absent from the layout or the view has another type.
 */
package com.ixrotix.panda.market.ui.order.check.tips;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

public class CheckoutTipsDialogFragment_ViewBinding implements Unbinder {
  public CheckoutTipsDialogFragment target;

  public CheckoutTipsDialogFragment_ViewBinding(CheckoutTipsDialogFragment target,
      View source) {
    this.target = target;

    target.rgCheckoutTips = Utils.findRequiredViewAsType(source, R.id.rg_checkout_tips, "field 'rgCheckoutTips'", RadioGroup.class);
    target.tvCheckoutTipsCurrency = Utils.findRequiredViewAsType(source, R.id.tv_checkout_tips_currency, "field 'tvCheckoutTipsCurrency'", TextView.class);
    target.etCheckoutTips = Utils.findRequiredViewAsType(source, R.id.et_checkout_tips, "field 'etCheckoutTips'", EditText.class);
    target.tvCheckoutTipsNegative = Utils.findRequiredViewAsType(source, R.id.tv_checkout_tips_negative, "field 'tvCheckoutTipsNegative'", TextView.class);
    target.tvCheckoutTipsPositive = Utils.findRequiredViewAsType(source, R.id.tv_checkout_tips_positive, "field 'tvCheckoutTipsPositive'", TextView.class);
    target.tvCheckoutTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkout_tips_title, "field 'tvCheckoutTipsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutTipsDialogFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment no longer holds any of these views.
    target.rgCheckoutTips = null;
    target.tvCheckoutTipsCurrency = null;
    target.etCheckoutTips = null;
    target.tvCheckoutTipsNegative = null;
    target.tvCheckoutTipsPositive = null;
    target.tvCheckoutTipsTitle = null;
  }
}
