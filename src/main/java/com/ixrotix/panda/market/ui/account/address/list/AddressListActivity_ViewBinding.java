/*
 * ButterKnife binding that assigns AddressListActivity's RecyclerView and empty-state layout from
 * the view tree and nulls them on unbind.
 */
package com.ixrotix.panda.market.ui.account.address.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  public AddressListActivity target;

  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw if the id is missing or the view type differs.
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rvAddressList, "field 'rvAddressList'", RecyclerView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.clEmpty, "field 'clEmpty'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the view fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressList = null;
    target.clEmpty = null;
  }
}
