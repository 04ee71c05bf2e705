/*
 * Implements ProgressDelegate for one Activity by creating a CustomProgressDialog on first use and
 * routing text requests through ProgressDialogs.
 */
package app.ui.dialog;

import android.app.Activity;

import com.ixrotix.panda.market.base.widget.CustomProgressDialog;

/**
 * 基于CustomProgressDialog的进度框
 */
public class ProgressDialogHelper implements ProgressDelegate {

    public Activity activity;
    public CustomProgressDialog dialog;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        // ProgressDialogs.onDismiss has an empty body, so release neither dismisses the dialog nor
        // drops it.
        ProgressDialogs.onDismiss(this);
    }

    @Override
    public void hide() {
        // Calling hide before any show creates the dialog only to dismiss it.
        getDialog().dismiss();
    }

    @Override
    public void show() {
        getDialog().showLoading();
    }

    @Override
    public void showCancelable(boolean cancelable) {
        getDialog().showLoadingCancelable(cancelable);
    }

    /**
     * 获取Dialog对象
     */
    public final CustomProgressDialog getDialog() {
        if (dialog == null) {
            dialog = new CustomProgressDialog(activity);
        }
        return dialog;
    }

    @Override
    public void showToast(String hint) {
        ProgressDialogs.showMessage(this, hint);
    }

    @Override
    public void showToastRes(int resId) {
        ProgressDialogs.showToastRes(this, resId);
    }

    @Override
    public void showMessage(String message) {
        // Reaches a toast through a chain of calls: ProgressDialogs.showToast calls this object's
        // showToast, which calls ProgressDialogs.showMessage, which calls ToastUtils.showToast.
        ProgressDialogs.showToast(this, message);
    }

    @Override
    public void showMessageRes(int resMessage) {
        ProgressDialogs.showMessageRes(this, resMessage);
    }
}
