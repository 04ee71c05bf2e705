/*
 * Connects HotAreaCell's three view fields to views in its inflated layout and clears them on
 * unbind. Each id is required with the stated type, so a mismatched layout fails when the cell is
 * built. unbind runs once and throws if repeated.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class HotAreaCell_ViewBinding implements Unbinder {
  public HotAreaCell target;

  @UiThread
  public HotAreaCell_ViewBinding(HotAreaCell target) {
    // The cell is its own layout root, so it doubles as the source view.
    this(target, target);
  }

  @UiThread
  public HotAreaCell_ViewBinding(HotAreaCell target, View source) {
    this.target = target;

    target.clHomeHotArea = Utils.findRequiredViewAsType(source, R.id.cl_home_hot_area, "field 'clHomeHotArea'", ConstraintLayout.class);
    target.ivHomeHotArea = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_area, "field 'ivHomeHotArea'", ImageView.class);
    target.tvHomeHotArea = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_area, "field 'tvHomeHotArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAreaCell target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clHomeHotArea = null;
    target.ivHomeHotArea = null;
    target.tvHomeHotArea = null;
  }
}
