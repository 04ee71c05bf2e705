/*
 * Binds rv_payment into the activity's rvPayment field at construction and clears it on unbind.
 * findRequiredViewAsType fails if the view is missing or has the wrong type. unbind works only
 * once, because it nulls target before it clears the field.
 */
package com.ixrotix.panda.market.ui.account.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class PaymentManageActivity_ViewBinding implements Unbinder {
  public PaymentManageActivity target;

  public PaymentManageActivity_ViewBinding(PaymentManageActivity target, View source) {
    this.target = target;

    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment, "field 'rvPayment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentManageActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPayment = null;
  }
}
