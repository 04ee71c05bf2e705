/*
 * Gates each ARouter navigation on connectivity, using the context that init stores. When offline,
 * it packs the target path and its view params into interceptor params. It then passes them,
 * together with the postcard and callback, to navigate for the network error page, so that page
 * can carry on the original route later.
 */
package com.ixrotix.panda.market.base.common.arouter.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.common.arouter.interceptor.entity.DefaultInterceptorViewParams;

import app.route.navigation.RouteNavigator;
import app.util.ActivityChecks;

/**
 * 网络拦截器：无网络时打开网络错误页，由它在联网后继续原来的跳转
 */
public class ActivityNetInterceptor extends RouteNavigator implements IInterceptor {

    public Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (ActivityChecks.isNetworkConnected(context)) {
            // When online, the postcard goes on unchanged to the next interceptor in the table.
            callback.onContinue(postcard);
            return;
        }
        DefaultInterceptorViewParams params = new DefaultInterceptorViewParams();
        params.setNextPath(postcard.getPath());
        // Only the parcelable stored under KEY_VIEW_PARAMS is carried over. Other extras on the
        // postcard are not copied into the params.
        params.setNextViewParams(postcard.getExtras().getParcelable(DefaultViewParams.KEY_VIEW_PARAMS));
        navigate("/m_base/base/base/activity/error/NetErrorActivity", params, postcard, callback);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
