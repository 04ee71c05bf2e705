/*
 * Serves per-country server settings from three string-array resources that are read once into
 * parallel lists. Position i in the country-code list matches position i in the app server URL
 * list and in the track server URL list. Lookups find a code's index and read the same index from
 * the other lists. Empty or unknown codes give null for the app server, the default track URL for
 * tracking, and GB as the current country. The single instance is built on the first getInstance
 * call, so BaseApplication's instance must already exist by then.
 */
package app.config.server;

import com.ixrotix.panda.market.base.R;
import com.ixrotix.panda.market.base.base.application.BaseApplication;

import app.user.UserConfig;
import app.util.ListUtils;
import app.logger.AppLogger;
import app.util.StringUtils;
import app.util2.AppHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 服务器配置类
 * @desc 此类只负责返回服务器对外配置，不负责URL拼接
 */
public class ServerConfig {
    /**
     * 获取单例实例
     * @return 服务器配置单例
     */
    public static ServerConfig getInstance() {
        return ServerConfig.ServerConfigHolder.getInstance();
    }
    /** 单例持有类 */
    public static class ServerConfigHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call rather than at app start.
         */
        public static ServerConfig instance = new ServerConfig();
        public static ServerConfig getInstance() {
            return instance;
        }
    }

    /** 国家码列表 */
    public final List<String> countryCodes;
    /** 服务器URL列表 */
    public final List<String> serverUrls;
    /** 数据收集服务器URL列表 */
    public final List<String> saTrackServerUrls;
    /**
     * 获取指定国家的服务器URL
     * @param countryCode 国家码
     * @return 服务器URL，若国家码无效则返回null
     */
    public String getServerUrl(String countryCode) {
        String serverUrl = null;
        if (StringUtils.isNotEmpty(countryCode)) {
            // indexOf is an exact, case-sensitive match: if the codes were [GB, FR] and the URLs
            // [u0, u1], FR gives index 1 and returns u1.
            int index = countryCodes.indexOf(countryCode);
            if (index != -1) {
                serverUrl = serverUrls.get(index);
            }
        }
        return serverUrl;
    }

    /**
     * 获取当前国家
     * @return 已保存且有效的国家码，否则返回默认国家码GB
     */
    public String getDefaultCountry() {
        String countryCode = UserConfig.getInstance().getCountryCode();
        // The saved code is used only if it still appears in the resource array, so a code that
        // was removed from the config falls back to GB.
        if (StringUtils.isNotEmpty(countryCode) && countryCodes.contains(countryCode)) {
            return countryCode;
        }
        return "GB";
    }

    /**
     * 获取指定国家的数据收集服务器URL
     * @param countryCode 国家码
     * @return 数据收集服务器URL，若无效则返回默认URL
     */
    public String getSaTrackServerUrl(String countryCode) {
        //开启时使用国家对应的域名，否则使用默认域名
        if (AppHelper.getAppComponent().isSaTrackEnabled()) {
            //如果有国家编码
            if (StringUtils.isNotEmpty(countryCode)) {
                int index = countryCodes.indexOf(countryCode);
                if (index != -1) {
                    return saTrackServerUrls.get(index);
                }
            }
        }
        // Reached when tracking is disabled, when the code is empty, or when the code is not in
        // the list.
        return AppHelper.getAppComponent().getDefaultSaTrackUrl();
    }

    /**
     * 检查国家码是否有效
     * @param countryCode 国家码
     * @return 若有效返回true，否则返回false
     */
    public boolean isSupportedCountry(String countryCode) {
        return countryCode != null && countryCodes.contains(countryCode);
    }

    /**
     * 构造函数
     * <p>初始化国家码、服务器URL和数据收集服务器URL列表，并进行一致性校验</p>
     */
    public ServerConfig() {
        // 初始化国家码列表
        countryCodes = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.m_base_country_code_key));
        // 初始化服务器URL列表
        serverUrls = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.m_base_app_server_url));
        saTrackServerUrls = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.m_base_sa_track_server_url));

        // Mismatched lengths are only logged, not rejected, while lookups still index the URL
        // lists by country position, so the three arrays must keep the same length and order.
        if (ListUtils.size(countryCodes) != ListUtils.size(serverUrls)) {
            AppLogger.logError("服务器列表配置错误");
        }
        if (ListUtils.size(countryCodes) != ListUtils.size(saTrackServerUrls)) {
            AppLogger.logError("神策埋点服务器列表配置错误");
        }
    }
}
