/*
 * Deep-link handler for the tabCart host. For a logged-in user it switches to the cart tab when
 * the main screen is on top. Otherwise it signals the cart tab on the bus and navigates to the
 * main screen.
 */
package app.route.handler;

import android.net.Uri;

import com.ixrotix.panda.market.ui.main.MainActivity;

import app.activity.ActivityStack;
import app.activity.LiveDataBus;
import app.deeplink.parser.DeepLinkParser;
import app.ui.base.BaseView;
import app.user.UserConfig;

/**
 * app://tabCart可以不要参数直接跳转到购物车Tab。
 */
public class TabCartRouteHandler extends DeepLinkParser {

    @Override
    public String getHostName() {
        return "tabCart";
    }

    @Override
    public void parseUri(Uri uri) {
        BaseView topActivity = ActivityStack.getInstance().getTopBaseActivity();

        if (UserConfig.getInstance().isLoggedIn()) {
            if (topActivity instanceof MainActivity mainActivity) {
                // 如果在首页，直接切换到购物车tab
                mainActivity.switchToTab("/app/ui/account/cart/CartFragment");
            } else if (topActivity != null) {
                // Posted before navigating; the null value carries no data, only the event on this
                // key.
                LiveDataBus.get("key_tab_cart", Object.class).postValue(null);
                // 如果在其他页面，启动首页
                topActivity.getProgressHost().navigateForResult("/app/app/main/MainActivity", 1018);
            }
        }
    }
}
