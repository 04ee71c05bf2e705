/*
 * Hands the WebView's file-chooser request to a FileChooserHelper, which launches the picker and
 * later answers the page's callback.
 */
package app.webview.chooser;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 支持网页文件选择的 WebChromeClient.
 */
public class FileChooserClient extends WebChromeClient {

    public final FileChooserHelper fileChooserHelper;

    public FileChooserClient(FileChooserHelper fileChooserHelper) {
        this.fileChooserHelper = fileChooserHelper;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The helper's boolean passes straight through; on true, WebView waits for the helper to
        // invoke filePathCallback.
        return fileChooserHelper.openFileChooser(filePathCallback, fileChooserParams);
    }
}
