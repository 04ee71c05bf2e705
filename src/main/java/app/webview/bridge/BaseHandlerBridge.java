package app.webview.bridge;

import app.ui.base.BaseView;
import app.webview.registry.api.HandlerStore;
import webview.protocol.handler.BaseProtocolHandler;

/**
 * 协议调度桥基类.
 * <p>
 * A subclass creates its dispatcher on first use (delegate, a BaseProtocolHandler over a
 * HandlerRegistry) and lists the protocol services it supports in onStoreReady.
 */
public abstract class BaseHandlerBridge {

    public BaseView<?> host;

    /**
     * 协议调度器, 由子类首次使用时创建.
     */
    public BaseProtocolHandler delegate;

    public BaseHandlerBridge(BaseView<?> host) {
        this.host = host;
    }

    /**
     * 登记协议服务.
     *
     * @param handlerStore 刚创建的协议服务仓库
     */
    public abstract void onStoreReady(HandlerStore handlerStore);
}
