/*
 * Network error screen whose reload button retries the navigation that was interrupted. On a tap,
 * retryLoading checks connectivity. If connected, it either redirects to the next path and params
 * carried in the screen's params, or simply goes back. If offline, it only flashes the progress
 * indicator for one second.
 */
package com.ixrotix.panda.market.base.base.activity.error;

import android.os.Bundle;
import android.view.View;

import com.ixrotix.panda.market.base.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.activity.trigger.redirection.ActivityRedirectionTrigger;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.common.arouter.interceptor.entity.DefaultInterceptorViewParams;

import app.ui.interceptor.DefaultInterceptorPresenter;
import app.util.ActivityChecks;
import app.util.StringUtils;
import app.thread.main.MainThreadPoster;
import app.util2.ToolbarHelper;

/**
 * 网络错误界面
 */
public class NetErrorActivity extends BaseAnalyticsActivity<DefaultInterceptorViewParams, DefaultInterceptorPresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.m_base_activity_net_error;
    }

    @Override
    public Class<DefaultInterceptorPresenter> getViewModelClass() {
        return DefaultInterceptorPresenter.class;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.m_base_net_error_title);
    }

    @Override
    public void onSaveState(Bundle outState) {
        setClickListeners(findViewById2(R.id.m_base_tv_reloading));
    }

    @Override
    public void onViewClick(View view) {
        // Only the reload view triggers a retry; clicks from any other view are ignored here.
        if (view.getId() == R.id.m_base_tv_reloading) {
            retryLoading();
        }
    }

    public final void retryLoading() {
        if (ActivityChecks.isNetworkConnected(this)) {
            String nextViewPath = getParams().getNextPath();
            BaseViewParams nextParams = getParams().getNextViewParams();
            // Redirection needs both a non-empty path and non-null params; if either is missing,
            // the screen just goes back to the previous one instead.
            if (StringUtils.isNotEmpty(nextViewPath) && nextParams != null) {
                ActivityRedirectionTrigger redirectionTrigger = new ActivityRedirectionTrigger(nextViewPath, nextParams);
                getProgressHost().navigateWithTrigger(redirectionTrigger);
            } else {
                getProgressHost().back();
            }
        } else {
            // 无网络时短暂显示加载状态
            getProgressDelegate().show();
            // The hide runs 1000 ms later on the main thread and is skipped once the activity is
            // no longer active, so a screen closed during the wait is not touched.
            MainThreadPoster.getInstance().runDelayed(() -> {
                if (isActive()) {
                    getProgressDelegate().hide();
                }
            }, 1000L);
        }
    }

    @Override
    public int getContainerViewResId() {
        return 10004;
    }
}
