/*
 * Result interceptor that claims an activity result only while the page is active. It inherits an
 * onResult that does nothing.
 */
package app.view.result;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;

import app.ui.base.BaseView;

/**
 * 与激活状态有关的处理
 *
 */

public class ActiveResultInterceptor extends ResultInterceptorBase {
    @Override
    public boolean shouldIntercept(BaseView<?> target, ActivityResultModel model) {
        if (!target.isActive()) {
            return false;
        }
        return true;
    }
}
