/*
 * Binds the phone-binding screen's seven views to the activity's fields by id and releases them on
 * unbind.
 */
package com.ixrotix.panda.market.ui.account.login.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Every lookup throws if its view is missing or has another type, so a broken layout fails
    // here at bind time rather than later in the click or watcher code.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    // This field is bound to the user agreement and privacy policy view id, and the field name
    // differs from that id, so match the two by id when editing the layout.
    target.tvUserProtocolAndPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_and_privacy_policy, "field 'tvUserProtocolAndPrivacyPolicy'", TextView.class);
    target.tvNoPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_no_phone_code, "field 'tvNoPhoneCode'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here. After unbinding, the
    // activity's view fields are null and must not be used by late callbacks such as the text
    // watcher.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAreaCode = null;
    target.etPhoneNumber = null;
    target.ivClose = null;
    target.btnGetVerifyCode = null;
    target.tvUserProtocolAndPrivacyPolicy = null;
    target.tvNoPhoneCode = null;
  }
}
