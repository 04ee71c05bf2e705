/*
 * Looks up the activity's four views in a given root view and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.ixrotix.panda.market.ui.account.login.code;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class InputPhoneCodeActivity_ViewBinding implements Unbinder {
  public InputPhoneCodeActivity target;

  /**
   * findRequiredViewAsType throws if an id is absent or has the wrong type. The description string
   * names the field in that error.
   */
  public InputPhoneCodeActivity_ViewBinding(InputPhoneCodeActivity target, View source) {
    this.target = target;

    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.pcrlVerifyCode = Utils.findRequiredViewAsType(source, R.id.pcrl_verify_code, "field 'pcrlVerifyCode'", PhoneCodeRelativeLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    target.tvNoPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_no_phone_code, "field 'tvNoPhoneCode'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the view fields, so a second unbind call finds null
   * and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    InputPhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.pcrlVerifyCode = null;
    target.tvCountDown = null;
    target.tvNoPhoneCode = null;
  }
}
