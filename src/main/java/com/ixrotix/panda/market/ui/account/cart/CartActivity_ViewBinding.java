/*
 * Butter Knife binding for CartActivity. It fills flCartContent from source, and it fails when
 * that view is missing or is not a FrameLayout. unbind nulls the field and the target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.ixrotix.panda.market.ui.account.cart;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class CartActivity_ViewBinding implements Unbinder {
  public CartActivity target;

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.flCartContent = Utils.findRequiredViewAsType(source, R.id.flCartContent, "field 'flCartContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCartContent = null;
  }
}
