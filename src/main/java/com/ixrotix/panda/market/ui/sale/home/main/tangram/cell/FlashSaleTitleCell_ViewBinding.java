/*
 * Connects FlashSaleTitleCell's six view fields to views in the cell's inflated layout and clears
 * them on unbind; ButterKnife.bind(this) in the cell's constructor uses this class. Every lookup
 * requires the id to exist with the given type, so a mismatch surfaces when the cell is built.
 * unbind works once and throws on a second call.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class FlashSaleTitleCell_ViewBinding implements Unbinder {
  public FlashSaleTitleCell target;

  @UiThread
  public FlashSaleTitleCell_ViewBinding(FlashSaleTitleCell target) {
    // The cell is its own layout root, so it is also the source for the lookups.
    this(target, target);
  }

  @UiThread
  public FlashSaleTitleCell_ViewBinding(FlashSaleTitleCell target, View source) {
    this.target = target;

    target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'", TextView.class);
    target.tvRemainHours = Utils.findRequiredViewAsType(source, R.id.tv_remain_hours, "field 'tvRemainHours'", TextView.class);
    target.tvRemainMinutes = Utils.findRequiredViewAsType(source, R.id.tv_remain_minutes, "field 'tvRemainMinutes'", TextView.class);
    target.tvRemainSeconds = Utils.findRequiredViewAsType(source, R.id.tv_remain_seconds, "field 'tvRemainSeconds'", TextView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    target.clFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.cl_flash_sale_title, "field 'clFlashSaleTitle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleTitleCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any further unbind call hit the check above.
    this.target = null;

    target.tvFlashSaleTitle = null;
    target.tvRemainHours = null;
    target.tvRemainMinutes = null;
    target.tvRemainSeconds = null;
    target.tvViewMore = null;
    target.clFlashSaleTitle = null;
  }
}
