/*
 * Binds PersonalActivity's two view fields to views found under the given source view and clears
 * them on unbind. findRequiredViewAsType fails at once if either id is missing or has the wrong
 * type.
 */
package com.ixrotix.panda.market.ui.account.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

public class PersonalActivity_ViewBinding implements Unbinder {
  public PersonalActivity target;

  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the IllegalStateException above.
    this.target = null;

    target.tvPhoneNumber = null;
    target.tvLogout = null;
  }
}
