/*
 * Base screen for web pages that talk to the app through a JavaScript bridge, adding page loading,
 * a loading indicator with a timeout and back-button handling on top of BaseWebViewActivity. The
 * presenter, bridge and URL builder are created on first use and cached in fields. Because the
 * bridge is built from the presenter, getWebViewHelper also brings getProtocolHandler into being.
 * onPreCreate reads flags from the URL and view model, onInitData starts the loading timer and
 * injects the JavaScript interface, and onShow loads the URL with common parameters appended and
 * reports it to the analytics helper.
 */
package com.ixrotix.panda.market.ui.other.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.BaseWebViewActivity;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import androidx.lifecycle.Lifecycle;

import app.share.core.ShareManager;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.ui.base.PresenterHooks;
import webview.protocol.callback.ProtocolCallback;
import app.webview.common.H5UrlBuilder;
import webview.bridge.WebViewBridge;
import app.webview.presenter.WebViewPresenter;
import app.webview.viewmodel.BaseWebViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseProtocolWebViewActivity<TParams extends WebViewViewParams,TViewModel extends BaseWebViewModel<TParams>>
        extends BaseWebViewActivity<TParams, TViewModel> {
    /**
     * These three stay null until their getters run, so read them through the getters.
     */
    public ProtocolCallback protocolHandler;
    public WebViewBridge webViewHelper;
    public H5UrlBuilder urlHelper;
    /**
     * Set in onPreCreate from the URL's disableBack parameter; while true and the header is
     * hidden, back presses go to the page's script instead of the WebView history.
     */
    public boolean disableBack;
    /**
     * Set in onPreCreate from the view model's share-button flag; the subclass uses it to show or
     * hide the share icon.
     */
    public boolean keepAlive;

    @Override
    public void onResultReceived(ActivityResultModel activityResultModel) {
        super.onResultReceived(activityResultModel);
        getWebViewHelper().dispatchActivityResult(activityResultModel);
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        ShareManager.getInstance().unregister(this);
    }

    public final ProtocolCallback getProtocolHandler() {
        if (protocolHandler == null) {
            // Created once and reused; the bridge below is built with this same instance.
            protocolHandler = new WebViewPresenter<>(this,getViewModelInstance());
        }
        return protocolHandler;
    }

    public WebViewBridge getWebViewHelper() {
        if (webViewHelper == null) {
            // Built once from the WebView returned at first call and the cached protocol handler;
            // later calls return this same bridge.
            webViewHelper = new WebViewBridge(this, getWebView(), getProtocolHandler());
        }
        return webViewHelper;
    }

    public H5UrlBuilder getUrlHelper() {
        if (urlHelper == null) {
            urlHelper = new H5UrlBuilder();
        }
        return urlHelper;
    }

    public void initWebHelper() {
        getWebViewHelper().injectJavascriptInterface();
    }

    public final void loadUrlIfPresent() {
        // With no URL there is nothing to wait for, so no timer starts; the page itself is loaded
        // in onShow, not here.
        if (StringUtils.isEmpty(getParams().getUrl())) {
           return;
        }
        startLoadingTimeout();
    }

    public final void startLoadingTimeout() {
        // The loading view is shown only when the URL enables its "loading" parameter and is
        // hidden otherwise.
        ViewUtils.setVisible(getUrlHelper().isParamEnabled(getParams().getUrl(), "loading"), getLoadingView());
        // The timer length in seconds comes from the URL; the result is observed on the main
        // thread because it touches views, and AutoDispose disposes it when the activity reaches
        // ON_DESTROY.
        if (getUrlHelper().isParamEnabled(getParams().getUrl(), "loading")) {
            // After the timeout, hide the loading view; if it was still showing, show the header view instead
            Observable.timer(getUrlHelper().getLoadingTimeout(getParams().getUrl()), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(timeout -> {
                        // The header appears only if the loading view is still visible when the
                        // timer fires, so a page that already hid it, e.g. via
                        // setLoadingVisible(false), keeps its header hidden.
                        if (getLoadingView() != null && getLoadingView().getVisibility() == View.VISIBLE) {
                            ViewUtils.show(getHeaderView());
                        }
                        ViewUtils.hide(getLoadingView());
                    });
        }
    }

    public void reloadPage() {
        // Hides the header that the timeout may have shown and restarts the loading timer; the
        // caller must load the URL again itself.
        ViewUtils.hide(getHeaderView());
        loadUrlIfPresent();
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        loadUrlIfPresent();
        initWebHelper();
    }

    public void setLoadingVisible(boolean visible) {
        ViewUtils.setVisible(visible, getLoadingView());
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        final WebView webView = getWebView();
        final String url = getUrlHelper().appendCommonParams(getParams().getUrl());
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void onBackPressed() {
        // With disableBack on and the header hidden, the page's script decides what back does;
        // otherwise back walks the WebView history first and only leaves through the progress host
        // when there is none.
        if (disableBack && getHeaderView().getVisibility() != View.VISIBLE) {
            getWebViewHelper().getJsBridge().onBack();
        } else {
            if (getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                getProgressHost().back();
            }
        }
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        // Computed before creation so onBackPressed and the subclass's toolbar setup read settled
        // values.
        disableBack = getUrlHelper().isParamEnabled(getParams().getUrl(), "disableBack");
        keepAlive = getViewModelInstance().isShareButtonVisible();

    }

    @Override
    public void onViewClick(View view) {
        // WebViewActivity overrides this and handles its own buttons instead of delegating.
        PresenterHooks.onViewClick(this, view);
    }
}
