package app.deeplink.parser;

import android.net.Uri;

import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.activity.ActivityStack;
import app.thread.main.MainThreadPoster;
import app.ui.base.BaseView;
import app.user.UserConfig;

/**
 *  DeepLink parser
 */
public abstract class DeepLinkParser {

    /**
     * Get host name
     * @return host name
     */
    public abstract String getHostName();

    /**
     * parse uri
     * @param uri
     */
    public abstract void parseUri(Uri uri);

    /**
     * open url
     * @param url url
     */
    public void openUrl(String url) {
        openUrlWithParams(url, null);
    }

    /**
     * open url with params
     * @param url url
     * @param viewParams viewParams
     */
    public void openUrlWithParams(String url, BaseViewParams viewParams) {
        BaseMvvmActivity topActivity = ActivityStack.getInstance().getTopBaseActivity();

        UserConfig userConfig = UserConfig.getInstance();
        if (!userConfig.isLoggedIn()) {
            return;
        }

        if (topActivity != null) {
            dispatchToView(url, viewParams, topActivity);
            return;
        }
    }

    /**
     * dispatch to view
     * @param url url
     * @param viewParams view params
     * @param baseView baseView
     */
    public final void dispatchToView(String url, final BaseViewParams viewParams, final BaseView<?> baseView) {
        MainThreadPoster.getInstance().runOnMainThread(() -> {
            UserConfig userConfig = UserConfig.getInstance();
            if (userConfig.isLoggedIn() && baseView.isActive()) {
                if (viewParams == null) {
                    baseView.getProgressHost().navigateTo(url);
                } else {
                    baseView.getProgressHost().navigateWithParams(url, viewParams);
                }
            }
        });
    }
}
