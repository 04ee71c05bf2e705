package app.webview.registry;

import app.ui.base.BaseView;
import app.webview.bridge.BaseHandlerBridge;
import app.webview.handler.ProtocolHandler;
import app.webview.registry.api.HandlerStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议服务仓库实现: 创建时由调度桥登记它支持的协议.
 */
public class HandlerRegistry implements HandlerStore {

    public final Map<String, ProtocolHandler> handlers = new HashMap<>();

    /**
     * @param host   协议所在页面 (the bridge builds its handlers with it; the store keeps only the map)
     * @param bridge 调度桥, 在此回调 onStoreReady 登记协议服务
     */
    public HandlerRegistry(BaseView<?> host, BaseHandlerBridge bridge) {
        bridge.onStoreReady(this);
    }

    @Override
    public void register(ProtocolHandler handler) {
        handlers.put(handler.getProtocolName(), handler);
    }

    @Override
    public Map<String, ProtocolHandler> getHandlers() {
        return handlers;
    }
}
