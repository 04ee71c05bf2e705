package app.config;

import app.protocol.model.ProtocolModel2;

/**
 * 应用配置（设置类）：服务地址与 H5 地址都挂在一个主机地址下。
 * <p>
 * The host is the setting "market.host" (a system property), which points the app at the backend it talks to;
 * without it the app talks to http://127.0.0.1:8090. The setting "market.serverSwitch" turns on each country's own
 * server from ServerConfig (off: every country talks to the host). Keys and tokens that can't be had here stay empty.
 */
public class AppConfig extends ProtocolModel2 {

    private static AppConfig instance;

    public final String hostUrl;

    public AppConfig(boolean debug, String hostUrl) {
        super(debug);
        this.hostUrl = hostUrl.endsWith("/") ? hostUrl.substring(0, hostUrl.length() - 1) : hostUrl;
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(Boolean.parseBoolean(System.getProperty("market.debug", "true")),
                    System.getProperty("market.host", "http://127.0.0.1:8090"));
        }
        return instance;
    }

    @Override
    public boolean isDebugMode() {
        return isDebug();
    }

    /**
     * Each country's server comes from ServerConfig when this is on.
     */
    @Override
    public boolean isServerSwitchEnabled() {
        return Boolean.getBoolean("market.serverSwitch");
    }

    /**
     * Each country's tracking server comes from ServerConfig with the country's server; else the default one.
     */
    @Override
    public boolean isSaTrackEnabled() {
        return isServerSwitchEnabled();
    }

    @Override
    public boolean isAliyunEnabled() {
        return true;
    }

    @Override
    public boolean isCheckWechatSignature() {
        return false;
    }

    @Override
    public boolean useDefaultViewParams() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        return hostUrl;
    }

    /**
     * The help centre's page (the me tab's Help opens it), under the host.
     */
    @Override
    public String getHostUrl() {
        return getHelpUrl();
    }

    @Override
    public String getWebUrl() {
        return hostUrl + "/h5/";
    }

    /**
     * WorldPay's token service (the add-card page), under the host, where the stand-in answers for it.
     */
    public String getWorldPayTokenUrl() {
        return hostUrl + "/worldpay/v1/tokens";
    }

    @Override
    public String getMockBaseUrl() {
        return hostUrl + "/mock";
    }

    @Override
    public String getMockPath() {
        return "/config";
    }

    /**
     * Strips the scheme and host from a request URL, leaving its path for the mock server.
     */
    @Override
    public String getUrlPrefixRegex() {
        return "^https?://[^/]+";
    }

    @Override
    public String getDefaultSaTrackUrl() {
        return hostUrl + "/sa";
    }

    @Override
    public String getScheme() {
        return "app";
    }

    @Override
    public String getHelpUrl() {
        return getWebUrl() + "help";
    }

    @Override
    public String getMapHelpUrl() {
        return getWebUrl() + "map-help";
    }

    @Override
    public String getCouponRuleUrl() {
        return getWebUrl() + "coupon-rule";
    }

    @Override
    public String getNoPhoneCodeUrl() {
        return getWebUrl() + "no-phone-code";
    }

    @Override
    public String getSelectAddressUrl() {
        return getWebUrl() + "select-address";
    }

    @Override
    public String getUserAgreementUrl() {
        return getWebUrl() + "user-agreement";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return getWebUrl() + "privacy-policy";
    }

    @Override
    public String getCustomerServiceUrl() {
        return getWebUrl() + "customer-service";
    }

    @Override
    public String getAppId() {
        return getWechatAppId();
    }

    @Override
    public String getWechatAppId() {
        return "";
    }

    @Override
    public String getMapboxToken() {
        return "";
    }

    @Override
    public String getCertPassword() {
        return "";
    }

    /**
     * Empty: CurrencyTransformer then uses its own default class.
     */
    @Override
    public String getCurrencyClassName() {
        return "";
    }

    @Override
    public String getSystem() {
        return "android";
    }

    @Override
    public String getPlatform() {
        return "app";
    }

    @Override
    public String getChannel() {
        return "official";
    }

    @Override
    public String getCountryCode() {
        return "GB";
    }

    @Override
    public String getUserTelPhone() {
        return "";
    }
}
