/*
 * Base result interceptor with an empty onResult, so subclasses only implement shouldIntercept.
 */
package app.view.result;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;

import app.ui.base.BaseView;

/**
 * 结果处理基类
 *
 */

public abstract class ResultInterceptorBase implements ResultInterceptor {
    @Override
    public void onResult(BaseView<?> target, ActivityResultModel result) {
    }
}
