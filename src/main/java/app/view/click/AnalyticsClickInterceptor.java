/*
 * After a click on a page that requires login, logs a warning under the page's title when the page
 * has no state model.
 */
package app.view.click;

import android.view.View;

import app.ui.base.BaseView;
import app.logger.AppLogger;

/**
 * 埋点点击拦截
 */
public class AnalyticsClickInterceptor extends ViewClickInterceptorImpl {
    @Override
    public void onClickAfter(BaseView<?> target, View view) {
        if (target.isLoginRequired()) {
            if (target.getStateModel() == null) {
                AppLogger.logWarning(target.getTitle2(), "AnalyticsViewClickerInterceptor->onClickAfter() ViewAnalytics为空！");
            }
        }
    }
}
