/*
 * Lifecycle observer that sets the shared UserConfig logged-in flag to true on ON_START and to
 * false on ON_STOP of whatever lifecycle it is added to.
 */
package com.ixrotix.panda.market.base.base.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.user.UserConfig;

/**
 * 应用生命周期检查
 */
public class ApplicationLifecycleChecker implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        // 应用进入前台
        UserConfig.getInstance().setLoggedIn(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        // 应用进入后台
        UserConfig.getInstance().setLoggedIn(false);
    }
}
