/*
 * Connects the @BindView fields of CartPromptDialogFragment to the views of its inflated layout.
 * The constructor looks up the four views in source and stores them in the fragment, and unbind
 * clears those fields and this binding's own target.
 */
package com.ixrotix.panda.market.ui.account.cart.prompt;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class CartPromptDialogFragment_ViewBinding implements Unbinder {
  public CartPromptDialogFragment target;

  public CartPromptDialogFragment_ViewBinding(CartPromptDialogFragment target,
      android.view.View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view has another type; the
    // quoted field name goes into that message.
    target.tvCartPromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_cart_prompt_title, "field 'tvCartPromptTitle'", TextView.class);
    target.rvCartPrompt = Utils.findRequiredViewAsType(source, R.id.rv_cart_prompt, "field 'rvCartPrompt'", RecyclerView.class);
    target.tvCartPromptNegative = Utils.findRequiredViewAsType(source, R.id.tv_cart_prompt_negative, "field 'tvCartPromptNegative'", TextView.class);
    target.tvCartPromptPositive = Utils.findRequiredViewAsType(source, R.id.tv_cart_prompt_positive, "field 'tvCartPromptPositive'", TextView.class);
  }

  @Override
  public void unbind() {
    CartPromptDialogFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartPromptTitle = null;
    target.rvCartPrompt = null;
    target.tvCartPromptNegative = null;
    target.tvCartPromptPositive = null;
  }
}
