/*
 * Runs a page's creation steps only when the page is itself an AppCompatActivity, and does nothing
 * otherwise. dispatch sets the content view, binds ButterKnife, then calls the page callbacks in a
 * fixed order; outPersistentState is not used.
 */
package app.ui.lifecycle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.ui.base.BaseView;
import app.util.ActivityChecks;
import app.logger.AppLogger;

public class ActivityPresenter implements LifecycleCallback {

    @Override
    public void dispatch(BaseView<?> view, Bundle savedInstanceState, Bundle outPersistentState) {
        if (view instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) view;
            view.onPreCreate(savedInstanceState);
            initViews(view, savedInstanceState, activity);
            view.onSaveState(savedInstanceState);
            view.onRestoreState(savedInstanceState);
            initLoginState(view, savedInstanceState, activity);
        }
    }

    /**
     * No login is checked here: the choice between onShow and onHide depends only on whether
     * ActivityChecks.isContextAlive accepts the activity.
     */
    public final void initLoginState(BaseView<?> view, Bundle savedInstanceState, AppCompatActivity activity) {
        if (ActivityChecks.isContextAlive(activity)) {
            view.onShow(savedInstanceState);
        } else {
            view.onHide(savedInstanceState);
        }
    }

    /**
     * inflate ContentView，并且初始化简单的数据
     */
    public final void initViews(BaseView<?> view, Bundle savedInstanceState, AppCompatActivity activity) {
        // The content view must be in place first, because ButterKnife.bind looks up the annotated
        // views inside the activity's view hierarchy.
        setContentView(view, activity);

        //初始化butterknife
        ButterKnife.bind(activity);

        // 初始化参数
        view.onInitData(savedInstanceState);
        view.onCreated(savedInstanceState);
    }

    /**
     * @param view     界面
     * @param activity 界面容器
     */
    @SuppressLint("ResourceType")
    public final void setContentView(BaseView<?> view, AppCompatActivity activity) {
        // A ready View takes precedence over a layout id. With neither, nothing is set and an
        // error is logged, tagged with the page name and container id, and the later steps still
        // run.
        View containerView = view.getContentView();
        if (containerView != null) {
            activity.setContentView(containerView);
        } else if (view.getLayoutResId() != 0) {
            activity.setContentView(view.getLayoutResId());
        } else {
            AppLogger.logErrorWithTag(view.getPageName() + ":" + view.getContainerViewResId(), "getContainerViewResId() 返回值==0");
        }
    }
}
