/*
 * Binds the three TextViews that PayResultActivity marks with @BindView by looking each id up in
 * the source view, and clears them again on unbind.
 */
package com.ixrotix.panda.market.ui.order.pay.result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  public PayResultActivity target;

  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or is not a TextView, so
    // the layout and the field types must match.
    target.tvPayResultDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvPayResultDeliveryTime, "field 'tvPayResultDeliveryTime'", TextView.class);
    target.tvPayResultViewOrder = Utils.findRequiredViewAsType(source, R.id.tvPayResultViewOrder, "field 'tvPayResultViewOrder'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayResultDeliveryTime = null;
    target.tvPayResultViewOrder = null;
    target.tvPayResult = null;
  }
}
