/*
 * Wires each page to its ViewModel, its hooks and its interceptors. onCreate reads the fresh-start
 * flag, runs onStart2, sets up the window, may finish a repeated launcher start, stores the
 * intent's view params in the ViewModel, and then lets lifecycleCallback run the remaining hooks.
 * The BaseView hooks all forward to PresenterHooks. Clicks and activity results each pass an
 * interceptor first, which decides whether the page's handler runs and then gets an after-call.
 * The ViewModel, navigator, progress dialog and interceptors are created on first use and then
 * kept.
 */
package com.ixrotix.panda.market.base.base.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.base.viewmodel.BaseViewModel;
import app.event.NavigationConfig;
import app.navigation.router.Navigator;
import app.navigation.router.NavigatorImpl;
import app.ui.base.BaseView;
import app.ui.base.PresenterHooks;
import app.ui.bundle.BundleUtils;
import app.ui.dialog.ProgressDelegate;
import app.ui.dialog.ProgressDialogHelper;
import app.ui.lifecycle.ActivityPresenter;
import app.ui.lifecycle.LifecycleCallback;
import app.util.ViewUtils;
import app.view.click.SimpleClickInterceptor;
import app.view.click.ViewClickInterceptor;
import app.view.listener.ViewEventListener;
import app.view.result.ResultInterceptor;
import app.view.result.ViewTriggerResultInterceptor;

/**
 * 支持 MVVM 架构的 Activity 实现：界面参数、ViewModel、导航器、点击与页面结果处理
 */
public abstract class BaseMvvmActivity<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>>
        extends AppCompatActivity implements BaseView<TParams>, View.OnClickListener {

    // Runs the creation hooks: content view, ButterKnife, then the BaseView hooks in order.
    public LifecycleCallback lifecycleCallback = new ActivityPresenter();
    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance comes back
     * after a configuration change.
     */
    public TViewModel viewModel;
    private Navigator progressHost;
    public ProgressDelegate progressDelegate;
    public ViewClickInterceptor clickHandler;
    public ResultInterceptor resultInterceptor;
    /**
     * A page that a language switch recreated (its intent marked key_start_fresh) starts fresh, without the state it
     * saved: its hooks add its fragments again, so none of the old ones may come back.
     */
    public boolean startFresh;

    /**
     * Subclasses must return their ViewModel class, because initViewParams passes it to
     * ViewModelProvider.get.
     */
    public Class<TViewModel> getViewModelClass() {
        return null;
    }

    public TViewModel getViewModelInstance() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
        }
        return viewModel;
    }

    public ViewClickInterceptor getClickHandler() {
        if (clickHandler == null) {
            clickHandler = new SimpleClickInterceptor();
        }
        return clickHandler;
    }

    /**
     * Created on first use, so a subclass can override this before the first result arrives.
     */
    public ResultInterceptor getResultInterceptor() {
        if (resultInterceptor == null) {
            resultInterceptor = new ViewTriggerResultInterceptor();
        }
        return resultInterceptor;
    }

    /**
     * A page that says so is finished when the launcher icon starts it again on top of its running task; links and
     * pushes that start it still run.
     */
    public boolean shouldInterceptLaunch() {
        return false;
    }

    /**
     * Read once in onCreate, before super.onCreate, so a later change of the answer has no effect.
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is removed from the intent so that a later recreation of this same activity
        // restores its saved state normally.
        startFresh = getIntent().getBooleanExtra("key_start_fresh", false);
        getIntent().removeExtra("key_start_fresh");
        // Clearing the bundle here also hides it from onStart2, from super.onCreate and from every
        // hook that dispatch runs.
        savedInstanceState = startFresh ? null : savedInstanceState;
        // The hook runs before super.onCreate and sees the saved state first, as on fragments.
        onStart2(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // A launcher page opened again from the launcher while the app runs only brings the running task forward.
        if (shouldInterceptLaunch() && !isTaskRoot() && Intent.ACTION_MAIN.equals(getIntent().getAction())
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // Returning before initViewParams means a finished duplicate never builds its
            // ViewModel or runs its hooks.
            finish();
            return;
        }
        initViewParams();
        // Runs after the params are set on the ViewModel, so every hook can read getParams.
        lifecycleCallback.dispatch(this, savedInstanceState, null);
    }

    public void initViewParams() {
        // The view params come from the activity's bundle through BundleUtils and are stored on
        // the ViewModel before its LiveData is observed.
        TParams params = BundleUtils.getViewParams(BundleUtils.ensureBundle(this, false));
        getViewModelInstance().setParams(params);
        // Events posted to the ViewModel's LiveData are handled by this activity, and only while
        // it is at least STARTED, as LiveData.observe with a lifecycle owner works.
        getViewModelInstance().getLiveData().observe(this, event -> event.handle(this));
    }

    @Override
    protected void onDestroy() {
        // onBeforeDestroy runs while the activity is still intact, and onPageDestroy runs after
        // super.onDestroy. BaseAnalyticsActivity uses onPageDestroy to report the destroyed page.
        onBeforeDestroy();
        super.onDestroy();
        onPageDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A fresh start also skips the framework's view-state restore, matching the bundle that
        // onCreate already dropped.
        if (!startFresh) {
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onBeforeDestroy() {
    }

    public void onPageDestroy() {
    }

    /**
     * Called by a page when a dialog it opened has closed, before it handles the dialog's result.
     */
    public void onDialogClosed() {
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultModel result = new ActivityResultModel(requestCode, resultCode, data);
        // A result reaches onResultReceived only if the interceptor accepts it. The interceptor's
        // onResult then runs after the page has handled it.
        if (getResultInterceptor().shouldIntercept(this, result)) {
            onResultReceived(result);
            getResultInterceptor().onResult(this, result);
        }
    }

    public void onResultReceived(ActivityResultModel result) {
    }

    /**
     * The view code of the page that opened this one, or 0.
     */
    public int getLauncherViewCode() {
        return getIntent().getIntExtra("launcher_view_code", 0);
    }

    public void setClickListeners(View... views) {
        ViewUtils.setOnClickListener(this, views);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Same pattern as results: the page's onViewClick runs only for accepted views, followed
        // by the handler's after-call.
        if (getClickHandler().shouldIntercept(this, v)) {
            onViewClick(v);
            getClickHandler().onClickAfter(this, v);
        }
        // The click is tracked for every view, whether the handler accepted it or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean isActive() {
        // Active from onCreate on (the lifecycle reaches CREATED only after it), until finishing or destroyed.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public Activity getActivityCtx() {
        return this;
    }

    @Override
    public TParams getParams() {
        return getViewModelInstance().getParams();
    }

    @Override
    public Navigator getProgressHost() {
        if (progressHost == null) {
            // Built with getViewConfig as it stands at the first call. That is null in this class
            // and the page config in BaseAnalyticsActivity.
            progressHost = new NavigatorImpl(this, getViewConfig());
        }
        return progressHost;
    }

    @Override
    public ProgressDelegate getProgressDelegate() {
        if (progressDelegate == null) {
            // One helper per activity, built with this activity, so every progress dialog the page
            // shows goes through the same delegate.
            progressDelegate = new ProgressDialogHelper(this);
        }
        return progressDelegate;
    }

    @Override
    public FragmentManager getFragmentManager2() {
        return getSupportFragmentManager();
    }

    @Override
    public int getContainerViewResId() {
        return 0;
    }

    @Override
    public View getContentView() {
        return PresenterHooks.getContainerView(this);
    }

    @Override
    public int getLayoutResId() {
        return PresenterHooks.getContainerViewResId(this);
    }

    @Override
    public String getPageName() {
        // The simple class name is also the default title, which BaseAnalyticsActivity passes to
        // the page tracker.
        return getClass().getSimpleName();
    }

    @Override
    public String getTitle2() {
        return getPageName();
    }

    @Override
    public <T extends View> T findViewById2(int id) {
        return findViewById(id);
    }

    @Override
    public ViewEventListener getStateModel() {
        return PresenterHooks.getStateModel(this);
    }

    @Override
    public NavigationConfig getViewConfig() {
        // No page config at this level. BaseAnalyticsActivity overrides this with the config built
        // in its onCreate.
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return PresenterHooks.isLoginRequired(this);
    }

    @Override
    public void onPreCreate(Bundle savedState) {
        PresenterHooks.onPreCreate(this, savedState);
    }

    @Override
    public void onInitData(Bundle savedState) {
        PresenterHooks.onInitData(this, savedState);
    }

    @Override
    public void onCreated(Bundle savedState) {
        PresenterHooks.onCreated(this, savedState);
    }

    @Override
    public void onSaveState(Bundle savedState) {
        PresenterHooks.onSaveState(this, savedState);
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        PresenterHooks.onRestoreState(this, savedState);
    }

    @Override
    public void onStart2(Bundle savedState) {
        // Called directly from onCreate before super.onCreate, unlike the hooks that
        // lifecycleCallback.dispatch runs afterwards.
        PresenterHooks.onStart2(this, savedState);
    }

    @Override
    public void onShow(Bundle savedState) {
        PresenterHooks.onShow(this, savedState);
    }

    @Override
    public void onHide(Bundle savedState) {
        PresenterHooks.onHide(this, savedState);
    }

    @Override
    public void onViewClick(View view) {
        // onClick calls this only for views the click handler accepts.
        PresenterHooks.onViewClick(this, view);
    }
}
