/*
 * A dialog fragment base that ties a view model, a view delegate and click, progress and
 * navigation helpers into the dialog lifecycle, and hands most view hooks to PresenterHooks.
 * onCreate runs the onStart2 hook before the framework create and onInitView after it, and
 * onCreateView asks the delegate for rootView. onActivityCreated then reads the view params from
 * the arguments bundle, gives them to the view model and starts observing its LiveData events.
 * Helpers are built on first access and cached in public fields, so a subclass can assign its own
 * before then. Results go back to the caller through the listener set by showWithCallback.
 */
package app.dialog;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.base.viewmodel.BaseViewModel;
import app.dialog.callback.ActivityResultListener;
import app.fragment.FragmentArgs;
import app.navigation.router.Navigator;
import app.navigation.router.NavigatorImpl;
import app.event.NavigationConfig;
import app.ui.base.BaseView;
import app.ui.base.PresenterHooks;
import app.ui.dialog.ProgressDelegate;
import app.ui.dialog.ProgressDialogHelper;
import app.util.AndroidUtils;
import app.logger.AppLogger;
import app.util2.AppHelper;
import app.view.click.SimpleClickInterceptor;
import app.view.click.ViewClickInterceptor;
import app.view.delegate.ViewDelegate;
import app.view.delegate.ViewDelegateImpl;
import app.view.listener.ViewEventListener;

/**
 * 支持 MVI 与 MVVM 架构的 Dialog 实现
 *
 * @param <TViewModel> ViewModel 类型
 * @param <TParams>    泛型
 */
public abstract class BaseDialogFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>> extends TrackableDialogFragment implements BaseView<TParams> {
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

    /**
     * Created on the first getViewModelInstance call through a ViewModelProvider scoped to this
     * dialog, using the class from getViewModelClass.
     */
    public TViewModel viewModel;

    /**
     * 用于保存外部传递进来的 ActivityResultListener 对象。
     */
    public ActivityResultListener resultListener;
    /**
     * Passed back as the first argument of onResult so one listener can tell several dialogs
     * apart; it stays 0 unless showWithCallback sets it.
     */
    public short requestCode;

    /**
     * Set from outside through setPageContext; the navigator built on the first getProgressHost
     * call keeps the value current at that moment, so later changes do not reach it.
     */
    public NavigationConfig pageContext;
    /**
     * CommonDialogFragment returns this as the container layout id; it is 0 until setViewCode is
     * called.
     */
    public int viewCode;

    /**
     * 将结果传给外部回调。
     */
    public void dispatchResult(int resultCode, Intent data) {
        // Without a listener the result is dropped and only an info line is logged, so a dialog
        // opened with showDialog instead of showWithCallback reports nothing back.
        if (resultListener != null) {
            resultListener.onResult(requestCode, resultCode, data);
        } else {
            AppLogger.logInfo(this.getClass().getSimpleName(), "mCallback is null！可以尝试使用show(XX)调起对话框，可解决该问题。");
        }
    }

    /**
     * Builds the plain interceptor on first use; CommonDialogFragment overrides this to use the
     * analytics interceptor.
     */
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

    public TViewModel getViewModelInstance() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    public void setPageContext(NavigationConfig pageContext) {
        this.pageContext = pageContext;
    }

    public void setViewCode(int viewCode) {
        this.viewCode = viewCode;
    }

    @Override
    public TParams getParams() {
        return getViewModelInstance().getParams();
    }

    public void initViewParams(Bundle args) {
        // ARouter injects fields first, and then the params are read under key_view_params. With
        // an empty bundle the params are null, which checkParams only logs, so the view model can
        // receive null params.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        AppHelper.getCacheKey(this.getClass());
        TParams params = args.getParcelable("key_view_params");
        FragmentArgs.checkParams(this, params);
        getViewModelInstance().setParams(params);
        // Observing with the view lifecycle owner needs the view to exist, which holds because
        // this runs from onActivityCreated after onCreateView. Each event is handled with this
        // dialog as its view, and delivery stops when the view is destroyed.
        getViewModelInstance().getLiveData().observe(getViewLifecycleOwner(), event -> event.handle(this));
    }

    public abstract Class<TViewModel> getViewModelClass();

    public TViewModel createViewModel() {
        return new ViewModelProvider(this).get(getViewModelClass());
    }

    @Override
    public final void dismiss() {
        // A plain dismiss after the manager has saved its state throws IllegalStateException. So
        // when the app is in the background or the state is saved, the dismissal is allowed to
        // lose state instead. A null manager still takes the plain path.
        if (AndroidUtils.isAppOnForeground(getActivity())
                && (getFragmentManager() == null || (!getFragmentManager().isStateSaved()))) {
            super.dismiss();
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    public void dismissWithResult(int resultCode, Intent data) {
        // The result is dispatched before dismissing, so the listener runs while the dialog is
        // still attached.
        dispatchResult(resultCode, data);
        this.dismiss();
    }

    @Override
    public FragmentManager getFragmentManager2() {
        return getChildFragmentManager();
    }

    public void showDialog(FragmentManager manager) {
        final String tag = getPageName();
        show(manager, tag);
    }

    public void showWithCallback(FragmentManager manager,
                                 ActivityResultListener callback, short requestCode) {
        // Listener and code are assigned right after the show transaction is committed, and before
        // any click inside the dialog can dispatch a result.
        showDialog(manager);
        this.resultListener = callback;
        this.requestCode = requestCode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <V extends View> V findViewById2(int viewId) {
        // Returns null before onCreateView or when the delegate made no view. The cast is
        // unchecked, so asking for the wrong view type fails at the caller with
        // ClassCastException.
        return this.rootView == null ? null : (V) this.rootView.findViewById(viewId);
    }

    @Override
    public boolean isActive() {
        // True from CREATED through RESUMED; after onDestroy the state is DESTROYED and this
        // returns false.
        return this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public Context getContext2() {
        // Null while the dialog is not attached to an activity.
        return getActivity();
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
    public int getContainerViewResId() {
        // Always logs and returns 0 here; CommonDialogFragment returns viewCode instead.
        AppLogger.logInfo(this.getClass().getSimpleName(), "调用getContainerViewResId()错误！应该继承 BaseAnalyticsDialogFragment。");
        return 0;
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
    public void onCreate(Bundle savedInstanceState) {
        // The onStart2 hook runs before the framework's own create step, and onInitView runs only
        // after it has finished.
        onStart2(savedInstanceState);

        super.onCreate(savedInstanceState);

        onInitView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments this is a bundle holding default params or an empty bundle. The same
        // bundle goes to the delegate, so both see identical args.
        Bundle args = FragmentArgs.getFinalBundleArgs(this);
        initViewParams(args);
        getFragmentHelper().onViewCreated(this, savedInstanceState, args);
    }

    public void onInitView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegate builds the view, and keeping it in rootView is what lets findViewById2
        // search it.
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
    public String getTitle2() {
        // Logs and falls back to the class simple name; CommonDialogFragment returns the page
        // config's name instead.
        AppLogger.logInfo(this.getClass().getSimpleName(), "getTitle2()错误！应该继承 BaseAnalyticsDialogFragment。");
        return this.getClass().getSimpleName();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The view hook and then the after-click step run only when the interceptor lets the click
        // through; the SensorsData tracking call runs for every click either way.
        if (getClickHandler().shouldIntercept(this, v)) {
            onViewClick(v);
            getClickHandler().onClickAfter(this, v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public Navigator getProgressHost() {
        if (exposureTracker == null) {
            // The host activity must implement BaseView, or this cast throws ClassCastException.
            // The navigator is built once with the pageContext current at that moment and then
            // cached.
            BaseView mvpView = (BaseView) getActivity();
            exposureTracker = new NavigatorImpl(mvpView, pageContext);
        }
        return exposureTracker;
    }
}
