/*
 * Handles the login screen's network work: social sign-in, sending an SMS code and fetching the
 * service phone number. Each request goes through the trigger helper and a BaseSubscriber bound to
 * this model. Results reach the UI either as LiveData values or as actions passed to postResult,
 * which run against the view. A successful social login saves the session to UserConfig before
 * posting the toast and the result, then starts tracking, push registration and discount loading.
 * An account with no bound phone is sent to the phone-binding screen instead.
 */
package app.login.helper;

import cn.jpush.android.api.JPushInterface;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.net.entity.RemoteBean;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.login.bind.entity.BindPhoneViewParams;
import com.ixrotix.panda.market.ui.account.login.code.entity.InputPhoneCodeViewParams;
import com.ixrotix.panda.market.ui.account.login.main.entity.LoginBean;
import com.ixrotix.panda.market.ui.account.login.main.entity.SocialLoginBean;
import com.ixrotix.panda.market.ui.account.login.main.entity.SystemParamBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.ToastAction;
import app.util2.AppHelper;
import app.tracking.AppsFlyerTracker;
import app.network.request.RequestLauncher;
import app.api.UserApi;
import app.remote.api.SystemApi;
import app.user.UserConfig;
import app.net.subscriber.BaseSubscriber;
import home.discount.DiscountLoader;

/**
 * 登录业务视图模型，负责登录请求与状态分发。
 */
public class LoginViewModel extends LiveDataParamsViewModel<LoginViewParams> {
    /**
     * Created lazily by getSendCodeResult and null until that getter is first called, so read it
     * only through the getter.
     */
    public MutableLiveData<DefaultDataBean> sendCodeResult;
    /**
     * Created lazily by getServicePhoneLive and null before its first call.
     */
    public MutableLiveData<String> servicePhone;
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();

    public LoginViewModel(SavedStateHandle modelStoreOwner) {
        super(modelStoreOwner);
    }

    /**
     * 第三方登录处理。
     * @param openId 第三方 openId。
     * @param type 第三方类型。
     */
    public void loginWithSocial(String openId, int type) {
        getTriggerHelper().request(UserApi.loginOfTripartite(openId, type))
                .subscribe(new BaseSubscriber<SocialLoginBean>(this) {
                    @Override
                    public void onSuccess(SocialLoginBean loginBean) {
                        // The session is saved before the result is posted, so observers that
                        // react to loginResult find the token already in UserConfig.
                        saveSession(loginBean);
                        postResult(new ToastAction(R.string.login_login_success));
                        loginResult.postValue(loginBean);
                        AppsFlyerTracker.trackLogin();
                        // Sends this device's JPush registration ID through RequestLauncher after
                        // the token has been saved.
                        RequestLauncher.launch(JPushInterface.getRegistrationID(AppHelper.getContext()));
                        DiscountLoader.loadDiscount();
                    }

                    @Override
                    public void onLogicError(SocialLoginBean model) {
                        // Only the no-bound-phone code is handled here; any other logic error goes
                        // to BaseSubscriber's default handling.
                        if (model.getSuperCode() == RemoteBean.CODE_NO_BIND_PHONE) {
                            postResult(baseView -> {
                                // The bind screen receives 2 and the code from the failed response
                                // as its parameters.
                                BindPhoneViewParams viewParams = new BindPhoneViewParams(2, model.getCode());
                                baseView.getProgressHost().navigateWithParams("/app/ui/account/login/bind/BindPhoneActivity", viewParams);
                            });
                        } else {
                            super.onLogicError(model);
                        }
                    }
                });
    }

    /**
     * 发送验证码结果 LiveData。
     * @return LiveData。
     */
    public MutableLiveData<DefaultDataBean> getSendCodeResult() {
        if (sendCodeResult == null) {
            sendCodeResult = new MutableLiveData<>();
        }
        return sendCodeResult;
    }

    /**
     * 获取服务电话的 LiveData。
     * @return LiveData。
     */
    public MutableLiveData<String> getServicePhoneLive() {
        if (servicePhone == null) {
            servicePhone = new MutableLiveData<>();
        }
        return servicePhone;
    }

    /**
     * 登录结果 LiveData。
     * @return LiveData。
     */
    public MutableLiveData<LoginBean> getLoginResult() {
        if (loginResult == null) {
            loginResult = new MutableLiveData<>();
        }
        return loginResult;
    }

    /**
     * 获取服务电话并推送到 LiveData。
     */
    public void loadServicePhone() {
        getTriggerHelper().request(SystemApi.getSystemParam())
                .subscribe(new BaseSubscriber<SystemParamBean>(this) {
                    @Override
                    public void onSuccess(SystemParamBean model) {
                        // Publishes the phone number to observers of getServicePhoneLive, creating
                        // the LiveData first if needed.
                        getServicePhoneLive().setValue(model.getServicePhone());
                    }

                    @Override
                    public void onLogicError(SystemParamBean model) {
                        // On a logic error the server's message is shown instead of a phone
                        // number.
                        postResult(baseView -> baseView.getProgressDelegate().showMessage(model.getSuperMessage()));
                    }
                });
    }

    /**
     * 发送短信验证码。
     * @param areaCode 区号。
     * @param telephone 手机号。
     */
    public void sendVerificationCode(final String areaCode, final String telephone) {
        // The trailing 1 is the same register way that proceedToCodeInput passes to the code-input
        // screen.
        getTriggerHelper().request(SystemApi.sendShortMessage(areaCode, telephone, 1))
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean dataBean) {
                        proceedToCodeInput(areaCode, telephone);
                    }

                    @Override
                    public void onLogicError(DefaultDataBean model) {
                        // Code 5122 goes to observers of getSendCodeResult with no message shown;
                        // every other logic error shows the server's message.
                        if (model.getSuperCode() == 5122) {
                            getSendCodeResult().setValue(model);
                            return;
                        }
                        postResult(baseView -> baseView.getProgressDelegate().showMessage(model.getSuperMessage()));
                    }
                });
    }

    /**
     * 跳转到验证码输入界面。
     * @param areaCode 区号。
     * @param telephone 手机号。
     */
    public final void proceedToCodeInput(String areaCode, String telephone) {
        // Navigation runs inside postResult because it needs the view's progress host, and only
        // the posted action receives the view.
        postResult(baseView -> {
            InputPhoneCodeViewParams viewParams = new InputPhoneCodeViewParams();
            viewParams.setAreaCode(areaCode);
            viewParams.setPhoneNumber(telephone);
            // Register way 1 matches the value used when the code was sent, and the next screen
            // reads it back when it resends the code.
            viewParams.setRegisterWay(1);
            baseView.getProgressHost().navigateWithParams("/app/ui/account/login/code/InputPhoneCodeActivity", viewParams);
        });
    }

    /**
     * 保存信息。
     * @param loginBean 登录成功后的参数。
     */
    public final void saveSession(LoginBean loginBean) {
        UserConfig userConfig = UserConfig.getInstance();
        userConfig.setToken(loginBean.getToken());
        userConfig.save();
        // The token is saved even when the response has no user; the profile fields are written,
        // and saved a second time, only when a user is present.
        if (loginBean.getUser() != null) {
            UserConfig config = UserConfig.getInstance();
            config.setUserId(loginBean.getUser().getUserId());
            config.setUserName(loginBean.getUser().getUserName());
            config.setUserTelPhone(loginBean.getUser().getUserTelphone());
            config.setUserProfile(loginBean.getUser().getPic());
            config.save();
        }
    }
}
