/*
 * Keeps one Aliyun log producer client per country code and sends log records to the client for
 * the current user's country. Three string arrays from app resources map a country code, by
 * position, to an endpoint and a project name. addLog reads the user's country, and getClient
 * normalizes it. getClient then returns the cached client, or builds one through resolveEndpoint
 * and createClient and caches it only on success. The synchronized getClient guards the shared
 * client map.
 */
package app.analytics;

import android.content.Context;
import android.util.Pair;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.application.BaseApplication;

import app.logger.AppLogger;
import app.user.UserConfig;
import app.util.StringUtils;
import app.util2.AppHelper;
import app.util2.CrashLogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliyunLogManager {

    /**
     * Keyed by normalized country code and holds only non-null clients, so a failed creation is
     * retried on the next request.
     */
    public final Map<String, LogProducerClient> clientMap = new HashMap<>();

    /**
     * Read from application resources when the singleton is built, so BaseApplication must already
     * exist. The three lists are matched by index: entry i of endpoints and projectNames belongs
     * to entry i of countryCodes.
     */
    public final List<String> countryCodes = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.aliyun_log_country_code_array));
    public final List<String> endpoints = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.aliyun_log_endpoint_array));
    public final List<String> projectNames = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(R.array.aliyun_log_project_array));

    public static AliyunLogManager getInstance() {
        return AliyunLogManagerHolder.getInstance();
    }

    /**
     * Returns null when building the config or client throws LogProducerException, so callers must
     * handle null.
     */
    public final LogProducerClient createClient(Context context, String countryCode) {
        try {
            Pair<String, String> endAndName = resolveEndpoint(countryCode);
            //step 1: 初始化 LogProducerConfig
            LogProducerConfig config = new LogProducerConfig(context,
                    endAndName.first/*endpoint*/, endAndName.second/*project*/
                    , "tracking-log"/*logstore*/,
                    "YOUR_ACCESS_KEY_ID"/*ak*/,
                    "YOUR_ACCESS_KEY_SECRET"/*sk*/);

            // The callback only writes send results to the app log in debug builds; it neither
            // retries nor reports.
            LogProducerClient producerClient = new LogProducerClient(config, (i, s, s1, i1, i2) -> {
                if (AppHelper.getAppComponent().isDebug()) {
                    AppLogger.logInfo("AliYunLog", String.format("%s %s %s %s %s", LogProducerResult.fromInt(i), s, s1, i1, i2));
                }
            });
            AppLogger.logInfo("AliYunLog",countryCode+" 阿里云 Log Client 初始化成功！");
            return producerClient;
        } catch (LogProducerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Caches under the given code only on success; on failure it reports a crash scene and returns
     * null.
     */
    public final LogProducerClient createAndCacheClient(Map<String, LogProducerClient> logClientMap, String countryCode) {
        LogProducerClient client = createClient(AppHelper.getContext(), countryCode);

        if (client == null) {
            CrashLogUtils.reportScene(204385, "create Log Producer Client 失败！");
        } else {
            logClientMap.put(countryCode, client);
        }

        return client;
    }

    /**
     * Synchronized so two callers for the same country cannot both create a client. For example,
     * an unknown code "XX" becomes "GB", and later calls reuse the "GB" client.
     */
    public final synchronized LogProducerClient getClient(String countryCode) {
        countryCode = normalizeCountryCode(countryCode);

        if (clientMap.get(countryCode) == null) {
            return createAndCacheClient(clientMap, countryCode);
        } else {
            return getCachedClient(clientMap, countryCode);
        }
    }

    public final LogProducerClient getCachedClient(Map<String, LogProducerClient> logClientMap, String countryCode) {
        LogProducerClient client = logClientMap.get(countryCode);

        if (client == null) {
            CrashLogUtils.reportScene(204275, "logClientMap 获取 Log Producer Client 失败！countryCode:" + countryCode);
        }

        return client;
    }

    /**
     * Looks up the code's position; for example, the code at index 2 yields endpoints[2] and
     * projectNames[2]. If the Aliyun switch is off, the code is blank or the code is not in the
     * list, it falls back to the fixed UK endpoint and project.
     */
    public final Pair<String, String> resolveEndpoint(String countryCode) {
        if (AppHelper.getAppComponent().isAliyunEnabled() && StringUtils.isNotBlank(countryCode)) {
            int index = countryCodes.indexOf(countryCode);
            if (index > -1) {
                return new Pair<>(endpoints.get(index), projectNames.get(index));
            }
        }
        return new Pair<>("https://eu-central-1.log.aliyuncs.com", "frontend-tracking-uk");  // UK
    }

    /**
     * Any blank or unlisted code maps to "GB", so cache keys stay within the resource list plus
     * "GB".
     */
    public final String normalizeCountryCode(String countryCode) {
        if (StringUtils.isBlank(countryCode) || !countryCodes.contains(countryCode)) {
            return "GB";
        }

        return countryCode;
    }

    public void addLog(Log log) {
        // 当前用户的国家code
        String countryCode = UserConfig.getInstance().getCountryCode();
        // A null client, meaning creation failed, silently drops the log.
        LogProducerClient client = getClient(countryCode);
        if (client != null) {
            // 添加log
            LogProducerResult result = client.addLog(log);
            // A null result counts as failure and is reported like a non-OK result.
            if (result != null && result.isLogProducerResultOk()) {
                if (AppHelper.getAppComponent().isDebug()) {
                    AppLogger.logInfo("AliYunLogManager", "----> isAliYunLogResultOk:" + result.isLogProducerResultOk());
                }
            } else {
                CrashLogUtils.reportScene(204374, "阿里云 log 添加失败!");
            }
        }
    }

    public static class AliyunLogManagerHolder {
        /**
         * Created when the holder class is initialized, normally on the first getInstance call.
         */
        public static final AliyunLogManager instance = new AliyunLogManager();

        public static AliyunLogManager getInstance() {
            return instance;
        }
    }
}
