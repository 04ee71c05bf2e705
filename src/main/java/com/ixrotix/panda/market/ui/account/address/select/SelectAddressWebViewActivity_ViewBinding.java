/*
 * Butter Knife binding for SelectAddressWebViewActivity. The constructor finds rlAddressSearch in
 * source and fails if that view is missing or is not a RelativeLayout. unbind clears both the
 * field and the stored target, so a second call throws IllegalStateException.
 */
package com.ixrotix.panda.market.ui.account.address.select;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class SelectAddressWebViewActivity_ViewBinding implements Unbinder {
  public SelectAddressWebViewActivity target;

  public SelectAddressWebViewActivity_ViewBinding(SelectAddressWebViewActivity target,
      View source) {
    this.target = target;

    target.rlAddressSearch = Utils.findRequiredViewAsType(source, R.id.rlAddressSearch, "field 'rlAddressSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectAddressWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddressSearch = null;
  }
}
