/*
 * ARouter interceptor that lets a navigation continue unless the route requires login and the user
 * has no valid token. In that case it reroutes to the login screen with LoginViewParams, which
 * carry the original path and the original view params. Stopping a navigation and starting a new
 * one rely on reportInterception and navigate inherited from RouteNavigator. When the top screen
 * is already the login page, both redirectToLogin and canNavigate refuse to open it again.
 */
package com.ixrotix.panda.market.base.common.arouter.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.common.arouter.interceptor.entity.BaseInterceptorViewParams;

import app.activity.ActivityStack;
import app.route.navigation.RouteNavigator;
import app.user.UserConfig;
import app.ui.base.BaseView;
import app.logger.AppLogger;

/**
 * activity拦截器
 * 
 */
public class ActivityExtraInterceptor extends RouteNavigator implements IInterceptor {

    public final void redirectToLogin(Postcard postcard, InterceptorCallback callback) {

        // A null top screen fails the instanceof check, so the code falls through to the login
        // redirect.
        BaseView iBaseActivity = ActivityStack.getInstance().getTopBaseActivity();
        if (iBaseActivity instanceof BaseView) {
            BaseView baseActivity = (BaseView) iBaseActivity;

            if (baseActivity.getContainerViewResId() == 102) {
                // 当前页面是登录页面
                reportInterception(postcard, callback);
                return;
            }
        }

        // The flag marks these login params as created by this interceptor.
        LoginViewParams loginViewParams = new LoginViewParams();
        loginViewParams.setArouterIntercept(true);

        // This can still end in reportInterception when the original postcard has no view params.
        proceedWithViewParams("/app/app/account/login/LoginActivity", loginViewParams, postcard, callback);
    }

    /**
     * Stops with reportInterception and an error log when the postcard has no view params under
     * KEY_VIEW_PARAMS. Otherwise it passes postcard.getPath() and those params on with the navigation to
     * nextPath.
     */
    public final void proceedWithViewParams(String nextPath, BaseInterceptorViewParams interceptorViewParams, Postcard postcard, InterceptorCallback callback) {
        // Reads getExtras() directly, so the caller must have stored view params under
        // KEY_VIEW_PARAMS before navigating.
        BaseViewParams viewParams = postcard.getExtras().getParcelable(DefaultViewParams.KEY_VIEW_PARAMS);

        if (null == viewParams) {
            reportInterception(postcard, callback);
            AppLogger.logErrorWithTag("viewParams", "viewParams或ViewTraceModel为空，异常行为！");
            return;
        }
        // Records the original destination path, not nextPath, so the login params point to the
        // page the navigation was aiming for.
        interceptorViewParams.setNextPath(postcard.getPath());
        interceptorViewParams.setNextViewParams(viewParams);
        navigate(nextPath, interceptorViewParams, postcard, callback);
    }

    /**
     * An extra value of 1 marks routes that process lets through without a login check.
     */
    public final boolean isActivityType(int type) {
        return 1 == type;
    }

    public final boolean isNotLoggedIn() {
        return !UserConfig.getInstance().hasValidToken();
    }

    /**
     * Exactly one of redirectToLogin or onContinue runs for each call.
     */
    public final void interceptIfNotLoggedIn(Postcard postcard, InterceptorCallback callback) {
        if (isNotLoggedIn()) {
            redirectToLogin(postcard, callback);
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * When postcard.getExtra() is 1, the postcard goes to callback.onContinue with no login check. Any other value
     * must pass interceptIfNotLoggedIn.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // For example, extra 1 continues at once, while extra 0 with no valid token is rerouted to
        // login.
        if (isActivityType(postcard.getExtra())) {
            callback.onContinue(postcard);
        } else {
            interceptIfNotLoggedIn(postcard, callback);
        }
    }

    /**
     * The interceptor keeps no state, so it needs no setup.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Returns false for every url while the top screen is the login page; otherwise it returns
     * true, including when no BaseView is on top.
     */
    @Override
    public boolean canNavigate(String url, Postcard item) {
        // 当前页面是登录页面时不再跳转
        BaseView iBaseActivity = ActivityStack.getInstance().getTopBaseActivity();
        if (iBaseActivity instanceof BaseView) {
            BaseView baseActivity = (BaseView) iBaseActivity;
            if (baseActivity.getContainerViewResId() == 102) {
                return false;
            }
        }
        return true;
    }
}
