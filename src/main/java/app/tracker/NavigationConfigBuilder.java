package app.tracker;

import app.event.NavigationConfig;

/**
 * 页面配置的构建器
 */
public class NavigationConfigBuilder {

    public final String pageName;
    public String launchPage;
    public boolean loginRequired;
    /**
     * A config the page held before it was built; build keeps its properties.
     */
    public NavigationConfig navigationConfig;

    public NavigationConfigBuilder(String pageName) {
        this.pageName = pageName;
    }

    public NavigationConfigBuilder setLaunchPage(String launchPage) {
        this.launchPage = launchPage;
        return this;
    }

    public NavigationConfigBuilder setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
        return this;
    }

    public NavigationConfigBuilder setNavigationConfig(NavigationConfig navigationConfig) {
        this.navigationConfig = navigationConfig;
        return this;
    }

    /**
     * Always returns a new config. Properties of the config given to setNavigationConfig are
     * copied into it; its name, launch page and login flag are replaced by this builder's.
     */
    public NavigationConfig build() {
        NavigationConfig config = new NavigationConfig();
        config.pageName = pageName;
        config.launchPage = launchPage;
        config.loginRequired = loginRequired;
        if (navigationConfig != null) {
            config.properties.putAll(navigationConfig.properties);
        }
        return config;
    }
}
