/*
 * Sets up the process in onCreate, in order. The AppConfig's debug flag comes first, because the
 * logger, analytics and mock config read it. Then come crash handling, the foreground observer,
 * page and analytics trackers, and the default refresh header. initialize gives the
 * DeepLinkManager one parser per handler class listed there.
 */
package com.ixrotix.panda.market.app;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixrotix.panda.market.base.base.application.ApplicationLifecycleChecker;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.SensorsTracker;
import app.config.AppConfig;
import app.crash.CrashHandler;
import app.deeplink.DeepLinkManager;
import app.json.PageBrowseTracker;
import app.logger.AppLogger;
import app.net.mock.MockConfig;
import app.route.handler.CartRouteHandler;
import app.route.handler.CategoryRouteHandler;
import app.route.handler.GoodsDetailRouteHandler;
import app.route.handler.HomeRouteHandler;
import app.route.handler.OrderDetailRouteHandler;
import app.route.handler.RedPacketRouteHandler;
import app.route.handler.RefundDetailRouteHandler;
import app.route.handler.TabCartRouteHandler;
import app.route.handler.WebViewRouteHandler;
import app.tracker.PageTracker;
import app.util.AndroidUtils;

/**
 * 应用入口：配置、日志、崩溃处理、路由、前后台检查、页面与埋点统计
 */
public class MarketApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The Application is created once in every process of the app. Any process other than the
        // main one stops after the base setup, so the trackers, crash handler and mock config
        // exist only in the main process.
        if (!AndroidUtils.isMainProcess(this)) {
            return;
        }
        // One AppConfig instance serves both as the status provider and as the source of the debug
        // flag for every step below.
        AppConfig config = AppConfig.getInstance();
        setStatusProvider(config);
        AppLogger.setupDebugLogger(this, config.isDebug());
        new CrashHandler().install();
        initAnalytics(config.isDebug());
        // The checker is added to the process-wide lifecycle, so it follows the whole app moving
        // to the foreground and background rather than any single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationLifecycleChecker());
        PageTracker.getInstance().addListener(new PageBrowseTracker());
        SensorsTracker.getInstance().init();
        // Refresh layouts without a header of their own get this one: without a header, autoRefresh and a pull end
        // without calling the refresh listener.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        if (config.isDebug()) {
            // Mock settings are fetched only when the config reports debug, and only after the
            // trackers and logger above are set up.
            MockConfig.getInstance().fetchMockConfig();
        }
    }

    @Override
    public void initialize(DeepLinkManager deepLinkManager) {
        // Adding a new in-app link kind means adding its handler here. Each call passes a new
        // handler instance to the manager.
        deepLinkManager.registerParser(new CartRouteHandler());
        deepLinkManager.registerParser(new CategoryRouteHandler());
        deepLinkManager.registerParser(new GoodsDetailRouteHandler());
        deepLinkManager.registerParser(new HomeRouteHandler());
        deepLinkManager.registerParser(new OrderDetailRouteHandler());
        deepLinkManager.registerParser(new RedPacketRouteHandler());
        deepLinkManager.registerParser(new RefundDetailRouteHandler());
        deepLinkManager.registerParser(new TabCartRouteHandler());
        deepLinkManager.registerParser(new WebViewRouteHandler());
    }
}
