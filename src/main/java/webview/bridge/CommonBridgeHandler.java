/*
 * A bridge for hosts without a web view: onStoreReady registers only the deep link service.
 * getProtocolManager builds a HandlerRegistry over this bridge, wraps it in a
 * SimpleProtocolHandler and caches it in the inherited delegate.
 */
package webview.bridge;

import app.ui.base.BaseView;
import app.webview.bridge.BaseHandlerBridge;
import app.webview.protocol.base.SimpleProtocolHandler;
import app.webview.registry.HandlerRegistry;
import app.webview.registry.api.HandlerStore;
import webview.protocol.service.DeepLinkProtocolService;

/**
 * 公共协议调度器.
 */
public class CommonBridgeHandler extends BaseHandlerBridge {

    public CommonBridgeHandler(BaseView<?> host) {
        super(host);
    }

    @Override
    public void onStoreReady(HandlerStore handlerStore) {
        handlerStore.register(new DeepLinkProtocolService(host));
    }

    /**
     * 获取协议管理器.
     *
     * @return 协议管理器
     */
    public SimpleProtocolHandler getProtocolManager() {
        // The cast below relies on delegate being set only here.
        if (delegate == null) {
            HandlerRegistry registry = new HandlerRegistry(host, this);
            delegate = new SimpleProtocolHandler(host, registry);
        }

        return (SimpleProtocolHandler) delegate;
    }
}
