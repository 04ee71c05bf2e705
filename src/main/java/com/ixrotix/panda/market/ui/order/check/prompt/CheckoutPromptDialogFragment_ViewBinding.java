/*
 * Connects the public view fields of CheckoutPromptDialogFragment to views in its layout, and
 * clears them again. The constructor looks up each id under the given root view and assigns the
 * view to its matching field. It fails if a required view is missing or has the wrong type. unbind
 * drops the target and nulls those same five fields.
 */
package com.ixrotix.panda.market.ui.order.check.prompt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class CheckoutPromptDialogFragment_ViewBinding implements Unbinder {
  public CheckoutPromptDialogFragment target;

  public CheckoutPromptDialogFragment_ViewBinding(CheckoutPromptDialogFragment target,
      View source) {
    this.target = target;

    target.tvCheckoutPromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkout_prompt_title, "field 'tvCheckoutPromptTitle'", TextView.class);
    target.rvCheckoutPrompt = Utils.findRequiredViewAsType(source, R.id.rv_checkout_prompt, "field 'rvCheckoutPrompt'", RecyclerView.class);
    target.tvCheckoutPromptNegative = Utils.findRequiredViewAsType(source, R.id.tv_checkout_prompt_negative, "field 'tvCheckoutPromptNegative'", TextView.class);
    target.tvCheckoutPromptPositive = Utils.findRequiredViewAsType(source, R.id.tv_checkout_prompt_positive, "field 'tvCheckoutPromptPositive'", TextView.class);
    // The divider is looked up as a plain View, so no type check applies to it.
    target.vDividerHorizontal = Utils.findRequiredView(source, R.id.v_divider_horizontal, "field 'vDividerHorizontal'");
  }

  @Override
  public void unbind() {
    CheckoutPromptDialogFragment target = this.target;
    // A second call to unbind throws because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer holds on to the
    // fragment.
    this.target = null;

    target.tvCheckoutPromptTitle = null;
    target.rvCheckoutPrompt = null;
    target.tvCheckoutPromptNegative = null;
    target.tvCheckoutPromptPositive = null;
    target.vDividerHorizontal = null;
  }
}
