/*
 * Login and registration screen: the user picks an area code, types a phone number and asks for a
 * verification code, or logs in through WeChat. onSaveState registers click listeners, the
 * phone-number watcher and an observer for the WeChat response; onShow sets the default area code,
 * the agreement text and observers for the view model's results. onResultReceived handles results
 * that come back with this screen's request code. onLoginSuccess returns to a saved route if there
 * is one, then refreshes the cart and posts a login event.
 */
package com.ixrotix.panda.market.ui.account.login.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.activity.trigger.redirection.ActivityRedirectionTrigger;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.ixrotix.panda.market.wxapi.entity.WechatLoginRespModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.activity.LiveDataBus;
import app.login.country.CountryRepository;
import app.login.helper.ActivityResultHandler;
import app.login.helper.AgreementSpanHelper;
import app.login.helper.LoginViewModel;
import app.login.helper.PhoneNumberRules;
import app.text.SimpleTextWatcher;
import app.tracking.RouterHelper;
import app.ui.goods.cart.GoodsCartHelper;
import app.user.UserConfig;
import app.util.StringUtils;
import app.util2.AppHelper;
import app.util2.ToolbarHelper;
import app.wechat.WxApiFactory;

/**
 * @描述 登录/注册页面
 */
public class LoginActivity extends BaseAnalyticsActivity<LoginViewParams, LoginViewModel> {

	/**
	 * Created on first use by getWxApi; read it through that getter, not directly.
	 */
	public IWXAPI wxApi;

	/** 国家/区域代码 */
	@BindView(R.id.tvAreaCode)
	public TextView tvAreaCode;
	/** 电话号码输入框 */
	@BindView(R.id.etPhoneNumber)
	public EditText etPhoneNumber;
	/** 清空电话号码输入框内容按钮 */
	@BindView(R.id.ivClose)
	public ImageView ivClose;
	/** 获取验证码按钮 */
	@BindView(R.id.btnGetVerifyCode)
	public Button btnGetVerifyCode;
	/** 用户协议&隐私政策文本 */
	@BindView(R.id.tvUserProtocolAndPrivacyPolicy)
	public TextView tvUserProtocolAndPrivacyPolicy;
	/** 没有收到验证码文本 */
	@BindView(R.id.tvNoPhoneCode)
	public TextView tvNoPhoneCode;
	/** 微信登录按钮 */
	@BindView(R.id.ivLoginWechat)
	public ImageView ivLoginWechat;

	/**
	 * Turns the send-code button on only while the trimmed number is non-empty; for example "   "
	 * counts as empty, so the clear icon is hidden and the button is grey and disabled.
	 */
	public TextWatcher phoneTextWatcher = new SimpleTextWatcher() {

		// Sets text color, background and enabled state together so the button's look always
		// matches whether it can be pressed.
		public final void updateButtonStyle(@ColorRes int colorResId, @DrawableRes int resId, boolean enabled) {
			btnGetVerifyCode.setTextColor(ContextCompat.getColor(LoginActivity.this, colorResId));
			btnGetVerifyCode.setBackgroundResource(resId);
			btnGetVerifyCode.setEnabled(enabled);
		}

		@Override
		public void afterTextChanged(Editable s) {
			boolean isNullOrEmpty = TextUtils.isEmpty(s.toString().trim());
			ivClose.setVisibility(isNullOrEmpty ? View.GONE : View.VISIBLE);
			if (isNullOrEmpty) {
				updateButtonStyle(R.color.color_gray_light1, R.drawable.bg_radius_circular_e6, false);
			} else {
				updateButtonStyle(R.color.color_white, R.drawable.bg_radius_circular_ff4, true);
			}
		}

	};

	@Override
	public Class<LoginViewModel> getViewModelClass() {
		return LoginViewModel.class;
	}

	@Override
	public void onResultReceived(ActivityResultModel resultModel) {
		// Results for any other request code are ignored.
		if (resultModel.getRequestCode() == getContainerViewResId()) {
			// 20013 is the code SelectCountryActivity finishes with after a country is picked.
			if (resultModel.getResultCode() == 20013) {
				applyCountryCode(resultModel);
			} else if (resultModel.getResultCode() == 1004) {
				etPhoneNumber.setText("");
			} else if (resultModel.getResultCode() == 1005) {
				// 1005 is the same code onLoginSuccess passes back to the previous screen.
				onLoginSuccess();
			}
		}
	}

	@Override
	public void onBeforeDestroy() {
		// Removes the bus entry for the key that onSaveState observes.
		LiveDataBus.remove("key_wechat_login_resp");
	}

	public final void applyCountryCode(ActivityResultModel resultModel) {
		// If the intent is missing or the extra is empty, the area code already shown stays as it
		// is.
		if (resultModel.getResultIntent() != null) {
			String countryCode = resultModel.getResultIntent().getStringExtra("BUNDLE_KEY_COUNTRY_PHONE_CODE");
			if (StringUtils.isNotEmpty(countryCode)) {
				tvAreaCode.setText(countryCode);
			}
		}
	}

	public final void requestVerifyCode() {
		// The shown area code goes through normalizePhoneCode and the number is trimmed before
		// validation; an invalid pair only shows a toast and sends nothing.
		String areaCode = PhoneNumberRules.normalizePhoneCode(tvAreaCode.getText().toString());
		String phoneNumber = etPhoneNumber.getText().toString().trim();
		if (PhoneNumberRules.isValidPhone(areaCode, phoneNumber)) {
			getViewModelInstance().sendVerificationCode(areaCode, phoneNumber);
		} else {
			getProgressDelegate().showToastRes(R.string.hint_please_input_correct_phone_number);
		}
	}

	public IWXAPI getWxApi() {
		if (wxApi == null) {
			wxApi = WxApiFactory.createApi(this);
		}
		return wxApi;
	}

	public final void onLoginSuccess() {
		String nextPath = getParams().getNextPath(); // 登录成功后暂存的路由地址
		BaseViewParams nextViewParams = getParams().getNextViewParams(); // 登录成功后暂存的参数
		// Redirects only when both a route and its params were saved; otherwise it goes back with
		// 1005. The cart refresh and event post below run in both cases, after the navigation
		// call.
		if (StringUtils.isNotEmpty(nextPath) && nextViewParams != null) {
			ActivityRedirectionTrigger trigger = new ActivityRedirectionTrigger(nextPath, nextViewParams);
			getProgressHost().backWithTrigger(trigger, 1005);
		} else {
			getProgressHost().backWithResult(1005);
		}
		GoodsCartHelper.syncCartFromServer();
		GoodsCartHelper.loadCartCountLiveData();
		// Posts null, so observers receive only the signal and no data.
		LiveDataBus.get("key_login_success", Object.class).postValue(null);
	}

	public final void dialPhone(String servicePhoneNumber) {
		// ACTION_DIAL opens the dialer with the number filled in and places no call; an empty
		// number only shows a message.
		if (StringUtils.isNotEmpty(servicePhoneNumber)) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhoneNumber));
			startActivity(intent);
		} else {
			getProgressDelegate().showMessageRes(R.string.hint_service_phone_is_null);
		}
	}

	public final void loginWithWechat() {
		// Without the WeChat app only a toast is shown; otherwise an auth request with scope
		// snsapi_userinfo is sent, and its response arrives later through the bus key observed in
		// onSaveState.
		if (getWxApi().isWXAppInstalled()) {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			getWxApi().sendReq(req);
		} else {
			getProgressDelegate().showToastRes(R.string.wechat_app_not_installed);
		}
	}

	public final void showPromptDialog(DefaultDataBean dataBean) {
		// The dialog text is the send-code result's super message; the dialog's callback goes
		// through an ActivityResultHandler for this activity with request code 1.
		NormalPromptViewParams viewParams = new NormalPromptViewParams().setPromptContent(dataBean.getSuperMessage())
				.setNegativeBtnText(getString(R.string.cancel))
				.setPositiveBtnText(getString(R.string.text_continue));
		getProgressHost().showFragmentWithCallback(
				"/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, normalPromptDialog -> normalPromptDialog.showWithCallback(getSupportFragmentManager(), new ActivityResultHandler(LoginActivity.this), (short) 1)
		);
	}

	@Override
	public void onSaveState(Bundle savedInstanceState) {
		// These ids are the ones onViewClick handles.
		setClickListeners(tvAreaCode, ivClose, btnGetVerifyCode, tvNoPhoneCode, ivLoginWechat);
		etPhoneNumber.addTextChangedListener(phoneTextWatcher);
		// The observer follows this activity's lifecycle; on success it passes the response code
		// and 2 to loginWithSocial, and on failure it toasts the error message.
		LiveDataBus.get("key_wechat_login_resp", WechatLoginRespModel.class).observe(LoginActivity.this, respModel -> {
			if (respModel.isSuccess()) {
				((LoginViewModel) getViewModelInstance()).loginWithSocial(respModel.getCode(), 2);
			} else {
				getProgressDelegate().showToast(respModel.getErrorMessage());
			}
		});
	}

	@Override
	public void onShow(Bundle savedInstanceState) {
		// Uses the first country whose region code equals the user's configured one; if none
		// matches, the area code text is left unchanged.
		new CountryRepository().getCountries().observe(LoginActivity.this, countryModelList -> {
			countryModelList.stream().filter(countryModel -> StringUtils.isEqual(countryModel.getCountryCode(), UserConfig.getInstance().getCountryCode())).findFirst().ifPresent(cm -> tvAreaCode.setText(String.format("%s%s", CountryModel.AREA_PHONE_CODE_PREFIX, cm.getPhoneCode())));
		});

		new AgreementSpanHelper().setupAgreementText(LoginActivity.this, tvUserProtocolAndPrivacyPolicy);

		// Each view-model result is sent on to its handler: send-code results to the dialog, the
		// service phone to the dialer, and a login result to onLoginSuccess.
		getViewModelInstance().getSendCodeResult().observe(LoginActivity.this, this::showPromptDialog);

		getViewModelInstance().getServicePhoneLive().observe(LoginActivity.this, this::dialPhone);

		getViewModelInstance().getLoginResult().observe(LoginActivity.this, loginBean -> onLoginSuccess());
	}

	@Override
	public void onHide(Bundle savedInstanceState) {
		// Runs the same setup as onShow.
		onShow(savedInstanceState);
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.ivClose:
			etPhoneNumber.setText("");
			break;
		case R.id.tvAreaCode:
			getProgressHost().navigateTo("/app/ui/account/login/country/SelectCountryActivity");
			break;
		case R.id.btnGetVerifyCode:
			requestVerifyCode();
			break;
		case R.id.tvNoPhoneCode:
			RouterHelper.openWebViewWithTitle(this, R.string.help_center, AppHelper.getAppComponent().getHelpUrl());
			break;
		case R.id.ivLoginWechat:
			loginWithWechat();
			break;
		}
	}

	@Override
	public void onCreated(Bundle savedInstanceState) {
		// The title's left view goes back and then records the click for analytics; if it is a
		// ViewGroup with children, its first child gets the back icon as background.
		ToolbarHelper.setTitleLeftClick(this, imageView -> {
			imageView.setOnClickListener(view -> {
				getProgressHost().back();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			});
			if (imageView instanceof ViewGroup && ((ViewGroup) imageView).getChildCount() > 0) {
				((ViewGroup) imageView).getChildAt(0).setBackgroundResource(R.drawable.ic_title_back);
			}
		});
	}

	@Override
	public int getContainerViewResId() {
		// Compared against the request code in onResultReceived.
		return 102;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_login;
	}

	@Override
	public boolean isLoginRequired() {
		return true;
	}

	@Override
	public String getTitle2() {
		return "登录注册页";
	}

}
