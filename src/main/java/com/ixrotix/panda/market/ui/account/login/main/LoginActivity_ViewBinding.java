/*
 * Looks up seven views by id and assigns them to LoginActivity's fields when constructed, and
 * unbind sets all of them and the stored target to null. Every id must exist in the layout with
 * the expected type, or construction fails. unbind can run once; a second call throws because the
 * target has already been cleared.
 */
package com.ixrotix.panda.market.ui.account.login.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

/**
 * @描述 登录/注册页面绑定视图
 */
public class LoginActivity_ViewBinding implements Unbinder {

	public LoginActivity target;

	public LoginActivity_ViewBinding(LoginActivity target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing or its view is not of the given class, so one
		// bad id stops the whole binding.
		target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tvAreaCode, "field 'tvAreaCode'", TextView.class);
		target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
		target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
		target.btnGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.btnGetVerifyCode, "field 'btnGetVerifyCode'", Button.class);
		target.tvUserProtocolAndPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvUserProtocolAndPrivacyPolicy, "field 'tvUserProtocolAndPrivacyPolicy'", TextView.class);
		target.tvNoPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvNoPhoneCode, "field 'tvNoPhoneCode'", TextView.class);
		target.ivLoginWechat = Utils.findRequiredViewAsType(source, R.id.ivLoginWechat, "field 'ivLoginWechat'", ImageView.class);
	}

	@Override
	public void unbind() {
		// Kept in a local variable so the fields can still be cleared after the stored target is
		// set to null.
		LoginActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared before the fields, so a repeated unbind fails at the null check above.
		this.target = null;

		target.tvAreaCode = null;
		target.etPhoneNumber = null;
		target.ivClose = null;
		target.btnGetVerifyCode = null;
		target.tvUserProtocolAndPrivacyPolicy = null;
		target.tvNoPhoneCode = null;
		target.ivLoginWechat = null;
	}

}
