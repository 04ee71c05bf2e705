/*
 * ButterKnife view binding for NewUserGoodsCell. The constructor looks up the six views by id in
 * the source view and assigns them to the cell's fields. unbind clears those fields and its own
 * target. The one-argument constructor uses the cell itself as the source. unbind works only once,
 * and a second call throws IllegalStateException.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class NewUserGoodsCell_ViewBinding implements Unbinder {
  public NewUserGoodsCell target;

  @UiThread
  public NewUserGoodsCell_ViewBinding(NewUserGoodsCell target) {
    this(target, target);
  }

  @UiThread
  public NewUserGoodsCell_ViewBinding(NewUserGoodsCell target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted field name goes into that error message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvStrikeThroughPrice = Utils.findRequiredViewAsType(source, R.id.tv_strike_through_price, "field 'tvStrikeThroughPrice'", TextView.class);
    target.flCartNum = Utils.findRequiredViewAsType(source, R.id.fl_cart_num, "field 'flCartNum'", FrameLayout.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGoodsCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvStrikeThroughPrice = null;
    target.flCartNum = null;
    target.tvCartNum = null;
  }
}
