/*
 * Runs the SMS-code entry screen: it logs in with a phone number and code, binds a phone to a
 * social account, and resends the code, reading the area code, phone number, code and register way
 * from the screen's parameters. The login and bind paths both save the token and profile to
 * UserConfig, track either a login or a registration from the response's new-user flag, send the
 * push registration ID and load discounts. Both then show a success toast and close the screen
 * with result 1005. Resend failures with code 5122 close it with result 1004 instead.
 */
package app.login.presenter;

import cn.jpush.android.api.JPushInterface;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.login.bind.entity.BindPhoneRequestParams;
import com.ixrotix.panda.market.ui.account.login.code.entity.InputPhoneCodeViewParams;
import com.ixrotix.panda.market.ui.account.login.main.entity.LoginBean;
import com.ixrotix.panda.market.ui.account.login.main.entity.LoginRequestParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.tracking.AppsFlyerTracker;
import app.analytics.SensorsTracker;
import app.api.UserApi;
import app.remote.api.SystemApi;
import app.user.UserConfig;
import app.net.subscriber.BaseSubscriber;
import app.util2.AppHelper;
import app.network.request.RequestLauncher;
import home.discount.DiscountLoader;

public class InputPhoneCodePresenter extends LiveDataParamsViewModel<InputPhoneCodeViewParams> {
    public InputPhoneCodePresenter(SavedStateHandle o) {
        super(o);
    }

    public final BindPhoneRequestParams buildBindPhoneParams(String pushRegisterId) {
        BindPhoneRequestParams bindPhoneRequestParams = new BindPhoneRequestParams();
        // Every field except the last comes from the screen's parameters, so getParams must
        // already be set when bindPhone is called.
        bindPhoneRequestParams.setAreaCode(getParams().getAreaCode());
        bindPhoneRequestParams.setPhone(getParams().getPhoneNumber());
        bindPhoneRequestParams.setCode(getParams().getCode());
        bindPhoneRequestParams.setRegisterWay(getParams().getRegisterWay());
        // The push registration ID goes into the request's phoneCode field.
        bindPhoneRequestParams.setPhoneCode(pushRegisterId);
        return bindPhoneRequestParams;
    }

    public void bindPhone(String pushRegisterId) {
        // Only success is overridden here, so logic errors from binding go to BaseSubscriber's
        // default handling.
        getTriggerHelper().request(UserApi.bindPhone(buildBindPhoneParams(pushRegisterId))).subscribe(new BaseSubscriber<LoginBean>(this) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                InputPhoneCodePresenter.this.saveSession(loginBean);
                // A missing user counts as an existing account and is tracked as a login.
                if (loginBean.getUser() == null || !loginBean.getUser().isNewRegister()) {
                    AppsFlyerTracker.trackLogin();
                } else {
                    // A registration through binding is tracked with the label "Wechat"; phone
                    // login below uses "Phone".
                    AppsFlyerTracker.trackRegistration("Wechat");
                }
                RequestLauncher.launch(JPushInterface.getRegistrationID(AppHelper.getContext()));
                DiscountLoader.loadDiscount();
                InputPhoneCodePresenter.this.postResult(baseView -> {
                    baseView.getProgressDelegate().showToastRes(R.string.login_login_success);
                    baseView.getProgressHost().backWithResult(1005);
                });
            }
        });
    }

    public void loginWithPhone(LoginRequestParams loginRequestParams) {
        getTriggerHelper().request(UserApi.login(loginRequestParams)).subscribe(new BaseSubscriber<LoginBean>(this) {
            @Override
            public void onLogicError(LoginBean loginBean) {
                InputPhoneCodePresenter.this.postResult(baseView -> baseView.getProgressDelegate().showMessage(loginBean.getSuperMessage()));
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                InputPhoneCodePresenter.this.saveSession(loginBean);
                if (loginBean.getUser() == null || !loginBean.getUser().isNewRegister()) {
                    AppsFlyerTracker.trackLogin();
                } else {
                    AppsFlyerTracker.trackRegistration("Phone");
                }
                // Only the phone login path also reports the login to SensorsTracker.
                SensorsTracker.getInstance().login();
                RequestLauncher.launch(JPushInterface.getRegistrationID(AppHelper.getContext()));
                DiscountLoader.loadDiscount();
                InputPhoneCodePresenter.this.postResult(baseView -> {
                    baseView.getProgressDelegate().showToastRes(R.string.login_login_success);
                    // Closes the screen with result 1005, the same code bindPhone returns, after
                    // the toast is shown.
                    baseView.getProgressHost().backWithResult(1005);
                });
            }
        });
    }

    public final void saveSession(LoginBean loginBean) {
        UserConfig instance = UserConfig.getInstance();
        // The token is saved on its own first, so it is kept even when the response carries no
        // user.
        instance.setToken(loginBean.getToken());
        instance.save();
        if (loginBean.getUser() != null) {
            instance.setUserId(loginBean.getUser().getUserId());
            instance.setUserName(loginBean.getUser().getUserName());
            instance.setUserTelPhone(loginBean.getUser().getUserTelphone());
            instance.setUserProfile(loginBean.getUser().getPic());
            instance.save();
        }
    }

    public void sendVerificationCode(String areaCode, String phoneNumber) {
        // Uses the register way stored in the screen's parameters rather than a fixed value.
        getTriggerHelper().request(SystemApi.sendShortMessage(areaCode, phoneNumber, getParams().getRegisterWay())).subscribe(new BaseSubscriber<DefaultDataBean>(this) {
            @Override
            public void onLogicError(DefaultDataBean defaultDataBean) {
                InputPhoneCodePresenter.this.postResult(baseView -> {
                    baseView.getProgressDelegate().showMessage(defaultDataBean.getSuperMessage());
                    // The server's message is always shown first; only for code 5122 does the
                    // screen also close with result 1004.
                    if (defaultDataBean.getSuperCode() == 5122) {
                        baseView.getProgressHost().backWithResult(1004);
                    }
                });
            }

            @Override
            public void onSuccess(DefaultDataBean defaultDataBean) {
                InputPhoneCodePresenter.this.postResult(baseView -> baseView.getProgressDelegate().showToastRes(R.string.common_permission_success));
            }
        });
    }
}
