/*
 * Loads the WorldPay authentication page in a web view and watches it to decide when the payment
 * step is over. The web client hides the loading view when a page finishes or when a request under
 * the params URL fails. When a finished URL equals the params' term URL, it waits 3000 ms and asks
 * the view model for the order status. It then leaves with result 1013 on success, or goes plain
 * back otherwise. The chrome client grants geolocation, fills an empty title from the page title,
 * and unblocks network images when loading completes.
 */
package com.ixrotix.panda.market.ui.order.pay.worldpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrotix.panda.market.base.common.webview.BaseWebViewActivity;
import com.ixrotix.panda.market.ui.order.pay.worldpay.entity.WorldPayAuthViewParams;

import app.order.pay.worldpay.auth.WorldPayAuthViewModel;
import app.thread.main.MainThreadPoster;
import app.ui.base.PresenterHooks;
import app.util.StringUtils;
import app.util2.ToolbarHelper;
import app.webview.client.SslWebViewClient;

public class WorldPayAuthActivity
    extends BaseWebViewActivity<WorldPayAuthViewParams, WorldPayAuthViewModel> {

  @Override
  public Class<WorldPayAuthViewModel> getViewModelClass() {
    return WorldPayAuthViewModel.class;
  }

  @Override
  public void bindWebClients() {
    getWebView().setWebViewClient(webViewClient);
    getWebView().setWebChromeClient(chromeClient);
  }

  @Override
  public void onCreated(Bundle savedInstanceState) {
    super.onCreated(savedInstanceState);
    ToolbarHelper.setBackClick(this);
  }

  @Override
  public int getContainerViewResId() {
    return 20040;
  }

  @Override
  public void onViewClick(View view) {
    PresenterHooks.onViewCreated(this, view);
  }

  public WebViewClient webViewClient = new SslWebViewClient() {
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Errors on requests outside the auth URL, such as resources from other hosts, leave the
      // loading view as it is.
      if (!isAuthUrl(request)) {
        return;
      }

      if (WorldPayAuthActivity.this.getLoadingView() != null) {
        WorldPayAuthActivity.this.getLoadingView().setVisibility(View.GONE);
      }
    }

    public final boolean isAuthUrl(WebResourceRequest request) {
      return isActive()
          && request.getUrl() != null
          && request.getUrl().toString().startsWith(getParams().getUrl());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      if (isActive() && WorldPayAuthActivity.this.getLoadingView() != null) {
        WorldPayAuthActivity.this.getLoadingView().setVisibility(View.GONE);
      }

      // Reaching the term URL is what triggers the status check and leaving this screen; the query
      // is posted 3000 ms later through the main thread poster.
      if (StringUtils.equalsUrl(url, getParams().getTermUrl())) {
        MainThreadPoster.getInstance().runDelayed(
            () -> getViewModelInstance().loadOrderStatus()
                .observe(WorldPayAuthActivity.this, isSuccess -> {
                  if (isSuccess) {
                    getProgressHost().backWithResult(1013);
                  } else {
                    getProgressHost().back();
                  }
                }), 3000L);
      }
    }
  };

  public WebChromeClient chromeClient = new WebChromeClient() {
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      // Allows every origin's location request, but with retain set to false, so the web view does
      // not remember the grant.
      callback.invoke(origin, true, false);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      setTitleFromWeb(title);
    }

    public final void setTitleFromWeb(String pageTitle) {
      if (!shouldApplyTitle(pageTitle)) {
        return;
      }

      WorldPayAuthActivity.this.getTitleView().setText(pageTitle);
    }

    public final boolean shouldApplyTitle(String pageTitle) {
      // Only the first usable title is applied: once the title view has text it is kept, and empty
      // titles or ones starting with "http" are skipped.
      return WorldPayAuthActivity.this.getTitleView() != null
          && TextUtils.isEmpty(WorldPayAuthActivity.this.getTitleView().getText())
          && !TextUtils.isEmpty(pageTitle)
          && !pageTitle.startsWith("http");
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      autoLoadImageAtFinish(view, newProgress);
    }

    public final void autoLoadImageAtFinish(WebView view, int newProgress) {
      if (view == null) {
        return;
      }

      // 加载完后，自动加载图片
      if (newProgress >= 100) {
        view.getSettings().setBlockNetworkImage(false);
      }
    }
  };
}
