/*
 * Deep-link handler for the category host. For a logged-in user it shows the link's categoryId on
 * the main screen: directly if main is on top, otherwise by popping back to it with the id in an
 * intent.
 */
package app.route.handler;

import android.content.Intent;
import android.net.Uri;

import com.ixrotix.panda.market.ui.main.MainActivity;

import app.activity.ActivityStack;
import app.deeplink.parser.DeepLinkParser;
import app.ui.base.BaseView;
import app.user.UserConfig;
import app.util.NumberUtils;
import app.util.UrlUtils;

public class CategoryRouteHandler extends DeepLinkParser {

    @Override
    public String getHostName() {
        return "category";
    }

    @Override
    public void parseUri(Uri uri) {
        long categoryId = NumberUtils.parseLong(UrlUtils.getQueryParameter(uri.toString(), "categoryId"));
        BaseView topActivity = ActivityStack.getInstance().getTopBaseActivity();

        // Logged-out users, or a null top activity, make the link do nothing.
        if (UserConfig.getInstance().isLoggedIn()) {
            if (topActivity instanceof MainActivity mainActivity) {
                // 如果在首页，直接展示对应分类
                mainActivity.showCategory(categoryId);
            } else if (topActivity != null) {
                // 如果在其他页面，启动首页并传递分类id
                Intent intent = new Intent();
                // Extra key under which the parsed category id is passed back.
                intent.putExtra("key_category_id", categoryId);
                topActivity.getProgressHost().popTo("/app/app/main/MainActivity", 1011, intent);
            }
        }
    }

}
