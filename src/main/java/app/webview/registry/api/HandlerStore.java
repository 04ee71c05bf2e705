package app.webview.registry.api;

import app.webview.handler.ProtocolHandler;

import java.util.Map;

/**
 * 协议服务仓库.
 */
public interface HandlerStore {

    /**
     * 登记协议服务, 以其协议名为键; 同名的后登记者生效.
     */
    void register(ProtocolHandler handler);

    /**
     * 已登记的协议服务, 以协议名为键.
     */
    Map<String, ProtocolHandler> getHandlers();
}
