/*
 * Binds the Lottie animation view of LoadingActivity from the given root view and clears that
 * field again when unbind is called. The target reference is dropped on unbind, so a second unbind
 * call throws.
 */
package com.ixrotix.panda.market.ui.other.loading;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;
import com.ixrotix.panda.market.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  public LoadingActivity target;

  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the lav_loading view to exist in source and to be a
    // LottieAnimationView.
    target.lavLoading = Utils.findRequiredViewAsType(source, R.id.lav_loading, "field 'lavLoading'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    // The target is set to null just below, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lavLoading = null;
  }
}
