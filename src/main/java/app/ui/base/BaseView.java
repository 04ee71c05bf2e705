/*
 * Contract a page implements so that shared lifecycle code can drive it: the page exposes its
 * context, parameters, layout, page name and progress delegate, and receives callbacks.
 * ActivityPresenter calls onPreCreate first, then onInitData and onCreated once the content view
 * is set, then onSaveState and onRestoreState, and finally onShow or onHide.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.event.NavigationConfig;
import app.navigation.router.Navigator;
import app.ui.dialog.ProgressDelegate;
import app.view.listener.ViewEventListener;

/**
 * Android界面基类.
 */
public interface BaseView<TParams> {

    /**
     * 正在使用中
     *
     * @return true: 可用
     */
    boolean isActive();

    /**
     * View所在的Context
     */
    Context getContext2();

    /**
     * 界面所在的Activity
     */
    Activity getActivityCtx();

    /**
     * 界面参数
     */
    TParams getParams();

    Navigator getProgressHost();

    ProgressDelegate getProgressDelegate();

    FragmentManager getFragmentManager2();

    int getContainerViewResId();

    /**
     * ActivityPresenter uses a non-null view from here in preference to getLayoutResId; if both
     * are absent it logs getContainerViewResId together with the page name.
     */
    View getContentView();

    String getPageName();

    <T extends View> T findViewById2(int id);

    ViewEventListener getStateModel();

    /**
     * 是否要求登录
     */
    boolean isLoginRequired();

    /**
     * ActivityPresenter calls this instead of onHide when the hosting activity is judged alive.
     */
    void onShow(Bundle savedState);

    void onHide(Bundle savedState);

    /**
     * 初始化中的界面
     *
     * @param savedState 上一次保存的实例数据
     */
    void onPreCreate(Bundle savedState);

    /**
     * 初始化界面参数
     */
    void onInitData(Bundle savedState);

    void onCreated(Bundle savedState);

    /**
     * 保存状态
     *
     * @param savedState 实例数据
     */
    void onSaveState(Bundle savedState);

    /**
     * 恢复状态
     *
     * @param savedState 上一次保存的实例数据
     */
    void onRestoreState(Bundle savedState);

    void onStart2(Bundle savedState);

    int getLayoutResId();

    NavigationConfig getViewConfig();

    /**
     * 获取页面title
     */
    String getTitle2();

    /**
     * on click event
     *
     * @param view click view
     */
    void onViewClick(View view);
}
