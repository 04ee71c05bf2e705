/*
 * Default click interceptor. A click is intercepted only when the page is active and ClickThrottle
 * does not report it as valid. Clicks on inactive pages are never intercepted, and onClickAfter
 * does nothing.
 */
package app.view.click;

import android.view.View;

import app.activity.ClickThrottle;
import app.ui.base.BaseView;

/**
 * 视图点击拦截器
 *
 */
public class ViewClickInterceptorImpl implements ViewClickInterceptor {

    @Override
    public boolean shouldIntercept(BaseView<?> target, View view) {
        if (!target.isActive()) {
            return false;
        }
        // 点击限制
        if (ClickThrottle.getInstance().isValidClick(view)) {
            return false;
        }
        // Reached when the throttle rejects the click.
        return true;
    }

    @Override
    public void onClickAfter(BaseView<?> target, View view) {
    }
}
