/*
 * Keeps at most one ProgressDialog built from the stored context. Every show call first dismisses
 * a showing dialog, then builds a new one with the transparent style, shows it, and swaps in the
 * given layout; dismiss closes it and drops the reference.
 */
package com.ixrotix.panda.market.base.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.ixrotix.panda.market.base.R;

/**
 * 自定义的loading视图
 */
public class CustomProgressDialog {

    public Context context;
    public ProgressDialog progressDialog;

    public CustomProgressDialog(Context context) {
        this.context = context;
    }

    //销毁对话框
    public void dismiss() {
        if (isShowing()) {
            progressDialog.dismiss();
            // The reference is cleared only when the dialog was showing; a dialog that was never
            // shown stays referenced until the next show replaces it.
            progressDialog = null;
        }
    }

    //当前对话框是否存在
    public boolean isShowing() {
        boolean result = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            result = true;
        }
        return result;
    }

    //显示对话框
    public void showLoading() {
        showDialog(R.layout.m_base_loading_dialog, null, true);
    }

    //显示对话框
    public void showDialog(int layoutId, String msg, boolean cancelable) {
        dismiss();

        // Without a context the call ends here, after the dismiss above, so no dialog is built.
        if (context == null) {
            return;
        }

        progressDialog = new ProgressDialog(context, R.style.m_base_transparent_dialog);

        if (msg != null) {
            progressDialog.setTitle(msg);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        // Set after show so that the custom layout replaces the content the dialog installs when
        // it first appears.
        progressDialog.setContentView(layoutId);
    }

    public void showLoadingCancelable(boolean cancelable) {
        showDialog(R.layout.m_base_loading_dialog, null, cancelable);
    }
}
