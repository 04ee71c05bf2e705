/*
 * A Fragment base that ties a view model, a view delegate and lazily built click, result, progress
 * and navigation helpers into the fragment lifecycle, and hands most view hooks to PresenterHooks.
 * onCreate runs the onStart2 hook before the framework create and records the host activity, and
 * onCreateView asks the delegate for rootView. onActivityCreated reads the view params from the
 * arguments, gives them to the view model and starts observing its LiveData events. Activity
 * results arrive through the final onActivityResult, are wrapped in an ActivityResultModel and
 * pass the result interceptor before reaching onResultReceived.
 */
package app.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.FragmentResultModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.base.viewmodel.BaseViewModel;
import app.navigation.router.Navigator;
import app.navigation.router.NavigatorImpl;
import app.route.matcher.ParamsMatcher;
import app.ui.base.BaseView;
import app.ui.base.PresenterHooks;
import app.ui.dialog.ProgressDelegate;
import app.ui.dialog.ProgressDialogHelper;
import app.logger.AppLogger;
import app.util2.AppHelper;
import app.view.click.SimpleClickInterceptor;
import app.view.click.ViewClickInterceptor;
import app.view.delegate.ViewDelegate;
import app.view.delegate.ViewDelegateImpl;
import app.view.listener.ViewEventListener;
import app.view.result.ActiveResultInterceptor;
import app.view.result.ResultInterceptor;

/**
 * 支持 MVI 与 MVVM 架构的 Fragment 实现
 */
public abstract class BaseFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>> extends BaseAnalyticsFragment implements BaseView<TParams> {
    // 路由器
    public Navigator exposureTracker;
    // UI 控件
    public View rootView;
    // 控件点击处理
    public ViewClickInterceptor clickHandler;
    // 辅助类
    public ViewDelegate fragmentHelper;
    // 进度弹窗处理
    public ProgressDelegate statisticsHelper;
    // 处理 onActivityResult() 回调
    public ResultInterceptor bridgeHelper;

    /**
     * Created on first use through a ViewModelProvider scoped to this fragment, using the class
     * from getViewModelClass.
     */
    public TViewModel viewModel;

    /**
     * Captured in onCreate and never cleared, so getContext2 keeps returning it even after
     * getActivity has become null.
     */
    public Activity hostActivity;

    public ViewClickInterceptor getClickHandler() {
        if (clickHandler == null) {
            clickHandler = new SimpleClickInterceptor();
        }
        return clickHandler;
    }

    public ViewDelegate getFragmentHelper() {
        if (fragmentHelper == null) {
            fragmentHelper = new ViewDelegateImpl();
        }
        return fragmentHelper;
    }

    public ResultInterceptor getBridgeHelper() {
        if (bridgeHelper == null) {
            bridgeHelper = new ActiveResultInterceptor();
        }
        return bridgeHelper;
    }

    public TViewModel getViewModelInstance() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    @Override
    public TParams getParams() {
        return getViewModelInstance().getParams();
    }

    public void initViewParams(Bundle args) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // After ARouter injection the params are read under key_view_params. An empty bundle
        // yields null, which checkParams only logs, so the view model can hold null params.
        TParams params = args.getParcelable("key_view_params");
        FragmentArgs.checkParams(this, params);
        getViewModelInstance().setParams(params);
        // This runs from onActivityCreated after onCreateView, so the view lifecycle owner exists.
        // Observation ends with the view, and each event is handled with this fragment as its
        // view.
        getViewModelInstance().getLiveData().observe(getViewLifecycleOwner(), event -> event.handle(this));
    }

    public boolean isHostBridgeAvailable() {
        // Only an activity that implements ParamsMatcher decides whether it accepts this fragment.
        // For any other host, or none, an info line is logged and the answer is false.
        if (getActivity() instanceof ParamsMatcher) {
            return ((ParamsMatcher) getActivity()).matches(this);
        }
        AppLogger.logInfo(getTitle2(), getTitle2() + "未实现IFragmentBridge接口。");
        return false;
    }

    public Class<TViewModel> getViewModelClass() {
        // Returns null unless overridden; createViewModel passes the value to
        // ViewModelProvider.get unchanged.
        return null;
    }

    public TViewModel createViewModel() {
        return new ViewModelProvider(this).get(getViewModelClass());
    }

    /**
     * Empty hook that TrackedFragment.performLazyLoad calls.
     */
    public void lazyLoad() {

    }

    /**
     * Empty hook that TrackedFragment.handleFragmentResult calls only while the fragment is
     * active.
     */
    public void onFragmentResult(FragmentResultModel result) {

    }

    public void onResultReceived(ActivityResultModel result) {

    }

    public final void dispatchActivityResult(ActivityResultModel result) {
        // A result reaches onResultReceived and the interceptor's onResult step only when
        // shouldIntercept lets it through; otherwise it is dropped without a log.
        if (getBridgeHelper().shouldIntercept(this, result)) {
            onResultReceived(result);
            getBridgeHelper().onResult(this, result);
        }
    }

    @Override
    public FragmentManager getFragmentManager2() {
        return getChildFragmentManager();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends View> T findViewById2(int id) {
        // Null before onCreateView or when the delegate made no view. The cast is unchecked, so a
        // wrong type shows up as ClassCastException at the caller.
        if (this.rootView == null) {
            return null;
        } else {
            return (T) this.rootView.findViewById(id);
        }
    }

    @Override
    public boolean isActive() {
        // True from CREATED on, and false once the fragment is destroyed.
        return this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public Context getContext2() {
        // Before onCreate sets hostActivity, this falls back to getActivity, which is null while
        // detached.
        return hostActivity == null ? getActivity() : hostActivity;
    }

    @Override
    public Activity getActivityCtx() {
        return getActivity();
    }

    @Override
    public ProgressDelegate getProgressDelegate() {
        if (statisticsHelper == null) {
            statisticsHelper = new ProgressDialogHelper(getActivity());
        }
        return statisticsHelper;
    }

    @Override
    public boolean isLoginRequired() {
        return PresenterHooks.isLoginRequired(this);
    }

    @Override
    public ViewEventListener getStateModel() {
        return PresenterHooks.getStateModel(this);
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
    public void onCreated(Bundle savedInstanceState) {
        PresenterHooks.onCreated(this, savedInstanceState);
    }

    @Override
    public void onSaveState(Bundle bundle) {
        PresenterHooks.onSaveState(this, bundle);
    }

    @Override
    public void onViewClick(View view) {
        PresenterHooks.onViewClick(this, view);
    }

    @Override
    public void onStart2(Bundle savedInstanceState) {
        PresenterHooks.onStart2(this, savedInstanceState);
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        PresenterHooks.onPreCreate(this, savedInstanceState);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        PresenterHooks.onInitData(this, savedInstanceState);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        PresenterHooks.onShow(this, savedInstanceState);
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        PresenterHooks.onHide(this, savedInstanceState);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        PresenterHooks.onRestoreState(this, savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachInternal();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachInternal();
    }

    public final void onAttachInternal() {
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The view hook and the after-click step run only when the interceptor passes the click;
        // the tracking call runs for every click.
        if (getClickHandler().shouldIntercept(this, v)) {
            onViewClick(v);
            getClickHandler().onClickAfter(this, v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The onStart2 hook runs before the framework onCreate, and hostActivity is set right
        // after it; TrackedFragment relies on this to resolve its title.
        onStart2(savedInstanceState);

        super.onCreate(savedInstanceState);

        hostActivity = getActivity();

        AppHelper.getCacheKey(this.getClass());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments this is a bundle with default params or an empty bundle; the same
        // bundle is handed to the delegate.
        Bundle args = FragmentArgs.getFinalBundleArgs(this);
        initViewParams(args);
        getFragmentHelper().onViewCreated(this, savedInstanceState, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = getFragmentHelper().createView(this, inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        getFragmentHelper().onDestroyView();
    }

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public Navigator getProgressHost() {
        if (exposureTracker == null) {
            // The host must implement BaseView, or this cast throws. The navigator is built once
            // with the view config current at that moment and then cached.
            BaseView mvpView = (BaseView) getActivity();
            exposureTracker = new NavigatorImpl(mvpView, getViewConfig());
        }
        return exposureTracker;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Final, so every legacy activity result is wrapped and routed through
        // dispatchActivityResult and cannot bypass the interceptor.
        dispatchActivityResult(new ActivityResultModel(requestCode, resultCode, data));
    }
}
