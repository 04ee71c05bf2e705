/*
 * Static shortcuts to the application singleton, which supplies the app config through its status
 * provider and serves itself as the Context.
 */
package app.util2;

import android.content.Context;

import com.ixrotix.panda.market.base.base.application.BaseApplication;

import app.protocol.model.AppConfig;
import app.util.AndroidUtils;

/**
 * App帮助类
 */
public final class AppHelper {

    /**
     * 获取应用组件
     */
    public static AppConfig getAppComponent() {
        return BaseApplication.getInstance().getStatusProvider();
    }

    /**
     * 获取上下文
     */
    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * 获取缓存key
     *
     * @param clazz 类
     */
    public static String getCacheKey(Class<?> clazz) {
        // The key is the class's simple name, an underscore, then the value of
        // AndroidUtils.randomUuid().
        return clazz.getSimpleName() + "_" + AndroidUtils.randomUuid();
    }
}
