/*
 * Route interceptor that lets a postcard through only when its extras carry view params. process
 * asks validateViewParams for a message and continues the route when that message is null.
 * Otherwise it calls redirectToErrorPage, which wraps the message in ErrorViewParams and hands it,
 * with the original postcard and callback, to the inherited navigate toward the params error
 * activity.
 */
package com.ixrotix.panda.market.base.common.arouter.interceptor.params;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import app.route.navigation.RouteNavigator;

public class ActivityParamsInterceptor extends RouteNavigator implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String validateMessage = validateViewParams(postcard);
        if (validateMessage != null) {
            redirectToErrorPage(postcard, callback, validateMessage);
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * Returns null when the postcard is valid. A null extras bundle and a missing key_view_params
     * parcel each return their own message, and the second one names the blocked path.
     */
    public final String validateViewParams(Postcard postcard) {
        Bundle extras = postcard.getExtras();
        if (extras == null) {
            return " postcard extra is null!";
        }
        BaseViewParams params = extras.getParcelable("key_view_params");
        if (params == null) {
            return "next activity(" + postcard.getPath() + ") view params is null!";
        }
        return null;
    }

    public final void redirectToErrorPage(Postcard postcard, InterceptorCallback callback, String message) {
        navigate("/m_base/base/base/activity/error/ViewParamsErrorActivity", new ErrorViewParams(message), postcard, callback);
    }

    @Override
    public void init(Context context) {
    }
}
