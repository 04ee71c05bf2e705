/*
 * Binds the seven view fields of SearchActivity from a source view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails with the quoted field name
 * when a view is missing or has another type. unbind nulls every field and the target, so it can
 * succeed only once.
 */
package com.ixrotix.panda.market.ui.sale.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.ivSearchTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_search_title_left, "field 'ivSearchTitleLeft'", ImageView.class);
    target.etSearchTitle = Utils.findRequiredViewAsType(source, R.id.et_search_title, "field 'etSearchTitle'", EditText.class);
    target.ivSearchTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_search_title_right, "field 'ivSearchTitleRight'", ImageView.class);
    target.tvSearchTitleRightBadge = Utils.findRequiredViewAsType(source, R.id.tv_search_title_right_badge, "field 'tvSearchTitleRightBadge'", TextView.class);
    target.clSearchTitleContainer = Utils.findRequiredViewAsType(source, R.id.cl_search_title_container, "field 'clSearchTitleContainer'", ConstraintLayout.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.flSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_container, "field 'flSearchContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.ivSearchTitleLeft = null;
    target.etSearchTitle = null;
    target.ivSearchTitleRight = null;
    target.tvSearchTitleRightBadge = null;
    target.clSearchTitleContainer = null;
    target.ivSearchClear = null;
    target.flSearchContainer = null;
  }
}
