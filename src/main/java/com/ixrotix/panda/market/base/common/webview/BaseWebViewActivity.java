/*
 * Base screen that shows the URL from its WebViewViewParams in a WebView and sets the header
 * title. It wires in clients that handle links, SSL client certificates, geolocation prompts, page
 * titles and file choosing. onCreated sets the title, onInitData attaches both clients to the web
 * view, and onShow loads the params URL and reports it to the analytics helper. The chrome client
 * and onResultReceived share one lazily made FileChooserHelper: the client is built with it, and
 * onResultReceived forwards results to it.
 */
package com.ixrotix.panda.market.base.common.webview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.GeolocationPermissions;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixrotix.panda.android.lib.ssl.socket.factory.SSLBuilder;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.util.UrlUtils;
import com.ixrotix.panda.market.base.R;
import app.ui.base.PresenterHooks;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import app.base.viewmodel.BaseViewModel;
import app.webview.chooser.FileChooserClient;
import app.webview.chooser.FileChooserHelper;
import app.webview.client.SslWebViewClient;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;
import app.util2.AppHelper;
import app.util2.IntentUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * WebView基类
 */
public abstract class BaseWebViewActivity<TParams extends WebViewViewParams, TViewModel extends BaseViewModel<TParams>> extends BaseAnalyticsActivity<TParams, TViewModel> {
    /**
     * SSL-aware client that also answers client-certificate requests and sends tel: and mailto:
     * links to the dialer and mail helpers.
     */
    public WebViewClient webViewClient = new SslWebViewClient() {

        @Override
        public void onReceivedClientCertRequest(final WebView view, final ClientCertRequest request) {
            // The key and chain come from SSLBuilder.cpc, using the raw certificate resource and
            // the app component's password; a null pair makes the request ignored.
            Pair<PrivateKey, X509Certificate[]> pair = new SSLBuilder().cpc(AppHelper.getContext(), R.raw.pandafreshmart,
                    AppHelper.getAppComponent().getCertPassword());
            if (pair != null) {
                request.proceed(pair.first, pair.second);
            } else {
                request.ignore();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true on every path means the WebView never loads the URL itself. While the
            // activity is inactive or the URL is null, the click does nothing.
            if (isActive() && request.getUrl() != null) {
                if (request.getUrl().toString().startsWith("tel:")) {
                    PhoneUtils.dial(BaseWebViewActivity.this, request.getUrl().toString().replace("tel:", ""));
                } else if (request.getUrl().toString().startsWith("mailto:")) {
                    // Everything after the prefix is passed as a single recipient entry.
                    String[] addresses = new String[]{request.getUrl().toString().replace("mailto:", "")};
                    IntentUtils.sendEmail(BaseWebViewActivity.this, addresses);
                } else {
                    String newUrl = request.getUrl().toString();
                    // Ordinary links load in the same view and are reported to the analytics
                    // helper, as onShow does.
                    view.loadUrl(newUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(view, newUrl);
                }
            }
            return true;
        }

    };

    /**
     * This field has no initializer, so the helper created while webChromeClient is initialized
     * stays set and is the same one onResultReceived uses.
     */
    public FileChooserHelper resultHelper;

    public FileChooserHelper getResultHelper() {
        if (resultHelper == null) {
            resultHelper = new FileChooserHelper(this);
        }
        return resultHelper;
    }

    public WebView getWebView() {
        return (WebView) findViewById2(R.id.m_base_dwv_web_view_content);
    }

    public TextView getTitleView() {
        return (TextView) findViewById2(R.id.m_base_tv_title_center);
    }

    public View getLoadingView() {
        return findViewById2(R.id.m_base_pb_loading);
    }

    public FileChooserClient webChromeClient = new FileChooserClient(getResultHelper()) {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location only when the origin and the params' start URL match on scheme and
            // host, ignoring case, and on port. For example, an http origin against an https start
            // URL is denied. The choice is not retained.
            String startUrl = getParams().getUrl();
            boolean allow = false;
            if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(startUrl)) {
                Uri requested = Uri.parse(origin);
                Uri start = Uri.parse(startUrl);
                allow = requested.getScheme() != null && requested.getScheme().equalsIgnoreCase(start.getScheme())
                        && requested.getHost() != null && requested.getHost().equalsIgnoreCase(start.getHost())
                        && requested.getPort() == start.getPort();
            }
            callback.invoke(origin, allow, false);
        }

        // Only take the page title when no title is shown yet and it is not a URL
        public final boolean shouldApplyTitle(String title) {
            return getTitleView() != null && TextUtils.isEmpty(getTitleView().getText()) && !TextUtils.isEmpty(title) && !title.startsWith("http");
        }

        public final void setTitleFromPage(String title) {
            if (shouldApplyTitle(title)) {
                getTitleView().setText(title);
            }
        }

        public final void unblockImages(WebView view, int newProgress) {
            // Network images are re-enabled once loading reports 100 percent.
            if (view != null && newProgress >= 100) {
                WebSettings settings = view.getSettings();
                settings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            unblockImages(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles reach the header only through setTitleFromPage's check, so a title
            // already set by applyTitle is kept.
            setTitleFromPage(title);
        }

    };

    @Override
    public void onCreated(Bundle savedInstanceState) {
        applyTitle();
    }

    public View getHeaderView() {
        return null;
    }

    public void applyTitle() {
        if (getTitleView() != null) {
            // The URL's title query parameter wins over the params' title; when neither is
            // present, the view keeps its current text.
            String title = UrlUtils.INSTANCE.getQueryParameter(getParams().getUrl(), "title");
            if (StringUtils.isEmpty(title)) {
                title = getParams().getTitle();
            }
            if (StringUtils.isNotEmpty(title)) {
                getTitleView().setText(title);
            }
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        bindWebClients();
    }

    public void bindWebClients() {
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(webChromeClient);
    }

    @Override
    public void onViewClick(View view) {
        PresenterHooks.onViewClick(this, view);
    }

    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        // Only request code 100 is passed to the file chooser helper; other results are not
        // handled here.
        if (resultModel.getRequestCode() == 100) {
            getResultHelper().onActivityResult(resultModel.getRequestCode(), resultModel.getResultCode(), resultModel.getResultIntent());
        }
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        WebView webView = getWebView();
        // The same params URL is loaded each time onShow runs.
        String url = getParams().getUrl();
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        onShow(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_base_activity_web_view;
    }

}
