/*
 * Result interceptor that reads an AbsViewTrigger from the result intent and runs it against the
 * page. shouldIntercept does this work itself. On an active page it calls handleResult and returns
 * true even when no trigger is found, so the result counts as claimed. On an inactive page it
 * returns false and runs nothing.
 */
package app.view.result;

import com.ixrotix.panda.market.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;

import app.http.callback.ErrorAction;
import app.ui.base.BaseView;
import app.logger.AppLogger;

/**
 * 页面打开结果处理
 */
public class ViewTriggerResultInterceptor extends ResultInterceptorBase {
    @Override
    public boolean shouldIntercept(BaseView<?> target, ActivityResultModel model) {
        // 页面非激活状态不处理
        if (!target.isActive()) {
            return false;
        }

        handleResult(target, model);

        return true;
    }

    public final void handleResult(BaseView<?> target, ActivityResultModel model) {
        // noinspection rawtypes
        ErrorAction trigger = getViewTrigger(target, model);
        // Null when there is no result intent, the key is absent, or reading the extra failed.
        if (trigger != null) {
            // noinspection unchecked
            trigger.handle(target);
        }
    }

    public final AbsViewTrigger<?> getViewTrigger(BaseView<?> target, ActivityResultModel result) {
        if (result.getResultIntent() != null) {
            // Unparcelling can throw. The error is logged under the page name plus
            // ".getViewTrigger()", and the method falls through to return null.
            try {
                return result.getResultIntent().getParcelableExtra("KEY_VIEW_ACTION_TRIGGER");
            } catch (Exception e) {
                AppLogger.logException(target.getPageName() + ".getViewTrigger()", null, e);
            }
        }
        return null;
    }
}
