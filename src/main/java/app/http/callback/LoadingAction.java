/*
 * Error action that shows the view's progress indicator when built with true and hides it when
 * built with false.
 */
package app.http.callback;

import app.ui.base.BaseView;

/**
 * @description: 错误行为处理，显示/隐藏 等待框
 */
public class LoadingAction implements ErrorAction {

    public boolean loading;

    public LoadingAction(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void handle(BaseView<?> baseView) {
        // The public flag is read when handle runs, so changing it after construction changes the
        // effect; baseView must not be null.
        if (loading) {
            baseView.getProgressDelegate().show();
        } else {
            baseView.getProgressDelegate().hide();
        }
    }
}
