/*
 * Binds the three language option TextViews to the activity's fields by id, and sets them back to
 * null on unbind.
 */
package com.ixrotix.panda.market.ui.account.language;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class SwitchLanguageActivity_ViewBinding implements Unbinder {
  public SwitchLanguageActivity target;

  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type makes the lookup throw, so construction either sets all three
    // fields or fails.
    target.tvLanguageZh = Utils.findRequiredViewAsType(source, R.id.tv_language_zh, "field 'tvLanguageZh'", TextView.class);
    target.tvLanguageEn = Utils.findRequiredViewAsType(source, R.id.tv_language_en, "field 'tvLanguageEn'", TextView.class);
    target.tvLanguageZhTw = Utils.findRequiredViewAsType(source, R.id.tv_language_zh_tw, "field 'tvLanguageZhTw'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchLanguageActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageZh = null;
    target.tvLanguageEn = null;
    target.tvLanguageZhTw = null;
  }
}
