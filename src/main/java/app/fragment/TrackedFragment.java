/*
 * Adds page tracking to the fragment base. A FragmentVisibleObserver, registered on the lifecycle
 * in the constructor, turns user-hint and hidden changes into visible and invisible reports to
 * PageTracker. onCreate builds the NavigationConfig from the title, launch page and login flag,
 * and that config then serves as the view config. Each time the page becomes visible, a view event
 * carrying the window decor view is posted to the main thread for the event listener.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ixrotix.panda.android.lib.bi.tracker.helper.FragmentVisibleObserver;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.FragmentResultModel;

import app.base.viewmodel.BaseViewModel;
import app.thread.main.MainThreadPoster;
import app.event.NavigationConfig;
import app.tracker.NavigationConfigBuilder;
import app.tracker.PageTracker;
import app.ui.base.BaseView;
import app.view.click.AnalyticsClickInterceptor;
import app.view.click.ViewClickInterceptor;
import app.view.listener.ViewEventListener;
import app.view.listener.impl.DefaultViewEventListener;

/**
 * 支持 MVI 与 MVVM 架构的 Fragment 实现
 */
public abstract class TrackedFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>> extends BaseFragment<TParams, TViewModel> {
    public ViewEventListener pageCallbacks;
    public NavigationConfig pageContext;


    public FragmentVisibleObserver.OnVisibleChangeListener visibleObserverListener = new FragmentVisibleObserver.OnVisibleChangeListener() {
        @Override
        public void onInvisible() {
            PageTracker.getInstance().onPageInvisible(TrackedFragment.this);
        }

        @Override
        public void onVisible() {
            PageTracker.getInstance().onPageVisible(TrackedFragment.this);

            // 在主线程中回调页面视图事件
            MainThreadPoster.Companion.getInstance().runOnMainThread(() -> {
                // The check is made when the posted task runs, because by then the fragment may
                // already be destroyed or detached; in that case the event is skipped.
                if (isActive() && getActivity() != null) {
                    getStateModel().onViewEvent(getActivity().getWindow().getDecorView(), TrackedFragment.this.getViewConfig());
                }
            });
        }
    };

    public FragmentVisibleObserver visibleObserver;

    public TrackedFragment() {
        visibleObserver = new FragmentVisibleObserver();
        visibleObserver.setListener(visibleObserverListener);

        // Registering in the constructor lets the observer follow the lifecycle from its very
        // first event.
        this.getLifecycle().addObserver(visibleObserver);
    }

    @Override
    public ViewClickInterceptor getClickHandler() {
        if (clickHandler == null) {
            clickHandler = new AnalyticsClickInterceptor();
        }
        return clickHandler;
    }

    @Override
    public final NavigationConfig getViewConfig() {
        return pageContext;
    }

    public final String getLaunchPage() {
        if (getArguments() != null) {
            // A missing key and missing arguments both give an empty string.
            return getArguments().getString("key_launch_page", "");
        }
        return "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (isLazyLoadEnabled()) {
            // With lazy loading on, the fragment takes its current user hint as visibility from
            // attach; the hint and hidden callbacks adjust it later.
            visibleObserver.setVisible(getUserVisibleHint());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets hostActivity first, which getTitle2 needs through getContext2.
        super.onCreate(savedInstanceState);

        // Built after super.onCreate, so the title is resolved once the host activity is known.
        // The previous pageContext goes into the builder before the field is overwritten with the
        // result.
        NavigationConfigBuilder builder = PageTracker.newBuilder(this, getTitle2());
        builder.setLaunchPage(getLaunchPage());
        builder.setLoginRequired(isLoginRequired());
        builder.setNavigationConfig(pageContext);
        pageContext = builder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        PageTracker.getInstance().onPageDestroyed(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        visibleObserver.setVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The hidden flag is inverted so that the same observer input means visible for both this
        // callback and the user hint.
        visibleObserver.setVisible(!hidden);
    }

    public final void onVisibleHelper() {

    }

    public final void performLazyLoad() {
        lazyLoad();
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    public final void handleFragmentResult(FragmentResultModel result) {
        // Results that arrive after onDestroy are dropped.
        if (isActive()) {
            onFragmentResult(result);
        }
    }

    @Override
    public ViewEventListener getStateModel() {
        // Cached with the config current at the first call, so a call before onCreate would keep a
        // null config.
        if (pageCallbacks == null) {
            pageCallbacks = new DefaultViewEventListener(getViewConfig());
        }
        return pageCallbacks;
    }

    @Override
    public String getTitle2() {
        // isLoginRequired is false here, so a host activity that is a BaseView supplies the title;
        // otherwise the class simple name is used.
        if (!isLoginRequired()) {
            if (getContext2() instanceof BaseView) {
                return ((BaseView) getContext2()).getTitle2();
            }
        }
        return getPageName();
    }

    public boolean isLazyLoadEnabled() {
        // A subclass returning false makes onAttach skip seeding visibility from the user hint.
        return true;
    }
}
