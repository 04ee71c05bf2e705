/*
 * Connects CartFragment to the views of its inflated layout. The constructor looks up each view by
 * id inside source and stores it, cast to the expected type, in the matching fragment field.
 * unbind later sets those fields back to null. The fragment must not use these fields before the
 * constructor runs. unbind may be called only once per binding.
 */
package com.ixrotix.panda.market.ui.account.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.promo.DynamicDiscountView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind relies on that to detect a repeated call.
   */
  public CartFragment target;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is what appears in that error message.
    target.tvCartTitle = Utils.findRequiredViewAsType(source, R.id.tv_cart_title, "field 'tvCartTitle'", TextView.class);
    target.rlCartTitle = Utils.findRequiredViewAsType(source, R.id.rl_cart_title, "field 'rlCartTitle'", RelativeLayout.class);
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rv_cart_list, "field 'rvCartList'", RecyclerView.class);
    target.srlCart = Utils.findRequiredViewAsType(source, R.id.srl_cart, "field 'srlCart'", SmartRefreshLayout.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvToSettle = Utils.findRequiredViewAsType(source, R.id.tv_to_settle, "field 'tvToSettle'", TextView.class);
    target.clCartBottom = Utils.findRequiredViewAsType(source, R.id.cl_cart_bottom, "field 'clCartBottom'", ConstraintLayout.class);
    target.tvTotalOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_original_price, "field 'tvTotalOriginalPrice'", TextView.class);
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_label, "field 'tvTotalLabel'", TextView.class);
    target.ddvContent = Utils.findRequiredViewAsType(source, R.id.ddv_content, "field 'ddvContent'", DynamicDiscountView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views, so a second unbind
    // hits the null check and throws instead of repeating the work.
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to any of these views. Code that touches them
    // afterwards gets null.
    target.tvCartTitle = null;
    target.rlCartTitle = null;
    target.rvCartList = null;
    target.srlCart = null;
    target.ivSelectAll = null;
    target.tvTotalPrice = null;
    target.tvToSettle = null;
    target.clCartBottom = null;
    target.tvTotalOriginalPrice = null;
    target.tvTotalLabel = null;
    target.ddvContent = null;
  }
}
