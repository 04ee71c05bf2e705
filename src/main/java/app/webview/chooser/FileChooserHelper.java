package app.webview.chooser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * 网页 &lt;input type="file"&gt; 文件选择.
 * <p>
 * Opens the system chooser for the page's request and hands the picked files back to the page
 * when the activity forwards the result (request code 100).
 */
public class FileChooserHelper {

    private static final int REQUEST_CODE_FILE_CHOOSER = 100;

    public final Activity activity;

    /**
     * 等待结果的页面回调.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public FileChooserHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开文件选择.
     *
     * @return true 时 callback 之后一定会被调用一次; false 时由 WebView 按取消处理
     */
    public boolean openFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // A request still waiting is answered as cancelled, otherwise the page's input stays blocked.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            return false;
        }
        return true;
    }

    /**
     * 选择结果; 取消时页面收到 null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
