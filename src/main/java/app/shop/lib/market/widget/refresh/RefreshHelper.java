package app.shop.lib.market.widget.refresh;

import android.app.Activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.dialog.ProgressDelegate;
import app.ui.dialog.ProgressDialogs;

/**
 * 基于SmartRefreshLayout的进度展示
 * <p>
 * Pages with a pull-to-refresh list return this from getProgressDelegate(), so loading shows as
 * the list's refresh header instead of a progress dialog. Toasts and messages work as in
 * ProgressDialogHelper.
 */
public class RefreshHelper implements ProgressDelegate {

    public Activity activity;
    public SmartRefreshLayout refreshLayout;

    public RefreshHelper(Activity activity, SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void release() {
        // Same hook as ProgressDialogHelper; the layout belongs to the page and is not touched.
        ProgressDialogs.onDismiss(this);
    }

    /**
     * Ends both a running refresh and a running load-more, whichever of them the request was for.
     */
    @Override
    public void hide() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Plays the refresh header without calling the page's OnRefreshListener, so a request that
     * shows progress does not start a second load. While the layout is already refreshing or
     * loading more, nothing changes.
     */
    @Override
    public void show() {
        refreshLayout.autoRefreshAnimationOnly();
    }

    /**
     * The header cannot be cancelled by the user, so this is the same as show().
     */
    @Override
    public void showCancelable(boolean cancelable) {
        show();
    }

    @Override
    public void showToast(String hint) {
        ProgressDialogs.showMessage(this, hint);
    }

    @Override
    public void showToastRes(int resId) {
        ProgressDialogs.showMessageRes(this, resId);
    }

    @Override
    public void showMessage(String message) {
        ProgressDialogs.showMessage(this, message);
    }

    @Override
    public void showMessageRes(int resMessage) {
        ProgressDialogs.showMessageRes(this, resMessage);
    }
}
