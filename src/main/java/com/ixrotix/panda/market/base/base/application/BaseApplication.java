/*
 * Abstract application base that keeps a static instance, lazily creates its config provider and
 * deep-link manager, and initialises ARouter. It offers two recovery paths: closing every activity
 * and exiting after a delay, or restarting into a reloading screen at most once every ten seconds.
 */
package com.ixrotix.panda.market.base.base.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrotix.panda.market.base.base.activity.error.ReloadingActivity;

import app.protocol.model.AppConfig;
import app.deeplink.DeepLinkInitializer;
import app.deeplink.DeepLinkManager;
import app.activity.ActivityStack;
import app.util.AndroidUtils;
import app.lifecycle.ActivityTracker;

/**
 * 应用启动类
 */
public abstract class BaseApplication extends Application implements DeepLinkInitializer {

    public static BaseApplication instance;

    public AppConfig statusProvider;

    public DeepLinkManager delegate;

    public long lastCheckTime;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the main process stores the instance and tracks activities, so getInstance returns
        // null in any other process.
        if (AndroidUtils.isMainProcess(this)) {
            instance = this;
            registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public AppConfig getStatusProvider() {
        if (statusProvider == null) {
            // This AppConfig is a different class from the imported field type, hence the full
            // name; its singleton fills the field on first use unless the setter already supplied
            // one.
            statusProvider = app.config.AppConfig.getInstance();
        }
        return statusProvider;
    }

    public void setStatusProvider(AppConfig statusProvider) {
        this.statusProvider = statusProvider;
    }

    /**
     * @param testEnv 是否测试
     */
    public void initAnalytics(boolean testEnv) {
        if (testEnv) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        // Logging and debug mode are turned on only in test environments; init runs either way.
        ARouter.init(this);
    }

    /**
     * 关闭界面、退出底层进程
     *
     * @param timeout 超时时长
     */
    public void handleTimeout(long timeout) {
        // 关闭
        ActivityStack.getInstance().finishAll();
        // 退出
        AndroidUtils.exitAppDelayed(timeout);
    }

    @SuppressLint("WrongConstant")
    public void redirectToReloading(Activity ac) {
        long timeSpace = 10000L;
        // Throttle: with lastCheckTime 0 the redirect fires; a second call 4000 ms later is
        // skipped; a call 10001 ms after the first fires again. The time is stamped even when the
        // activity is already destroyed, so that attempt also starts the ten-second window.
        if (lastCheckTime <= 0 || System.currentTimeMillis() - lastCheckTime > timeSpace) {
            lastCheckTime = System.currentTimeMillis();
            if (!AndroidUtils.isActivityDestroyed(ac)) {
                Intent intent = new Intent(ac, ReloadingActivity.class);
                // Clearing the task makes the reloading screen the only activity in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ac.startActivity(intent);
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls create just one DeepLinkManager.
     */
    public synchronized DeepLinkManager getDelegate() {
        if (delegate == null) {
            delegate = new DeepLinkManager(this);
        }
        return delegate;
    }
}
