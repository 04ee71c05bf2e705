/*
 * Builds and inspects query strings for pages loaded in the web view. appendCommonParams is the
 * entry point: it adds a '?' or '&' separator, gathers device, app, country and language values
 * with buildCommonParams, and passes both to appendParams, which appends only the keys the url
 * lacks. isParamEnabled and getLoadingTimeout each read a single query value from a url. The class
 * holds no fields, so one instance can be reused.
 */
package app.webview.common;

import android.os.Build;
import android.text.TextUtils;

import app.activity.LanguageManager;
import app.config.server.ServerConfig;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.util.UrlUtils;

import java.util.HashMap;
import java.util.Iterator;

public class H5UrlBuilder {
    public H5UrlBuilder() {
    }

    /**
     * Values are read fresh on each call, and timestamp is the current epoch milliseconds as text,
     * so two calls give different maps. Being a HashMap, the order in which these keys are later
     * appended is not fixed.
     */
    public final HashMap<String, String> buildCommonParams() {
        HashMap<String, String> commonParams = new HashMap();
        commonParams.put("appTypeId", "3");
        commonParams.put("countryCode", ServerConfig.getInstance().getDefaultCountry());
        commonParams.put("deviceVersion", Build.VERSION.RELEASE);
        commonParams.put("appVersion", "3.5.0");
        commonParams.put("language", LanguageManager.getInstance().getLanguageCode());
        commonParams.put("device", "2");
        commonParams.put("timestamp", System.currentTimeMillis() + "");
        return commonParams;
    }

    /**
     * True only when the parameter is present, numeric and equal to 1; for example flag=1 gives
     * true, while flag=0, flag=yes or a missing flag give false.
     */
    public boolean isParamEnabled(String url, String paramField) {
        String value = UrlUtils.getQueryParameter(url, paramField);
        return !StringUtils.isEmpty(value) ? NumberUtils.isNumeric(value) && 1 == NumberUtils.parseInt(value) : false;
    }

    /**
     * Appends to the builder and returns its text; an empty builder returns "" and a null map
     * returns the url unchanged. The caller must already have added the separator, because the
     * first appended pair gets no leading '&' and only later pairs are joined with '&'. If nothing
     * is appended, a trailing separator stays, e.g. "page?a=1&".
     */
    public final String appendParams(StringBuilder originUrl, HashMap<String, String> params) {
        if (!TextUtils.isEmpty(originUrl)) {
            if (params != null) {
                boolean startParam = false;
                Iterator paramsIterator = params.keySet().iterator();

                while (paramsIterator.hasNext()) {
                    String key = (String) paramsIterator.next();
                    String value = UrlUtils.getQueryParameter(originUrl.toString(), key);
                    // Only parameters that the url does not carry yet are appended
                    if (StringUtils.isNotEmpty(key) && StringUtils.isEmpty(value)) {
                        value = params.get(key);
                        if (StringUtils.isNotEmpty(value)) {
                            originUrl.append(startParam ? "&" : "");
                            originUrl.append(key.trim());
                            originUrl.append("=");
                            originUrl.append(value);
                            startParam = true;
                        }
                    }
                }
            }

            return originUrl.toString();
        } else {
            return "";
        }
    }

    /**
     * Example: loadingTimeOut=10 gives 10, while loadingTimeOut=30 or loadingTimeOut=0 gives 15.
     */
    public int getLoadingTimeout(String url) {
        String timeout = UrlUtils.getQueryParameter(url, "loadingTimeOut");
        // Falls back to 15 when the value is missing, zero or above 15
        int timeoutSeconds = NumberUtils.isNumeric(timeout) ? NumberUtils.parseInt(timeout) : 15;
        return 0 != timeoutSeconds && timeoutSeconds <= 15 ? timeoutSeconds : 15;
    }

    /**
     * Returns null for a null or empty url. Example: "page?a=1" becomes "page?a=1&appTypeId=3&..."
     * and "page" becomes "page?appTypeId=3&..."; pairs the url already carries keep their own
     * values.
     */
    public String appendCommonParams(String h5Url) {
        if (TextUtils.isEmpty(h5Url)) {
            return null;
        } else {
            HashMap<String, String> commonParams = this.buildCommonParams();
            StringBuilder builder = (new StringBuilder(h5Url)).append(h5Url.contains("?") ? "&" : "?");
            h5Url = this.appendParams(builder, commonParams);
            return h5Url;
        }
    }
}
