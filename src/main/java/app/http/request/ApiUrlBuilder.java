/*
 * Builds request URLs by appending a path to a base URL. The base comes from the app config,
 * unless server switching is enabled and the server config has a non-empty URL for the user's
 * country code.
 */
package app.http.request;

import app.config.AppConfig;
import app.user.UserConfig;
import app.config.server.ServerConfig;
import app.logger.AppLogger;
import app.util.StringUtils;

/**
 * @description: Api 路径 地址构建器
 */
public final class ApiUrlBuilder {

    /**
     * 构建 URL
     */
    public static String buildUrl(String absUrl) {
        // In debug builds, a path that does not start with "/" is only logged, not rejected. A
        // base without a trailing slash and "api/list" are then joined with no separator.
        checkUrl(absUrl);
        final String baseUrl = getBaseUrl(AppConfig.getInstance().getBaseUrl());
        return baseUrl + absUrl;
    }

    /**
     * 校验 URL 格式
     */
    public static void checkUrl(String absUrl) {
        final AppConfig appConfig = AppConfig.getInstance();
        if (appConfig.isDebug()) {
            //  给出忠告！
            if (!absUrl.startsWith("/")) {
                AppLogger.logInfo(null, "absUrl地址为以 / 开头！");
            }
        }
    }

    /**
     * 获取 BaseUrl
     */
    public static String getBaseUrl(String baseUrl) {
        final AppConfig appConfig = AppConfig.getInstance();

        // Falls back to the passed-in base when switching is off or the country lookup is null or
        // empty.
        if (appConfig.isServerSwitchEnabled()) {
            final ServerConfig config = ServerConfig.getInstance();
            final String countryServerUrl = config.getServerUrl(UserConfig.getInstance().getCountryCode());
            if (StringUtils.isNotEmpty(countryServerUrl)) {
                baseUrl = countryServerUrl;
            }
        }

        return baseUrl;
    }

}
