package app.event;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面配置：页面名、来源页面、是否需要登录，以及页面埋点属性
 * <p>
 * 由 NavigationConfigBuilder 创建。
 */
public class NavigationConfig {

    /**
     * The name the page is tracked under; it is also handed to the next page as its launch page.
     */
    public String pageName;
    /**
     * Page name of the page that opened this one, from the "key_launch_page" argument.
     */
    public String launchPage;
    public boolean loginRequired;
    /**
     * Extra analytics properties of the page, e.g. goods_id on the goods detail page.
     */
    public final Map<String, String> properties = new HashMap<>();

    public String getPageName() {
        return pageName;
    }

    public String getLaunchPage() {
        return launchPage;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * A second put with the same key replaces the value.
     */
    public void put(String key, String value) {
        properties.put(key, value);
    }
}
