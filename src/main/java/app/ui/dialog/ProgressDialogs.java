/*
 * Static routing for ProgressDelegate text requests: some methods call back into the delegate, and
 * others go straight to ToastUtils without reading the delegate argument.
 */
package app.ui.dialog;

import app.thread.main.MainThreadPoster;
import app.toast.ToastUtils;
import app.user.UserConfig;

/**
 *
 * 界面化一些通用处理
 *
 */
public final class ProgressDialogs {

    public static void showToastRes(ProgressDelegate progressManager, int resId) {
        progressManager.showMessageRes(resId);
    }

    public static void showToast(ProgressDelegate progressManager, String hint) {
        progressManager.showToast(hint);
    }

    public static void showMessageRes(ProgressDelegate progressManager, int resId) {
        ToastUtils.showToastRes(resId);
    }

    public static void showMessage(ProgressDelegate progressManager, String message) {
        ToastUtils.showToast(message);
    }

    public static void showMessageIfLoggedIn(final String message) {
        // The message is posted to the main thread, and the login check happens when it runs there
        // rather than at call time; a logged-out user sees nothing.
        MainThreadPoster.getInstance().runOnMainThread(() -> {
            if (UserConfig.getInstance().isLoggedIn()) {
                ToastUtils.showToast(message);
            }
        });
    }

    public static void onDismiss(ProgressDelegate progressManager) {

    }
}
