/*
 * ButterKnife binding that fills AboutActivity's four TextView fields from the given view tree and
 * clears them again on unbind.
 */
package com.ixrotix.panda.market.ui.account.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, with the field named in
    // the message.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvSwitchCountry = Utils.findRequiredViewAsType(source, R.id.tvSwitchCountry, "field 'tvSwitchCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is nulled on the first call
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersion = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;
    target.tvSwitchCountry = null;
  }
}
