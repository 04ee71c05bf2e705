/*
 * A WebView that configures itself as soon as it is built. Each constructor calls initialize,
 * which hides the horizontal scroll bar, removes three named JavaScript interfaces, and then
 * applies the settings. The settings enable JavaScript, DOM storage and the database, and allow
 * file access while keeping file URLs from reaching other origins. They also block network images,
 * use the compatibility mixed-content mode, fit pages to the screen width with zoom, and turn off
 * saving of form data and passwords.
 */
package com.ixrotix.panda.market.base.common.webview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrotix.panda.market.base.base.application.BaseApplication;

/**
 * @描述 WebView
 */
public class DefaultWebView extends WebView {

    public DefaultWebView(Context context) {
        super(context);
        initialize();
    }

    public DefaultWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DefaultWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * This runs during construction. A subclass that overrides configureScrollBars or
     * configureSettings therefore has its override called before the subclass's own fields are
     * initialised.
     */
    public void initialize() {
        configureScrollBars();
        configureSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureSettings() {
        // Remote debugging follows the application's debug status.
        // WebView.setWebContentsDebuggingEnabled is static, so it applies to every WebView in the
        // process, not only this one.
        WebSettings webSettings = this.getSettings();
        //打开ChromeInspect 远程Web调试
        WebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().getStatusProvider().isDebug());

        // 开启localStorage
        webSettings.setDomStorageEnabled(true);

        // 开启数据库
        webSettings.setDatabaseEnabled(true);

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 可访问文件
        webSettings.setAllowFileAccess(true);

        // 文件URL不可跨源访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 设置优先加载
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //图片等待联网加载
        webSettings.setBlockNetworkImage(true);

        //混合模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //缩放模式
        applyViewportSettings(webSettings);

        //禁止保存表单、密码
        disableFormAndPasswordSaving(webSettings);

    }

    public void configureScrollBars() {
        // Besides hiding the horizontal bar, this step also strips the JavaScript interfaces, so
        // an override that skips super leaves them registered.
        this.setHorizontalScrollBarEnabled(false);
        removeJavascriptInterfaces();
    }

    public void removeJavascriptInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    public final void applyViewportSettings(WebSettings webSettings) {
        // Wide viewport together with overview mode makes the page zoom out so its content fits
        // the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public final void disableFormAndPasswordSaving(WebSettings webSettings) {
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
    }
}
