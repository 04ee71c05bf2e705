/*
 * Sets up the Sensors Analytics SDK, wraps its tracking, login and server-URL calls, and mirrors
 * tracked events into the Aliyun log. init starts the SDK with a server URL chosen by the user's
 * country, then registers the event listener and the static and dynamic common properties. The
 * listener turns each event's JSON properties into an Aliyun Log through buildLogFromJson and
 * hands it to AliyunLogManager. The SDK rebuilds the dynamic properties from the current user,
 * address and language state.
 */
package app.analytics;

import com.aliyun.sls.android.producer.Log;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import app.address.config.AddressConfig;
import app.config.server.ServerConfig;
import app.activity.LanguageManager;
import app.json.JsonBuilder;
import app.user.UserConfig;
import app.logger.AppLogger;
import app.util.StringUtils;
import app.util2.AppHelper;

import java.util.function.Consumer;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点管理，神策事件同时写入阿里云日志
 */
public class SensorsTracker {

    public SensorsTracker() {
    }

    public static class SensorsTrackerHolder {
        public static SensorsTracker instance = new SensorsTracker();

        public static SensorsTracker getInstance() {
            return instance;
        }
    }

    public static SensorsTracker getInstance() {
        return SensorsTrackerHolder.getInstance();
    }

    /**
     * 将神策事件属性转换为阿里云 Log
     */
    public final Log buildLogFromJson(JSONObject properties) {
        // Each value is stored as its toString text. If properties is null or a read throws, the
        // error is logged and the log keeps whatever keys were copied before the failure, possibly
        // none.
        Log log = new Log();
        try {
            //增加log内容
            Iterator<String> iterator = properties.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = properties.get(key);
                log.putContent(key, value.toString());
            }
        } catch (Exception e) {
            AppLogger.logException("createLogFromProperties", null, e);
        }
        return log;
    }

    /**
     * 初始化 SensorsDataAPI
     */
    public void init() {
        // 1.构造 SAConfigOptions 对象
        SAConfigOptions mSAConfigOptions = new SAConfigOptions(ServerConfig.getInstance().getSaTrackServerUrl(UserConfig.getInstance().getCountryCode()));

        // 2.打开自动埋点
        // $AppStart         //App 启动或激活
        // $AppEnd           //App 进入后台
        // $AppViewScreen    //浏览页面等
        // $AppClick         //控件点击
        mSAConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START |
                SensorsAnalyticsAutoTrackEventType.APP_END |
                SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN |
                SensorsAnalyticsAutoTrackEventType.APP_CLICK);

        // 3.关闭 JS 内嵌功能
        mSAConfigOptions.enableJavaScriptBridge(false);

        // 3.打开 APP 的 Crash 日志收集
        mSAConfigOptions.enableTrackAppCrash();

        // 4.设置是否开启控制台日志输出
        mSAConfigOptions.enableLog(AppHelper.getAppComponent().isDebug());

        // 2.初始化 SDK
        SensorsDataAPI.startWithConfigOptions(BaseApplication.getInstance(), mSAConfigOptions);

        // Registered after startWithConfigOptions, so the listener attaches to the started SDK
        // instance.
        SensorsDataAPI.sharedInstance().addEventListener(createEventListener());

        // 5.注册公共属性
        // 5.1.静态公共属性
        registerSuperProperties();

        // 5.2.动态公共属性
        registerDynamicProperties();
    }

    /**
     * 注册 事件监听
     *
     * @return
     */
    public final SAEventListener createEventListener() {
        return new NoopEventListener() {
            @Override
            public void trackEvent(JSONObject properties) {
                // Each event the SDK passes to this listener is copied into an Aliyun log, and
                // AliyunLogManager picks the client by the user's current country.
                Log log = buildLogFromJson(properties);
                AliyunLogManager.getInstance().addLog(log);
            }
        };
    }

    /**
     * 设置神策服务器地址
     *
     * @param countryCode
     */
    public void setServerUrl(String countryCode) {
        // 1.设置
        SensorsDataAPI.sharedInstance().flush();
        // Queued events are flushed first so they are sent before the URL switches.
        SensorsDataAPI.sharedInstance().setServerUrl(ServerConfig.getInstance().getSaTrackServerUrl(countryCode));
    }

    /**
     * 上报事件，propertiesBuilder 为空时不带属性
     */
    public void track(String eventName, Consumer<JsonBuilder> propertiesBuilder) {
        // Blank or null event names are dropped without tracking.
        if (StringUtils.isBlank(eventName)) {
            return;
        }

        JsonBuilder properties = null;
        if (propertiesBuilder != null) {
            properties = new JsonBuilder();
            propertiesBuilder.accept(properties);
        }

        // properties stays null when no builder is given, so the event goes out without custom
        // properties.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * 登录神策，并设置 userid 用户属性
     * <p>
     * profileSetOnce：当设置的属性值没有被设置过时，进行设置；若已存在时，则设置无效（不会覆盖原属性值）
     */
    public void login() {
        // 修改 distinct_id = user_id
        String distinct_id = String.valueOf(UserConfig.getInstance().getUserId());
        // The user id, as a decimal string, becomes the distinct id and is also stored once as the
        // userid profile property.
        SensorsDataAPI.sharedInstance().login(distinct_id);

        SensorsDataAPI.sharedInstance().profileSetOnce("userid", distinct_id);
    }

    /**
     * 获取SA的 distinct_id
     */
    public String getDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////// Private /////////////////////////////
    ///////////////////////////////////////////////////////////////////

    /**
     * 注册静态公共属性
     */
    public final void registerSuperProperties() {
        try {
            // If any put throws JSONException, nothing is registered and the error is only logged.
            JSONObject superProperties = new JSONObject();

            // 商品线id
            superProperties.put("product_id", 5);

            // 平台id
            superProperties.put("platform_id", 2);

            // 系统语言
            superProperties.put("system_language", formatLocale(Locale.getDefault()));

            // 注册
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);

        } catch (JSONException e) {
            AppLogger.logException("SaTrackManager", null, e);
        }
    }

    /**
     * 注册动态公共属性
     */
    public final void registerDynamicProperties() {
        // The SDK calls this supplier when tracking, so the values follow changes in country,
        // language and login state. On failure the supplier logs the error and returns null.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(() -> {
            try {
                JSONObject dynamicProperties = new JSONObject();

                // 区域名
                dynamicProperties.put("portal_name", getPortalName());

                // 国家(或地区)
                dynamicProperties.put("country_name", UserConfig.getInstance().getCountryCode());

                // app语言
                dynamicProperties.put("app_language", formatLocale(LanguageManager.getInstance().getCurrentLocale()));

                // is_login：是否登陆
                dynamicProperties.put("is_login", getLoginStatus());

                return dynamicProperties;
            } catch (Exception e) {
                AppLogger.logException("SaTrackManager", null, e);
                return null;
            }
        });
    }

    /**
     * For example, en with GB gives en_GB, a language-only locale gives en, a country-only locale
     * gives _GB, and an empty locale gives an empty string.
     */
    public final String formatLocale(Locale locale) {
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotBlank(locale.getLanguage())) {
            builder.append(locale.getLanguage());
        }
        if (StringUtils.isNotBlank(locale.getCountry())) {
            builder.append("_");
            builder.append(locale.getCountry());
        }

        return builder.toString();
    }

    public final String getLoginStatus() {
        // A non-blank token counts as logged in.
        return StringUtils.isNotBlank(UserConfig.getInstance().getToken()) ? "登入" : "未登入";
    }

    /**
     * 区域名
     */
    public final String getPortalName() {
        String portalName = AddressConfig.getInstance().getPortalName();
        long portalId = AddressConfig.getInstance().getPortalId();
        // Falls back to the portal id as text; for example, a blank name with id 42 gives "42",
        // while id 0 returns the blank name unchanged.
        if (StringUtils.isBlank(portalName) && portalId != 0) {
            portalName = String.valueOf(portalId);
        }

        return portalName;
    }

}
