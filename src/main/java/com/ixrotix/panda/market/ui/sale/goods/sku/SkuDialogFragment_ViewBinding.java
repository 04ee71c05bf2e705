/*
 * Binds each view field of SkuDialogFragment to its view in the inflated layout and clears them
 * again on unbind. The constructor looks up every id with findRequiredViewAsType, which fails when
 * a view is missing or has the wrong type, naming the field in its message. unbind works once: it
 * drops the target reference first, so a second call throws IllegalStateException.
 */
package com.ixrotix.panda.market.ui.sale.goods.sku;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.SkuCartNumView;

public class SkuDialogFragment_ViewBinding implements Unbinder {

  /**
   * Becomes null after unbind; the repeated-unbind check tests exactly this.
   */
  public SkuDialogFragment target;

  public SkuDialogFragment_ViewBinding(SkuDialogFragment target, View source) {
    this.target = target;

    target.ivSkuGoods = Utils.findRequiredViewAsType(source,
      R.id.ivSkuGoods, "field 'ivSkuGoods'", ImageView.class);
    target.ivSkuClose = Utils.findRequiredViewAsType(source,
      R.id.ivSkuClose, "field 'ivSkuClose'", ImageView.class);
    target.tvSkuGoodsName = Utils.findRequiredViewAsType(source,
      R.id.tvSkuGoodsName, "field 'tvSkuGoodsName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source,
      R.id.tvSkuPrice, "field 'tvSkuPrice'", TextView.class);
    target.tvSkuStrikeThroughPrice = Utils.findRequiredViewAsType(source,
      R.id.tvSkuStrikeThroughPrice, "field 'tvSkuStrikeThroughPrice'", TextView.class);
    target.tvSkuGroupName = Utils.findRequiredViewAsType(source,
      R.id.tvSkuGroupName, "field 'tvSkuGroupName'", TextView.class);
    target.rvSku = Utils.findRequiredViewAsType(source,
      R.id.rvSku, "field 'rvSku'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source,
      R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.scnvSku = Utils.findRequiredViewAsType(source,
      R.id.scnvSku, "field 'scnvSku'", SkuCartNumView.class);
    target.tvPreSaleTime = Utils.findRequiredViewAsType(source,
      R.id.tvPreSaleTime, "field 'tvPreSaleTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SkuDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // Each bound field is set to null so the fragment no longer holds references to the views once
    // unbound.
    target.ivSkuGoods = null;
    target.ivSkuClose = null;
    target.tvSkuGoodsName = null;
    target.tvSkuPrice = null;
    target.tvSkuStrikeThroughPrice = null;
    target.tvSkuGroupName = null;
    target.rvSku = null;
    target.pbLoading = null;
    target.scnvSku = null;
    target.tvPreSaleTime = null;
  }
}
