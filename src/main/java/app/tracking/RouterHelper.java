/*
 * Routes the user to the in-app web view according to flags in the URL's query string, and opens
 * two system settings screens. routeWebView checks clearStack first, then needLogin, and otherwise
 * falls through to a plain navigation, so clearStack wins when both flags are set. Navigation goes
 * through the view's progress host using route paths and parameter objects.
 */
package app.tracking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

import app.ui.base.BaseView;
import app.util.NumberUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.util.UrlUtils;
import app.user.UserConfig;

public final class RouterHelper {
    // A URL flag counts as set when its query value is numeric and equals 1.
    public static boolean isWebViewFlagSet(String url, String paramName) {
        String valueStr = UrlUtils.getQueryParameter(url, paramName);
        // The emptiness check comes first so that the numeric check and the parse run only on a
        // value that is present. For example, clearStack=1 sets the flag, while clearStack=2 or a
        // missing parameter does not.
        return !StringUtils.isEmpty(valueStr) && NumberUtils.isNumeric(valueStr) && 1 == NumberUtils.parseInt(valueStr);
    }

    public static void openWebViewWithTitle(BaseView<?> baseView, int titleResId, String url) {
        WebViewViewParams webViewViewParams = new WebViewViewParams(url);
        // The title is resolved from the resource id through the view's context before routing, so
        // titleResId must name a string resource.
        webViewViewParams.setTitle(baseView.getContext2().getString(titleResId));
        routeWebView(baseView, url, webViewViewParams);
    }

    public static void routeWebView(BaseView<?> baseView, String url, WebViewViewParams webViewViewParams) {
        // With clearStack, the params travel in an Intent extra under key_web_view_params, and the
        // stack is popped back to the main activity instead of the web view being opened directly.
        // needLogin is never checked on this path.
        if (isWebViewFlagSet(url, "clearStack")) {
            Intent intent = new Intent();
            intent.putExtra("key_web_view_params", webViewViewParams);
            baseView.getProgressHost().popTo("/app/app/main/MainActivity", 1015, intent);
            return;
        }
        if (isWebViewFlagSet(url, "needLogin")) {
            // Without a token the user logs in first and is then sent on to the web view.
            if (TextUtils.isEmpty(UserConfig.getInstance().getToken())) {
                LoginViewParams loginViewParams = new LoginViewParams();
                loginViewParams.setNextPath("/app/ui/other/webview/WebViewActivity");
                loginViewParams.setNextViewParams(webViewViewParams);
                baseView.getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", loginViewParams);
                return;
            }
            // A user who already has a token goes straight to the web view, the same destination
            // as the unflagged path below.
            baseView.getProgressHost().navigateWithParams("/app/ui/other/webview/WebViewActivity", webViewViewParams);
            return;
        }
        baseView.getProgressHost().navigateWithParams("/app/ui/other/webview/WebViewActivity", webViewViewParams);
    }

    public static void openAppSettings(Activity activity) {
        // The details screen targets this app's package through a package: URI. The intent starts
        // only when PhoneUtils reports it can be handled, so nothing happens otherwise. 1002 here
        // and 1001 below are the request codes each screen reports back in onActivityResult.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.ixrotix.panda.market"));
        if (PhoneUtils.isIntentAvailable(activity, intent)) {
            activity.startActivityForResult(intent, 1002);
        }
    }

    public static void openLocationSettings(Activity activity) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        if (PhoneUtils.isIntentAvailable(activity, intent)) {
            activity.startActivityForResult(intent, 1001);
        }
    }
}
