/*
 * Handles a token failure. After the base log it clears the stored account fields and current
 * address and resets the cart count to 0. Two seconds later it dispatches an action that opens the
 * login screen. The action reaches the observing view through the error source's live data on the
 * main thread.
 */
package app.http.error;

import android.annotation.SuppressLint;

import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;

import app.activity.ActivityStack;
import app.activity.LiveDataBus;
import app.address.config.AddressConfig;
import app.user.UserConfig;
import app.http.error.base.BaseHttpError;
import app.http.request.ErrorDispatcher;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;
import app.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * @description: 发生 token 失效异常
 */
public class TokenError extends BaseHttpError {

    public TokenError(ApiRequest<?> apiRequest) {
        super(new IllegalStateException("Token error! url:" + apiRequest.getUrl()));
    }

    /**
     * The lambda's view is the observer of the error source, but the check uses the stack's top
     * base activity. Navigation happens only when that activity exists and its container view id
     * is not 102.
     */
    public final void navigateToLogin(ErrorSource errorSource) {
        ErrorDispatcher.dispatch(errorSource, view -> {
            BaseView<?> baseView = ActivityStack.getInstance().getTopBaseActivity();
            if (baseView != null && baseView.getContainerViewResId() != 102) {
                // 【2】跳转登录页
                view.getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onError(ApiRequest<?> apiRequest, ErrorSource errorSource) {
        super.onError(apiRequest, errorSource);

        // 【1】清理账号相关信息
        UserConfig userConfig = UserConfig.getInstance();
        // Each account field is reset to an empty string rather than null, and save() runs after
        // all the setters.
        userConfig.setAccessToken("");
        userConfig.setUserName("");
        userConfig.setGuest("");
        userConfig.setGCID("");
        userConfig.save();
        AddressConfig addressConfig = AddressConfig.getInstance();
        addressConfig.setCurrentAddress(null);
        addressConfig.save();
        // postValue lets the cart count reset to 0 be posted from any thread.
        LiveDataBus.get("key_cart_count", Integer.class).postValue(0);

        // 延时两秒再处理
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(aLong -> navigateToLogin(errorSource));
    }

    @Override
    public String getCustomMessage() {
        return "发生 Token Error 了！";
    }

    @Override
    public String key() {
        return "TokenError";
    }
}
