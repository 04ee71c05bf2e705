/*
 * Operations a page uses to show or hide a loading indicator and to show short texts.
 */
package app.ui.dialog;

/**
 * 界面操作
 */
public interface ProgressDelegate {

    void release();

    void hide();

    void show();

    void showCancelable(boolean cancelable);

    void showToast(String hint);

    void showToastRes(int resId);

    void showMessage(String message);

    void showMessageRes(int resMessage);
}
