/*
 * Fills the three view fields of LocationErrorActivity from a source view by id, and clears them
 * again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type, and it names the field in its message.
 */
package com.ixrotix.panda.market.ui.account.address.location.error;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class LocationErrorActivity_ViewBinding implements Unbinder {
  public LocationErrorActivity target;

  public LocationErrorActivity_ViewBinding(LocationErrorActivity target, View source) {
    this.target = target;

    target.tvHomeManualLocate = Utils.findRequiredViewAsType(source, R.id.tv_home_manual_locate, "field 'tvHomeManualLocate'", TextView.class);
    target.rvHomeWithinServiceCity = Utils.findRequiredViewAsType(source, R.id.rv_home_within_service_city, "field 'rvHomeWithinServiceCity'", RecyclerView.class);
    target.tvHomeOutOfServiceLocation = Utils.findRequiredViewAsType(source, R.id.tv_home_out_of_service_location, "field 'tvHomeOutOfServiceLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationErrorActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are reset.
    this.target = null;

    target.tvHomeManualLocate = null;
    target.rvHomeWithinServiceCity = null;
    target.tvHomeOutOfServiceLocation = null;
  }
}
