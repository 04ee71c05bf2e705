/*
 * Contract for activity results: shouldIntercept reports whether a page claims a result, and
 * onResult receives it.
 */
package app.view.result;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;

import app.ui.base.BaseView;

/**
 * 页面结果处理拦截
 */
public interface ResultInterceptor {
    boolean shouldIntercept(BaseView<?> target, ActivityResultModel model);

    void onResult(BaseView<?> target, ActivityResultModel model);
}
