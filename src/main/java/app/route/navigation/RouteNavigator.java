/*
 * Base for route interceptors that stop an ARouter navigation and reopen its target in the topmost
 * activity. navigate first reports the original postcard as interrupted. If the top
 * BaseMvvmActivity is alive, is a BaseView and canNavigate agrees, openRoute builds a new postcard
 * for path with the original extras plus params. It then navigates from that activity. Subclasses
 * override canNavigate to veto.
 */
package app.route.navigation;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.activity.ActivityStack;
import app.navigation.router.NavigationUtils;
import app.ui.base.BaseView;
import app.util.AndroidUtils;

public abstract class RouteNavigator {
    public void navigate(String path, BaseViewParams params, Postcard postcard, InterceptorCallback callback) {
        // Runs before any check, so the original navigation is stopped even when no replacement
        // opens.
        reportInterception(postcard, callback);
        BaseMvvmActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (isValidActivity(activity) && canNavigate(path, postcard)) {
            openRoute(path, params, postcard, activity);
        }
    }

    public void reportInterception(Postcard postcard, InterceptorCallback callback) {
        callback.onInterrupt(new Throwable("拦截路径：" + postcard.getPath() + "，新路径：" + postcard.getPath()));
    }

    public boolean canNavigate(String path, Postcard postcard) {
        return true;
    }

    public final boolean isValidActivity(Activity activity) {
        return !AndroidUtils.isActivityDestroyed(activity) && activity instanceof BaseView;
    }

    public final void openRoute(String path, BaseViewParams params, Postcard postcard, Activity activity) {
        // Params go into the original extras, which the next step copies into the new postcard.
        postcard.getExtras().putParcelable("key_view_params", params);
        // openRoute is public, so the activity is checked again here for direct callers.
        if (activity != null && isValidActivity(activity)) {
            try {
                Postcard targetPostcard = NavigationUtils.buildPostcard(path);
                targetPostcard.with(postcard.getExtras());
                // A green-channel postcard skips ARouter interceptors, so this navigation does not
                // come back through them.
                targetPostcard.greenChannel();
                // ARouter's navigation(Activity, int) takes the int as the request code, so the
                // page's container id is sent as the request code.
                targetPostcard.navigation(activity, ((BaseView<?>) activity).getContainerViewResId());
            } catch (Exception e) {
                // Failures are printed and swallowed, leaving the user on the current page.
                e.printStackTrace();
            }
        }
    }
}
