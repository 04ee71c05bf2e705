/*
 * Wires a DefaultWebView into a page's loading flow and styles the status bar. The WebViewClient
 * answers client-certificate requests using a raw resource and a password from the app component,
 * and hides the loading layout on any load error. The WebChromeClient, at 100 percent progress,
 * unblocks network images and hides the loading layout while the activity is active.
 * applyStatusBarStyle is separate and only touches the activity window.
 */
package app.goods.details.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ixrotix.panda.android.lib.ssl.socket.factory.SSLBuilder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;
import com.ixrotix.panda.market.base.common.webview.view.DefaultWebView;

import app.util2.AppHelper;
import app.webview.client.SslWebViewClient;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class WebViewHelper {

  public void bindWebView(BaseMvvmActivity<?, ?> activity, DefaultWebView webView,
      View loadingLayout) {

    webView.setWebViewClient(new SslWebViewClient() {
      @Override
      public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // SSLBuilder.cpc reads the raw pandafreshmart resource with the stored password; a
        // non-null pair is taken as the private key and certificate chain, and a null pair makes
        // the request be ignored.
        SSLBuilder builder = new SSLBuilder();
        Context context = AppHelper.getContext();
        Pair pair = builder.cpc(
            context,
            R.raw.pandafreshmart,
            AppHelper.getAppComponent().getCertPassword());
        if (pair != null) {
          request.proceed((PrivateKey) pair.first, (X509Certificate[]) pair.second);
        } else {
          request.ignore();
        }
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request,
          WebResourceError error) {
        super.onReceivedError(view, request, error);
        // loadingLayout may be null. The error path hides it without checking the activity state,
        // unlike the progress path.
        if (loadingLayout != null) {
          loadingLayout.setVisibility(View.GONE);
        }
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        onLoadProgress(view, newProgress);
      }

      // Returns below 100 percent, so the work runs only once a load completes.
      // setBlockNetworkImage(false) then lets the page fetch network images, and the loading
      // layout is hidden only while the activity reports isActive.
      public final void onLoadProgress(WebView webView, int progress) {
        if (webView == null || progress < 100) {
          return;
        }
        webView.getSettings()
            .setBlockNetworkImage(false);
        if (activity != null && activity.isActive()) {
          if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
          }
        }
      }
    });
  }


  /**
   * 透明状态栏
   *
   * @param activity
   */
  public void applyStatusBarStyle(Activity activity) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions get just the
    // layout flags. On M and later it makes the status-bar icons dark for a light page.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      activity.getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      activity.getWindow()
          .getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect; with
    // LAYOUT_FULLSCREEN the content then draws under a transparent status bar.
    activity.getWindow()
        .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    activity.getWindow()
        .setStatusBarColor(Color.TRANSPARENT);
  }

}
