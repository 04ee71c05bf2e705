/*
 * Binds the remark screen's edit field and counter onto the activity's fields and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing from the layout or has
 * another type, and it names the field in its message.
 */
package com.ixrotix.panda.market.ui.order.check.remark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

public class CheckoutRemarkActivity_ViewBinding implements Unbinder {
  public CheckoutRemarkActivity target;

  public CheckoutRemarkActivity_ViewBinding(CheckoutRemarkActivity target, View source) {
    this.target = target;

    target.etCheckoutRemark = Utils.findRequiredViewAsType(source, R.id.et_checkout_remark, "field 'etCheckoutRemark'", EditText.class);
    target.tvRemarksWordsCountHint = Utils.findRequiredViewAsType(source, R.id.tv_remarks_words_count_hint, "field 'tvRemarksWordsCountHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutRemarkActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCheckoutRemark = null;
    target.tvRemarksWordsCountHint = null;
  }
}
