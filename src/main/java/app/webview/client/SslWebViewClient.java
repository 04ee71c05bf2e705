/*
 * Handles WebView SSL certificate errors by asking the user whether to go on. When the view's
 * context is an active BaseView, a dialog shows the message for the primary error followed by a
 * continue prompt; Continue proceeds and Cancel cancels the load, each also reporting the click to
 * an analytics helper. Any other context cancels the load without asking.
 */
package app.webview.client;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.ixrotix.panda.market.base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.base.BaseView;

/**
 * Ssl webviewClient
 */
public class SslWebViewClient extends WebViewClient {

    /**
     * Codes not matched below, such as SslError.SSL_DATE_INVALID or SSL_INVALID, keep the generic
     * certificate error message.
     */
    public final int getSslErrorMessageId(int errorCode) {
        int errorMessageId = R.string.m_base_ssl_certificate_error;
        switch (errorCode) {
            case SslError.SSL_UNTRUSTED:
                errorMessageId = R.string.m_base_certificate_authority_not_trust;
                break;
            case SslError.SSL_EXPIRED:
                errorMessageId = R.string.m_base_certificate_expired;
                break;
            case SslError.SSL_IDMISMATCH:
                errorMessageId = R.string.m_base_certificate_mismatch;
                break;
            case SslError.SSL_NOTYETVALID:
                errorMessageId = R.string.m_base_certificate_not_valid;
        }
        return errorMessageId;
    }

    public final void showSslErrorDialog(
            Context context,
            final SslErrorHandler handler,
            SslError error) {

        // getPrimaryError reports the most severe error when the certificate has several, so only
        // one reason is shown.
        String message = context.getString(getSslErrorMessageId(error.getPrimaryError()))
                + context.getString(R.string.m_base_certificate_continue);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.m_base_ssl_certificate_error_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.m_base_continue, (dialog, which) -> {
            handler.proceed();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        builder.setNegativeButton(R.string.m_base_cancel, (dialog, which) -> {
            handler.cancel();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Context context = view.getContext();
        // The handler must be told to proceed or cancel; without an active screen to show the
        // dialog on, cancelling settles the request at once.
        if (context instanceof BaseView && ((BaseView) context).isActive()) {
            showSslErrorDialog(view.getContext(), handler, error);
        } else {
            handler.cancel();
        }
    }
}
