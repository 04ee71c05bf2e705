/*
 * Declares every configuration value the app reads: environment and protocol fields, feature
 * switches, service addresses, H5 page URLs, and app and third-party identifiers. The interface
 * has only getters and no defaults, so an implementation must supply every value.
 */
package app.protocol.model;

/**
 * 应用配置：环境、服务地址、H5 地址、第三方 id 和开关
 */
public interface AppConfig {

    // 环境与协议字段（ProtocolModel2）
    boolean isDebug();

    boolean isRelease();

    String getVersion();

    String getReferer();

    String getIcon();

    String getHint();

    boolean isVisible();

    String getSource();

    String getQuery();

    String getAction();

    String getPath();

    String getType();

    String getMessage();

    String getTitle();

    String getMethod();

    String getExtra();

    String getLabel();

    String getContent();

    String getSubtitle();

    String getData();

    String getPayload();

    String getTag();

    String getPageUrl();

    // 开关
    boolean isDebugMode();

    /**
     * In app.config.AppConfig this comes from the "market.serverSwitch" system property, and
     * isSaTrackEnabled follows it.
     */
    boolean isServerSwitchEnabled();

    boolean isSaTrackEnabled();

    boolean isAliyunEnabled();

    boolean isCheckWechatSignature();

    boolean useDefaultViewParams();

    // 服务地址
    String getBaseUrl();

    /**
     * In app.config.AppConfig this returns the help page URL, while getBaseUrl returns the host
     * itself.
     */
    String getHostUrl();

    String getWebUrl();

    String getMockBaseUrl();

    String getMockPath();

    String getUrlPrefixRegex();

    String getDefaultSaTrackUrl();

    String getScheme();

    // H5 页面
    String getHelpUrl();

    String getMapHelpUrl();

    String getCouponRuleUrl();

    String getNoPhoneCodeUrl();

    String getSelectAddressUrl();

    String getUserAgreementUrl();

    String getPrivacyPolicyUrl();

    String getCustomerServiceUrl();

    // 应用与第三方
    String getAppId();

    String getWechatAppId();

    String getMapboxToken();

    String getCertPassword();

    String getCurrencyClassName();

    String getSystem();

    String getPlatform();

    String getChannel();

    String getCountryCode();

    String getUserTelPhone();
}
