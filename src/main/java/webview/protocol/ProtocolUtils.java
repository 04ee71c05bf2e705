/*
 * Parses and checks custom-scheme URLs sent by a web page, and sends JSON responses back into a
 * WebView. validateContent and isValidUrl check that the URL has the app scheme plus module= and
 * &callback=. parseUrlToJson flattens the query pairs into one JSON object and decodes the params
 * value. parseProtocolModel binds that JSON to ProtocolModel and attaches a check code computed
 * from the URL, which isCheckCodeValid compares with the code the page sent. callH5 runs the named
 * JavaScript callback with the serialized response, and fillDefaults can supply the callback name
 * and success flag first.
 */
package webview.protocol;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.h5.protocol.H5ProtocolError;
import app.logger.AppLogger;
import app.ui.base.BaseView;
import app.util.DecodeUtils;
import app.util.DigestUtils;
import app.util.HashType;
import app.util.StringUtils;
import app.util2.AppHelper;
import webview.protocol.error.ProtocolException;

public class ProtocolUtils {

    /**
     * Writes "key":value followed by a comma, so every field can be appended the same way;
     * parseUrlToJson removes the final comma.
     */
    public static void appendJsonField(StringBuilder sb,
                                       String key,
                                       String val) {
        sb.append("\"").append(key).append("\"")

                .append(":")

                .append(quoteValue(val))

                .append(",");
    }

    public static void callH5(BaseView<?> host,
                              WebView webView,
                              BaseH5ResponseModel responseModel) {

        // With no WebView, no model or no callback name there is nothing to call, so the user sees
        // an error message, the failure is logged and no JavaScript runs.
        if (webView == null ||
                responseModel == null ||
                !StringUtils.isNotEmpty(
                        responseModel.getCallbackName())) {
            host.getProgressDelegate()
                    .showMessage(H5ProtocolError.CALL_H5_ERROR.getShowMessage());
            AppLogger.logError(
                    "callH5 error! " +
                            "webView:" + webView +
                            ", responseModel:" + responseModel
            );
            return;
        }

        // 二次序列化, 作为字符串参数传给 JS
        String json = JSON.toJSONString(
                JSON.toJSONString(responseModel)
        );

        // For a callback "cb1" the URL becomes
        // javascript:javascriptBridgeHandle.cb1("{\"success\":1,...}"), so the page receives one
        // quoted string argument.
        String url = "javascript:" +
                "javascriptBridgeHandle." +
                responseModel.getCallbackName() +
                "(" +
                json +
                ")";

        webView.loadUrl(url);
        // Reports the same URL load to the analytics SDK after the WebView has been told to load
        // it.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    /**
     * The params value arrives with '*' in place of Base64 '=' padding, because parseUrlToJson
     * splits pairs on '='; null or empty input gives "".
     */
    public static String decodeParams(String encode) {
        if (encode != null && !TextUtils.isEmpty(encode)) {
            return DecodeUtils.decodeBase64(
                    encode.replaceAll("\\*", "=")
            );
        }
        return "";
    }

    /**
     * Returns "error" when the URL has no &code= part, so the check code is built only from the
     * text before that marker.
     */
    public static String computeCheckCode(String url) {

        if (!url.contains("&code=")) return "error";

        int index = url.indexOf("&code=");

        StringBuilder sb = new StringBuilder(url);

        // 去掉 &code= 及之后的部分, 加盐后取 MD5 的前15位
        url = sb.delete(index, sb.length()).append("YOUR_CHECK_CODE_SALT").toString();

        String ret = DigestUtils.digest(url, HashType.ENC_TYPE_MD5);

        // Digests of 15 characters or fewer are returned whole.
        if (ret.length() > 15) {
            return ret.substring(0, 15);
        }
        return ret;
    }

    /**
     * Returns null when the content passes; checkContent treats null as valid and any exception as
     * the reason to stop.
     */
    public static ProtocolException validateContent(String content) {
        ProtocolException error = null;
        if (TextUtils.isEmpty(content)) {
            error = new ProtocolException(H5ProtocolError.CONTENT_IS_EMPTY);
        } else if (!isValidUrl(content)) {
            error = new ProtocolException(H5ProtocolError.CONTENT_IS_ILLEGAL);
        }

        return error;
    }

    public static String getScheme() {
        return AppHelper.getAppComponent().getScheme() + "://";
    }

    public static String quoteValue(String val) {

        if (TextUtils.isEmpty(val)) {
            return "\"\"";
        }

        // Values starting with { or [ are inserted raw as nested JSON; for example abc becomes
        // "abc" while [1,2] stays as it is.
        return (val.startsWith("{") || val.startsWith("[")) ?
                val : "\"" + val + "\"";
    }

    public static boolean isCheckCodeValid(ProtocolModel protocolModel) {
        // TextUtils.equals also treats two null codes as equal.
        return TextUtils.equals(protocolModel.getCheckCode(), protocolModel.getCode());
    }

    public static boolean isValidUrl(String url) {

        if (url == null) return false;

        // module= may be the first pair, but callback must follow an '&', so it can never come
        // first.
        return url.startsWith(getScheme())
                && url.contains("module=")
                && url.contains("&callback=");
    }

    public static String parseUrlToJson(String url) {

        if (url == null) return "";

        // Assumes the URL starts with the scheme, which checkContent has already checked earlier
        // in the chain.
        url = url.substring(getScheme().length());

        StringBuilder sb = new StringBuilder("{");

        String[] arr1 = url.split("&");

        for (String pair : arr1) {

            String[] kv = pair.split("=");

            String key = kv[0];

            String value = "";

            // A key without '=' gets an empty value, which quoteValue writes as "".
            if (kv.length > 1) {
                value = "params".equals(key) ? decodeParams(kv[1]) : kv[1];
            }

            appendJsonField(sb, key, value);
        }

        // Split always yields at least one pair, even for an empty string, so a trailing comma is
        // always there to remove.
        sb.deleteCharAt(sb.length() - 1).append("}");

        return sb.toString();
    }

    public static void fillDefaults(BaseH5ResponseModel model,
                                    String callback) {
        if (TextUtils.isEmpty(model.getCallbackName())) {
            model.setCallbackName(callback);
        }

        // A success of 0 is treated as unset and becomes 1.
        if (model.getSuccess() == 0) {
            model.setSuccess(1);
        }
    }

    /**
     * Returns null for null input or any parse failure; parseModel turns that null into
     * CONTENT_CONVERT_MODEL_ERROR.
     */
    public static ProtocolModel parseProtocolModel(String json, String url) {
        ProtocolModel result = null;
        try {
            if (json != null && url != null) {
                //json串赋值给ProtocolModel
                result = JSON.parseObject(json, ProtocolModel.class);
                //计算生成协议完整性验证码
                result.setCheckCode(ProtocolUtils.computeCheckCode(url));
            }
        } catch (Exception e) {
            AppLogger.logException(ProtocolUtils.class.getSimpleName(), null, e);
        }
        return result;
    }


}
