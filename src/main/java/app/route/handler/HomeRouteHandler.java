/*
 * Deep-link handler for the home host. For a logged-in user it switches to the home tab if the
 * main screen is on top, and otherwise navigates to the main screen for a result.
 */
package app.route.handler;

import android.net.Uri;

import com.ixrotix.panda.market.ui.main.MainActivity;

import app.activity.ActivityStack;
import app.deeplink.parser.DeepLinkParser;
import app.ui.base.BaseView;
import app.user.UserConfig;

public class HomeRouteHandler extends DeepLinkParser {

    @Override
    public String getHostName() {
        return "home";
    }

    @Override
    public void parseUri(Uri uri) {
        BaseView topActivity = ActivityStack.getInstance().getTopBaseActivity();

        // Nothing happens when the user is logged out or when no activity is on top.
        if (UserConfig.getInstance().isLoggedIn()) {
            if (topActivity instanceof MainActivity mainActivity) {
                // 如果在首页，直接切换到首页tab
                mainActivity.switchToTab("/app/ui/sale/home/main/HomeFragment");
            } else if (topActivity != null) {
                // 如果在其他页面，启动首页
                topActivity.getProgressHost().navigateForResult("/app/app/main/MainActivity", 1016);
            }
        }
    }
}
