/*
 * Logs a request's duration and success flag, trimming absolute URLs to their path; a null or
 * empty URL logs nothing.
 */
package app.http.request;

import app.logger.AppLogger;
import app.util.StringUtils;

import java.net.URI;

/**
 * @description: 网络请求响应时间记录
 */
public final class RequestTimeLogger {

    public static void logWatchTime(String url, long timeInterval, boolean isSuccess) {
        if (StringUtils.isNotEmpty(url)) {
            try {
                // Only URLs starting with "http" are trimmed to their path; if URI parsing throws,
                // the URL is logged with an "Ex_" prefix instead.
                if (url.startsWith("http")) {
                    url = URI.create(url).getPath();
                }
            } catch (Exception ex) {
                url = "Ex_" + url;
            }
            AppLogger.logInfo("watchTime", "timeInterval[" + timeInterval + "], isSuccess[" + isSuccess + "], url:" + url);
        }
    }

}
