/*
 * Gives static default bodies for page callbacks, each taking the page as its first argument.
 * Every method either does nothing or returns a neutral value of 0, null or false, and none reads
 * its page or bundle argument. A page that forwards its callbacks here gets no behavior beyond
 * those constants.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import app.view.listener.ViewEventListener;

/**
 * BaseView各方法的默认实现
 */
public final class PresenterHooks {

    /**
     * 内容布局
     */
    public static int getContainerViewResId(BaseView view) {
        // A page that delegates here reports 0 as its container layout id; ActivityPresenter only
        // logs that id when it finds neither a content view nor a layout id.
        return 0;
    }

    /**
     * 内容Root View
     */
    public static View getContainerView(BaseView view) {
        return null;
    }

    /**
     * onCreate之前
     */
    public static void onPreCreate(BaseView view, Bundle savedState) {

    }

    public static void onPostCreate(BaseView view, Bundle savedState) {

    }

    public static ViewEventListener getStateModel(BaseView view) {
        return null;
    }

    public static void onSaveState(BaseView view, Bundle outState) {

    }

    public static void onRestoreState(BaseView view, Bundle inState) {

    }

    public static void onViewCreated(BaseView view, View contentView) {

    }

    public static void onStart(BaseView view, Bundle savedState) {

    }

    public static void onResume(BaseView view, Bundle savedState) {

    }

    public static void onPause(BaseView view, Bundle savedState) {

    }

    public static void onDestroy(BaseView view, Bundle savedState) {

    }

    /**
     * 全局默认不需要登录
     */
    public static boolean isLoginRequired(BaseView view) {
        return false;
    }

    public static void onInitData(BaseView view, Bundle savedState) {
    }

    public static void onCreated(BaseView view, Bundle savedState) {
    }

    public static void onStart2(BaseView view, Bundle savedState) {
    }

    public static void onShow(BaseView view, Bundle savedState) {
    }

    public static void onHide(BaseView view, Bundle savedState) {
    }

    public static void onViewClick(BaseView view, View clickedView) {
    }
}
