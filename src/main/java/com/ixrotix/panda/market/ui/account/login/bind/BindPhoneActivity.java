/*
 * Collects a calling code and phone number so the user can bind a phone to the account, then hands
 * both to BindPhoneViewModel. The area code starts from the country matching UserConfig's country
 * code, and onResultReceived replaces it with a phone code returned under result code 20013. A
 * text watcher keeps the send button and the clear icon in step with the number field, and
 * requestVerifyCode checks the number with PhoneNumberRules before calling bindPhone. The view
 * model's two LiveData streams drive what follows: a bind result opens a prompt dialog, and a
 * service phone number opens the dialer.
 */
package com.ixrotix.panda.market.ui.account.login.bind;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.login.bind.entity.BindPhoneViewParams;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;

import app.tracking.RouterHelper;
import app.user.UserConfig;
import app.util.StringUtils;
import app.util2.AppHelper;
import app.text.SimpleTextWatcher;
import app.login.country.CountryRepository;
import app.login.helper.AgreementSpanHelper;
import app.login.helper.PhoneNumberRules;
import account.bindphone.BindPhoneResultListener;
import account.bindphone.BindPhoneViewModel;

import java.util.List;

public class BindPhoneActivity extends BaseAnalyticsActivity<BindPhoneViewParams, BindPhoneViewModel> {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_area_code)
    public TextView tvAreaCode;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.btn_get_verify_code)
    public Button btnGetVerifyCode;
    @BindView(R.id.tv_user_agreement_and_privacy_policy)
    public TextView tvUserProtocolAndPrivacyPolicy;
    @BindView(R.id.tv_no_phone_code)
    public TextView tvNoPhoneCode;

    /**
     * Runs on every edit of the number field. Input is trimmed first, so typing only spaces still
     * counts as empty: the button stays disabled and the clear icon hidden.
     */
    public TextWatcher phoneTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String editContent = s.toString().trim();
            boolean isEmpty = TextUtils.isEmpty(editContent);
            ivClose.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (isEmpty) {
                updateButtonState(R.color.color_gray_light1, R.drawable.bg_radius_circular_e6, false);
            } else {
                updateButtonState(R.color.color_white, R.drawable.bg_radius_circular_ff4, true);
            }
        }

        // Text color, background and enabled state change together, so the button's look matches
        // whether it accepts clicks.
        public final void updateButtonState(int colorResId, int backgroundResId, boolean buttonEnabled) {
            btnGetVerifyCode.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, colorResId));
            btnGetVerifyCode.setBackgroundResource(backgroundResId);
            btnGetVerifyCode.setEnabled(buttonEnabled);
        }
    };

    @Override
    public Class<BindPhoneViewModel> getViewModelClass() {
        return BindPhoneViewModel.class;
    }

    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        // Only three result codes are acted on and any other is ignored. 1005 is passed back
        // unchanged to the previous screen, and 1004 empties the number field, which also fires
        // the watcher and disables the button.
        if (resultModel.getResultCode() == 20013) {
            handleCountryResult(resultModel);
        } else if (resultModel.getResultCode() == 1004) {
            etPhoneNumber.setText("");
        } else if (resultModel.getResultCode() == 1005) {
            getProgressHost().backWithResult(1005);
        }
    }

    /**
     * 处理选择国家结果
     */
    public final void handleCountryResult(ActivityResultModel resultModel) {
        // A missing intent or an empty phone code leaves the current area code as it is.
        if (resultModel.getResultIntent() == null) {
            return;
        }
        String newPhoneCode = resultModel.getResultIntent().getStringExtra("BUNDLE_KEY_COUNTRY_PHONE_CODE");
        if (StringUtils.isNotEmpty(newPhoneCode)) {
            // The code is shown exactly as returned, while the default set in onShow gets a '+'
            // prefix; requestVerifyCode normalizes whichever form is on screen.
            tvAreaCode.setText(newPhoneCode);
        }
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        setClickListeners(ivBack, tvAreaCode, ivClose, btnGetVerifyCode, tvNoPhoneCode);
        // Added once; the watcher also reacts to setText calls from code, such as the clear icon
        // and result 1004.
        etPhoneNumber.addTextChangedListener(phoneTextWatcher);
    }

    /**
     * Countries load through LiveData. The first one whose country code equals the user's
     * configured code sets the area code to '+' plus its phone code, so a phone code of 44 shows
     * '+44'. With no match the field keeps its current text.
     */
    @Override
    public void onShow(Bundle savedInstanceState) {
        // 默认显示国家区号
        new CountryRepository().getCountries()
                .observe(this, (List<CountryModel> countries) ->
                        countries.stream()
                                .filter(country -> StringUtils.isEqual(country.getCountryCode(), UserConfig.getInstance().getCountryCode()))
                                .findFirst()
                                .ifPresent(country ->
                                        tvAreaCode.setText(String.format("%s%s", "+", country.getPhoneCode())))
                );
        // 用户协议与隐私政策
        new AgreementSpanHelper().setupAgreementText(this, tvUserProtocolAndPrivacyPolicy);
        // Each bind result opens the prompt dialog, and each service phone value goes to
        // callPhone.
        getViewModelInstance().getBindResultLiveData().observe(this, this::showSuperMessagePrompt);
        getViewModelInstance().getServicePhoneLiveData().observe(this, this::callPhone);
    }

    /**
     * 拨打客服电话
     *
     * @param customerServicePhone 电话
     */
    public final void callPhone(String customerServicePhone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call; an empty number shows a toast instead.
        if (StringUtils.isNotEmpty(customerServicePhone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerServicePhone)));
        } else {
            getProgressDelegate().showToastRes(R.string.hint_service_phone_is_null);
        }
    }

    /**
     * 展示超级msg登录提示
     */
    public final void showSuperMessagePrompt(DefaultDataBean queryResult) {
        // The prompt body is the result's super message. The dialog fragment is looked up by route
        // path and, once created, shown with a BindPhoneResultListener bound to this activity and
        // the short value 1.
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptContent(queryResult.getSuperMessage())
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.ic_go_bas));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams,
                dialog -> dialog.showWithCallback(getSupportFragmentManager(), new BindPhoneResultListener(this), (short) 1));
    }

    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        // Only views registered in onSaveState reach here. The area code opens the country picker,
        // and the no-phone-code link opens a web page titled from a string resource, with a URL
        // taken from the app component.
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.btn_get_verify_code) {
            requestVerifyCode();
        } else if (viewId == R.id.iv_close) {
            etPhoneNumber.setText("");
        } else if (viewId == R.id.tv_area_code) {
            getProgressHost().navigateTo("/app/ui/account/login/country/SelectCountryActivity");
        } else if (viewId == R.id.tv_no_phone_code) {
            RouterHelper.openWebViewWithTitle(this, R.string.ic_no_phone_num, AppHelper.getAppComponent().getNoPhoneCodeUrl());
        }
    }

    /**
     * 发送验证码
     */
    public final void requestVerifyCode() {
        // The area code is normalized from its shown text, so the '+'-prefixed default and a code
        // returned from the picker go through the same rule.
        String phoneCode = PhoneNumberRules.normalizePhoneCode(tvAreaCode.getText().toString());
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        // 校验手机号格式
        if (!PhoneNumberRules.isValidPhone(phoneCode, phoneNumber)) {
            // The button is enabled for any non-empty text, so malformed numbers are stopped here
            // with a message and never reach the view model.
            getProgressDelegate().showMessageRes(R.string.hint_please_input_correct_phone_number);
            return;
        }
        // 调用 ViewModel 中的发送验证码方法
        getViewModelInstance().bindPhone(phoneCode, phoneNumber);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_login_bind_phone;
    }

    @Override
    public String getTitle2() {
        return "绑定手机页";
    }

    @Override
    public int getContainerViewResId() {
        return 20014;
    }
}
