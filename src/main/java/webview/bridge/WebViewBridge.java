/*
 * Connects a WebView's JavaScript to the app's protocol handlers. onStoreReady fills the handler
 * store. getJsBridge lazily builds a WebViewProtocolHandler over a HandlerRegistry of this bridge
 * and caches it in the inherited delegate. injectJavascriptInterface exposes a JavascriptBridge
 * whose postMessage feeds page messages into that handler on the main thread, and activity results
 * reach the same handler through dispatchActivityResult. The page can only call postMessage after
 * injectJavascriptInterface has run.
 */
package webview.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;

import app.thread.main.MainThreadPoster;
import app.ui.base.BaseView;
import app.webview.bridge.BaseHandlerBridge;
import app.webview.protocol.base.WebViewProtocolHandler;
import webview.protocol.callback.ProtocolCallback;
import app.webview.protocol.handler.AddCartHandler;
import app.webview.protocol.handler.AppContextHandler;
import app.webview.protocol.handler.AppLocalAddressHandler;
import app.webview.protocol.handler.BackHandler;
import app.webview.protocol.handler.ClipboardCopyProtocol;
import app.webview.protocol.handler.DownloadImageHandler;
import app.webview.protocol.handler.FacebookShareHandler;
import app.webview.protocol.handler.GoogleMapHandler;
import app.webview.protocol.handler.ListenBackHandler;
import app.webview.protocol.handler.ListenShareHandler;
import app.webview.protocol.handler.LoginHandler;
import app.webview.protocol.handler.OpenAppProtocol;
import app.webview.protocol.handler.OpenPageHandler;
import app.webview.protocol.handler.RefreshSpecifyRouteHandler;
import app.webview.protocol.handler.SetLoadingHandler;
import app.webview.protocol.handler.UserInfoHandler;
import app.webview.protocol.handler.WechatShareHandler;
import app.webview.protocol.handler.WebViewInfoHandler;
import app.webview.registry.HandlerRegistry;
import app.webview.registry.api.HandlerStore;
import webview.protocol.service.DeepLinkProtocolService;

/**
 * Web 协议调度器.
 */
public class WebViewBridge extends BaseHandlerBridge {

    /**
     * Both fields are handed to each web view handler registered in onStoreReady.
     */
    public WebView webView;
    public ProtocolCallback protocolHost;

    public WebViewBridge(BaseView<?> host, WebView webView, ProtocolCallback protocolHost) {
        super(host);

        this.webView = webView;
        this.protocolHost = protocolHost;
    }

    @Override
    public void onStoreReady(HandlerStore handlerStore) {
        // Nineteen handlers are registered. Eighteen share host, webView and protocolHost, while
        // DeepLinkProtocolService takes only the host, as in CommonBridgeHandler.
        handlerStore.register(new GoogleMapHandler(host, webView, protocolHost));
        handlerStore.register(new AddCartHandler(host, webView, protocolHost));
        handlerStore.register(new LoginHandler(host, webView, protocolHost));
        handlerStore.register(new AppLocalAddressHandler(host, webView, protocolHost));
        handlerStore.register(new OpenPageHandler(host, webView, protocolHost));
        handlerStore.register(new UserInfoHandler(host, webView, protocolHost));
        handlerStore.register(new SetLoadingHandler(host, webView, protocolHost));
        handlerStore.register(new ListenBackHandler(host, webView, protocolHost));
        handlerStore.register(new BackHandler(host, webView, protocolHost));
        handlerStore.register(new WechatShareHandler(host, webView, protocolHost));
        handlerStore.register(new WebViewInfoHandler(host, webView, protocolHost));
        handlerStore.register(new FacebookShareHandler(host, webView, protocolHost));
        handlerStore.register(new DownloadImageHandler(host, webView, protocolHost));
        handlerStore.register(new AppContextHandler(host, webView, protocolHost));
        handlerStore.register(new RefreshSpecifyRouteHandler(host, webView, protocolHost));
        handlerStore.register(new ListenShareHandler(host, webView, protocolHost));
        handlerStore.register(new OpenAppProtocol(host, webView, protocolHost));
        handlerStore.register(new ClipboardCopyProtocol(host, webView, protocolHost));
        handlerStore.register(new DeepLinkProtocolService(host));
    }

    /**
     * 获取协议管理器.
     *
     * @return 协议管理器
     */
    public WebViewProtocolHandler getJsBridge() {
        // Created on first use, whether by a page message or an activity result, and reused
        // afterwards; the cast relies on delegate being set only here.
        if (delegate == null) {
            HandlerRegistry registry = new HandlerRegistry(host, this);
            delegate = new WebViewProtocolHandler(host, webView, registry);
        }

        return (WebViewProtocolHandler) delegate;
    }

    /**
     * 向 WebView 注入 JavascriptInterface.
     */
    public final void injectJavascriptInterface() {
        // Page scripts reach the bridge under the name javascriptBridge and call its postMessage
        // with a string.
        webView.addJavascriptInterface(new JavascriptBridge(), "javascriptBridge");
    }

    /**
     * 派发 ActivityResult 事件.
     *
     * @param resultModel ActivityResult 数据模型
     */
    public final void dispatchActivityResult(ActivityResultModel resultModel) {
        // Activity results go to the same handler that processes page messages, creating it if no
        // message has arrived yet.
        getJsBridge().onActivityResult(resultModel);
    }

    /**
     * JavascriptInterface 实现类.
     */
    public final class JavascriptBridge {

        @JavascriptInterface
        public void postMessage(String message) {
            // WebView calls JavascriptInterface methods on a background thread, not the main
            // thread, so the work is posted over. A null or inactive host drops the message at
            // once.
            if (host == null || !host.isActive()) {
                return;
            }
            MainThreadPoster.getInstance().runOnMainThread(() -> {
                // Activity state is checked again because the host can become inactive between
                // posting and running, in which case the message is dropped.
                if (host.isActive()) {
                    getJsBridge().process(message);
                }
            });
        }
    }
}
