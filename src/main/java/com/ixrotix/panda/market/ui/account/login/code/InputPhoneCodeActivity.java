/*
 * Runs the screen where the user types a six-digit verification code for a phone number taken from
 * the view params. It shows the number, runs a 60-second resend countdown and requests a new code
 * when the countdown label is tapped. It watches the code layout, and once six digits are in it
 * calls the presenter to either bind the phone or log in, depending on the view code that launched
 * the screen.
 */
package com.ixrotix.panda.market.ui.account.login.code;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.account.login.code.entity.InputPhoneCodeViewParams;
import com.ixrotix.panda.market.ui.account.login.main.entity.LoginRequestParams;

import app.util.ActivityChecks;
import app.util2.AppHelper;
import app.util2.ToolbarHelper;
import app.login.presenter.InputPhoneCodePresenter;
import app.tracking.RouterHelper;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class InputPhoneCodeActivity
        extends BaseAnalyticsActivity<InputPhoneCodeViewParams, InputPhoneCodePresenter> {

    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;

    @BindView(R.id.pcrl_verify_code)
    public PhoneCodeRelativeLayout pcrlVerifyCode;

    @BindView(R.id.tv_countdown)
    public TextView tvCountDown;

    @BindView(R.id.tv_no_phone_code)
    public TextView tvNoPhoneCode;

    @Override
    public Class<InputPhoneCodePresenter> getViewModelClass() {
        return InputPhoneCodePresenter.class;
    }

    /**
     * Asks for a new code only when the device is online. The countdown starts before the request,
     * so the resend label is disabled at once. When offline, the code shows an error toast and the
     * countdown is not started.
     */
    public final void requestCode() {
        if (ActivityChecks.isNetworkConnected(this)) {
            startCountDown();
            getViewModelInstance().sendVerificationCode(getParams().getAreaCode(),
                    getParams().getPhoneNumber());
        } else {
            getProgressDelegate().showToastRes(R.string.prompt_net_error);
        }
    }

    /**
     * Each call starts a new countdown subscription. AutoDispose disposes it at ON_DESTROY, so
     * ticks stop updating the label once the activity is destroyed.
     */
    public final void startCountDown() {
        tvCountDown.setEnabled(false);
        countDownObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updateCountDown)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe();
    }

    /**
     * A value of zero or below restores the resend text in red and enables tapping. Any positive
     * value shows the formatted seconds in gray and keeps the label disabled.
     */
    public final void updateCountDown(long seconds) {
        if (seconds <= 0) {
            tvCountDown.setText(getString(R.string.mine_setting_account_mobile_resend));
            tvCountDown.setTextColor(ContextCompat.getColor(this, R.color.redTxtColor));
            tvCountDown.setEnabled(true);
        } else {
            tvCountDown.setText(
                    getString(R.string.mine_setting_account_mobile_resend_countdown, seconds));
            tvCountDown.setTextColor(ContextCompat.getColor(this, R.color.gray_light));
            tvCountDown.setEnabled(false);
        }
    }

    public final Observable<Long> countDownObservable() {
        // interval emits 0, 1, 2, and so on, one per second, which maps to 60, 59, 58 and onward.
        // take(61) ends after tick 60, which maps to 0, so the last value re-enables resend about
        // 61 seconds after subscribing.
        return Observable.interval(1, TimeUnit.SECONDS).map(seconds -> 60 - seconds).take(61);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        //展现键盘
        pcrlVerifyCode.showKeyboard();
    }

    /**
     * Wires the clicks for the countdown label and the no-code label, and attaches the six-digit
     * input listener to the code layout.
     */
    @Override
    public void onSaveState(Bundle outState) {
        setClickListeners(tvCountDown, tvNoPhoneCode);
        pcrlVerifyCode.setOnInputListener(inputListener);
    }

    @Override
    public void onShow(Bundle savedState) {
        // Formats the number as a plus sign, the area code, a space and then the phone number.
        String text = "+" + getParams().getAreaCode() + " " + getParams().getPhoneNumber();
        tvPhoneNumber.setText(text);
        startCountDown();
    }

    @Override
    public void onHide(Bundle outState) {
        // Delegates to onShow, which redraws the number and starts another countdown.
        onShow(outState);
    }

    @Override
    public void onViewClick(View view) {

        // A tap on the countdown label sends a new code. A tap on the no-code label opens the help
        // page at the web URL from the app component.
        switch (view.getId()) {
            case R.id.tv_countdown:
                requestCode();
                break;
            case R.id.tv_no_phone_code:
                RouterHelper.openWebViewWithTitle(this, R.string.new_help, AppHelper.getAppComponent().getWebUrl());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public int getContainerViewResId() {
        return 20012;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_phone_code;
    }

    @Override
    public String getPageName() {
        return "\u9a8c\u8bc1\u7801\u9875";
    }

    /**
     * 监听验证码的输入
     */
    public PhoneCodeRelativeLayout.OnInputListener inputListener =
            new PhoneCodeRelativeLayout.OnInputListener() {
                // Fires when the layout holds exactly six entries. The bind branch passes only the
                // code, while the login branch sends the area code, phone number and code
                // together.
                @Override
                public void onSuccess(String code) {
                    //输入完6位验证码之后, 就触发验证码的请求
                    LoginRequestParams params = new LoginRequestParams();

                    params.setAreaCode(getParams().getAreaCode());
                    params.setPhone(getParams().getPhoneNumber());
                    //验证码
                    params.setCode(code);
                    if (getLauncherViewCode() == 20014) {
                        getViewModelInstance().bindPhone(code);
                    } else {
                        getViewModelInstance().loginWithPhone(params);
                    }
                }

                // Does nothing, so removing digits after reaching six triggers no request.
                @Override
                public void onIncomplete() {

                }
            };
}
