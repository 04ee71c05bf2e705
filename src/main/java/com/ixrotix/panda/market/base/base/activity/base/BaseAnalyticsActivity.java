/*
 * Adds page tracking to the MVVM base activity. onCreate builds the page's NavigationConfig before
 * the base class runs any hook. The resume, pause and destroy callbacks then report the page to
 * PageTracker. The same config feeds the default ViewEventListener and, through getViewConfig, the
 * base class's navigator. Clicks go through an AnalyticsClickInterceptor.
 */
package com.ixrotix.panda.market.base.base.activity.base;

import android.os.Bundle;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.base.viewmodel.BaseViewModel;
import app.event.NavigationConfig;
import app.tracker.NavigationConfigBuilder;
import app.tracker.PageTracker;
import app.view.click.AnalyticsClickInterceptor;
import app.view.click.ViewClickInterceptor;
import app.view.listener.ViewEventListener;
import app.view.listener.impl.DefaultViewEventListener;

/**
 * 带页面埋点的 Activity：页面配置、页面浏览和点击埋点
 */
public abstract class BaseAnalyticsActivity<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>>
        extends BaseMvvmActivity<TParams, TViewModel> {

    public NavigationConfig pageContext;
    public ViewEventListener pageCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before the hooks run, so pages can put their own properties into it.
        NavigationConfigBuilder builder = PageTracker.newBuilder(this, getTitle2());
        // The launch page comes from the intent extra key_launch_page. It is null when the opener
        // did not set it.
        builder.setLaunchPage(getIntent().getStringExtra("key_launch_page"));
        builder.setLoginRequired(isLoginRequired());
        // Passes the current pageContext, which stays null unless a subclass assigned it earlier.
        // The field is then replaced by the built config.
        builder.setNavigationConfig(pageContext);
        pageContext = builder.build();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.getInstance().onPageVisible(this);
        // Sent after super.onResume and the visibility report, with the decor view and this page's
        // config. getStateModel creates the DefaultViewEventListener on first use.
        getStateModel().onViewEvent(getWindow().getDecorView(), getViewConfig());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.getInstance().onPageInvisible(this);
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        PageTracker.getInstance().onPageDestroyed(this);
    }

    @Override
    public ViewClickInterceptor getClickHandler() {
        // Cached in the base class field, so the base onClick runs clicks through this analytics
        // handler instead of the simple one.
        if (clickHandler == null) {
            clickHandler = new AnalyticsClickInterceptor();
        }
        return clickHandler;
    }

    @Override
    public NavigationConfig getViewConfig() {
        return pageContext;
    }

    @Override
    public ViewEventListener getStateModel() {
        if (pageCallbacks == null) {
            pageCallbacks = new DefaultViewEventListener(getViewConfig());
        }
        return pageCallbacks;
    }
}
