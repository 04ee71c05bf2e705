/*
 * Deep-link handler for the webView host that decodes the H5 address, title and navigation action
 * and reads the share flag. For a logged-in user with an activity on top, it opens the page on the
 * main thread.
 */
package app.route.handler;

import android.net.Uri;

import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

import app.activity.ActivityStack;
import app.deeplink.parser.DeepLinkParser;
import app.thread.main.MainThreadPoster;
import app.tracking.RouterHelper;
import app.ui.base.BaseView;
import app.user.UserConfig;
import app.util.DecodeUtils;
import app.util.NumberUtils;
import app.util.UrlUtils;

/**
 * 跳转到 H5 页面
 * <p>
 * url = app://webView?url={H5页面地址}&title={标题}&navigationBarActionType={RELOAD_URL_ACTION}&shareButtonFlag={0}(隐藏)、{1}(显示)
 * <p>
 * url、title、navigationBarActionType 参数需经过 URL 编码
 */
public class WebViewRouteHandler extends DeepLinkParser {
    @Override
    public String getHostName() {
        return "webView";
    }

    @Override
    public void parseUri(Uri uri) {
        String decodedUrl = DecodeUtils.decodeUrl(UrlUtils.getQueryParameter(uri.toString(), "url"));
        String title = DecodeUtils.decodeUrl(UrlUtils.getQueryParameter(uri.toString(), "title"));
        String navigationBarActionType = DecodeUtils.decodeUrl(UrlUtils.getQueryParameter(uri.toString(), "navigationBarActionType"));
        String shareButtonFlagStr = UrlUtils.getQueryParameter(uri.toString(), "shareButtonFlag");
        // shareButtonFlag is not URL-decoded, and a missing or non-numeric value becomes 0, the
        // hidden setting in the class doc.
        int shareButtonFlag = NumberUtils.isNumeric(shareButtonFlagStr) ? NumberUtils.parseInt(shareButtonFlagStr) : 0;

        // The decoded url goes into params and is also passed separately to routeWebView.
        WebViewViewParams params = new WebViewViewParams(decodedUrl);
        params.setTitle(title);
        params.setNavigationBarActionType(navigationBarActionType);
        params.setShareButtonFlag(shareButtonFlag);

        BaseView topActivity = ActivityStack.getInstance().getTopBaseActivity();

        // topActivity is captured here, so the page opens from the activity that was on top when
        // the link was parsed.
        if (UserConfig.getInstance().isLoggedIn() && topActivity != null) {
            // 在主线程打开 H5 页面
            MainThreadPoster.getInstance().runOnMainThread(() -> RouterHelper.routeWebView(topActivity, decodedUrl, params));
        }
    }
}
