package com.ixrotix.panda.market.app.web;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import app.barcode.ReportHelper;
import webview.bridge.WebViewBridge;

/** What the web-area tests share: the page's dialogs, the bridge's messages and answers. */
public final class WebTests {

    private WebTests() {
    }

    /** The shown dialog of this type over the page, or null. */
    static <T extends DialogFragment> T shown(FragmentActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The message a page posts to the bridge, as the page's script builds it: params as Base64 with '=' written
     * as '*', and the check code (the first 15 hex digits of the MD5 of the message and the salt).
     */
    static String message(String module, String action, String paramsJson, String callback) throws Exception {
        String params = Base64.getEncoder().encodeToString(paramsJson.getBytes(StandardCharsets.UTF_8)).replace('=', '*');
        String head = "app://module=" + module + "&action=" + action + "&params=" + params + "&callback=" + callback;
        return head + "&code=" + md5(head + "YOUR_CHECK_CODE_SALT").substring(0, 15);
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Posts the message through the bridge the page sees as window.javascriptBridge. */
    public static void post(WebView webView, String message) {
        ((WebViewBridge.JavascriptBridge) shadowOf(webView).getJavascriptInterface("javascriptBridge")).postMessage(message);
    }

    /** The answer the app last sent the page (javascript:javascriptBridgeHandle.<callback>(json)), or null. */
    static JSONObject answer(WebView webView, String callback) {
        String url = shadowOf(webView).getLastLoadedUrl();
        String head = "javascript:javascriptBridgeHandle." + callback + "(";
        if (url == null || !url.startsWith(head)) {
            return null;
        }
        return JSON.parseObject(JSON.parseObject(url.substring(head.length(), url.length() - 1), String.class));
    }

    /** Launches the app and opens the page through the webView deep link, with the link's other parameters (from "&"). */
    static WebViewActivity openPage(AppHost host, String page, String parameters) throws Exception {
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        ReportHelper.report(main, "app://webView?url=" + URLEncoder.encode(page, "UTF-8") + parameters);
        return (WebViewActivity) host.runUntil(a -> a instanceof WebViewActivity);
    }
}
