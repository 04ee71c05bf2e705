package com.ixrotix.panda.market.base.common.arouter.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.common.arouter.interceptor.entity.BaseInterceptorViewParams;

import app.activity.ActivityStack;
import app.route.navigation.RouteNavigator;
import app.user.UserConfig;
import app.ui.base.BaseView;
import app.util.Logger;

/**
 * activity拦截器
 * 
 */
public class ActivityExtraInterceptor extends RouteNavigator implements IInterceptor {

    public final void redirectToLogin(i.b.a.a.d.a postcard, i.b.a.a.d.b.a callback) {

        // The instanceof check also rules out null, so with no top view the redirect to login goes
        // ahead.
        BaseView iBaseActivity = ActivityStack.getInstance().getTopBaseActivity();
        if (iBaseActivity instanceof BaseView) {
            BaseView baseActivity = (BaseView) iBaseActivity;

            // With view code 102 on top, reportInterception is called and no login screen is
            // opened.
            if (baseActivity.getViewCode() == 102) {
                // 当前页面是登录页面
                reportInterception(postcard, callback);
                return;
            }
        }

        LoginViewParams loginViewParams = new LoginViewParams();
        // Marks that the login screen was opened by this interceptor.
        loginViewParams.setArouterIntercept(true);

        proceedWithViewParams("/app/app/account/login/LoginActivity", loginViewParams, postcard, callback);
    }

    /**
     * Stops with reportInterception and an error log when the postcard has no view params under
     * KEY_VIEW_PARAMS. Otherwise it passes postcard.f() and those params on with the navigation to
     * nextPath.
     */
    public final void proceedWithViewParams(String nextPath, BaseInterceptorViewParams interceptorViewParams, i.b.a.a.d.a postcard, i.b.a.a.d.b.a callback) {
        BaseViewParams viewParams = postcard.r().getParcelable(DefaultViewParams.KEY_VIEW_PARAMS);

        if (null == viewParams) {
            reportInterception(postcard, callback);
            Logger.logError("viewParams", "viewParams或ViewTraceModel为空，异常行为！");
            return;
        }
        interceptorViewParams.setNextPath(postcard.f());
        interceptorViewParams.setNextViewParams(viewParams);
        navigate(nextPath, interceptorViewParams, postcard, callback);
    }

    public final boolean isActivityType(int type) {
        return 1 == type;
    }

    /**
     * Counts as not logged in whenever UserConfig reports no valid token.
     */
    public final boolean isNotLoggedIn() {
        return !UserConfig.getInstance().hasValidToken();
    }

    public final void interceptIfNotLoggedIn(i.b.a.a.d.a postcard, i.b.a.a.d.b.a callback) {
        if (isNotLoggedIn()) {
            redirectToLogin(postcard, callback);
        } else {
            callback.a(postcard);
        }
    }

    /**
     * When postcard.c() is 1, the postcard goes to callback.a with no login check. Any other value
     * must pass interceptIfNotLoggedIn.
     */
    @Override
    public void f(i.b.a.a.d.a postcard, i.b.a.a.d.b.a callback) {
        if (isActivityType(postcard.c())) {
            callback.a(postcard);
        } else {
            interceptIfNotLoggedIn(postcard, callback);
        }
    }

    @Override
    public void e(Context context) {
    }

    /**
     * Returns false only when the top view has code 102. An empty stack returns true.
     */
    @Override
    public boolean canNavigate(String url, i.b.a.a.d.a item) {
        // 当前页面是登录页面时不再跳转
        BaseView iBaseActivity = ActivityStack.getInstance().getTopBaseActivity();
        if (iBaseActivity instanceof BaseView) {
            BaseView baseActivity = (BaseView) iBaseActivity;
            if (baseActivity.getViewCode() == 102) {
                return false;
            }
        }
        return true;
    }
}
