package app.webview.handler;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;

import app.ui.base.BaseView;
import webview.protocol.error.ProtocolException;

import java.util.Map;

/**
 * H5 协议服务基类.
 * <p>
 * One instance serves one protocol, named "module/action" by getProtocolName(). A HandlerStore keeps
 * the instances under that name; the dispatcher (BaseProtocolHandler) looks up the module/action of a
 * message posted by the page and calls handle() on the one it finds.
 */
public abstract class ProtocolHandler {

    public BaseView<?> host;

    public ProtocolHandler(BaseView<?> host) {
        this.host = host;
    }

    /**
     * 协议名, 与页面消息中的 module + "/" + action 对应.
     */
    public abstract String getProtocolName();

    /**
     * 执行协议.
     *
     * @param model    页面消息解析出的协议参数
     * @param services 当前登记的全部协议服务, 以协议名为键
     * @return 返回给页面的结果; isCallH5 为 false 时不立即回调页面
     */
    public abstract BaseH5ResponseModel execute(ProtocolModel model,
                                                Map<String, ProtocolHandler> services) throws ProtocolException;

    /**
     * 调度器入口.
     */
    public BaseH5ResponseModel handle(ProtocolModel model,
                                      Map<String, ProtocolHandler> services) throws ProtocolException {
        return execute(model, services);
    }

    /**
     * 成功结果; 回调名由调度器 (或 WebViewHandler.sendResponse) 补上.
     */
    public BaseH5ResponseModel createResponse() {
        return new BaseH5ResponseModel(BaseH5ResponseModel.H5_RESPONSE_TIP_SUCCESS);
    }

    public BaseView<?> getBaseView() {
        return host;
    }
}
