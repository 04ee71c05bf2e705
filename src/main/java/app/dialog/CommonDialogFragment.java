/*
 * Narrows the dialog base to pages driven by a NavigationConfig: the config set through
 * setPageContext becomes the view config and the title source, and viewCode becomes the container
 * layout id. Clicks go through the analytics interceptor, and login is never required.
 */
package app.dialog;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.base.viewmodel.BaseViewModel;
import app.event.NavigationConfig;
import app.view.click.AnalyticsClickInterceptor;
import app.view.click.ViewClickInterceptor;
import app.view.listener.ViewEventListener;
import app.view.listener.impl.DefaultViewEventListener;

/**
 * 支持 MVI 与 MVVM 架构的 Dialog 实现
 */
public abstract class CommonDialogFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>> extends BaseDialogFragment<TParams, TViewModel> {
    public ViewEventListener pageCallbacks;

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

    @Override
    public final int getContainerViewResId() {
        return viewCode;
    }

    @Override
    public ViewEventListener getStateModel() {
        // Built once from the config current at the first call, so setPageContext has to run
        // before then for the listener to carry it.
        if (pageCallbacks == null) {
            pageCallbacks = new DefaultViewEventListener(getViewConfig());
        }
        return pageCallbacks;
    }

    @Override
    public String getTitle2() {
        // Throws NullPointerException when no page context was set.
        return getViewConfig().getPageName();
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }
}
