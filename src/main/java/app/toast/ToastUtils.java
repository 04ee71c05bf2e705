package app.toast;

import android.text.TextUtils;
import android.widget.Toast;

import app.util2.AppHelper;

/**
 * 全局 Toast 工具，使用 Application 上下文，不依赖页面
 */
public final class ToastUtils {

    /**
     * Shows a short toast on the calling thread, which must have a Looper; a missing or empty message shows nothing.
     */
    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(AppHelper.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a short toast with a string resource on the calling thread, which must have a Looper.
     */
    public static void showToastRes(int resId) {
        Toast.makeText(AppHelper.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
