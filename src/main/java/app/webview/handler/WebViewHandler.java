package app.webview.handler;

import android.webkit.WebView;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;

import app.ui.base.BaseView;
import webview.protocol.ProtocolUtils;
import webview.protocol.callback.ProtocolCallback;
import webview.protocol.error.ProtocolException;

import java.util.Map;

/**
 * 网页容器中的协议服务基类.
 * <p>
 * Keeps the WebView the page runs in and the callback name of its last call, so that an answer
 * produced later (after a login page, a share, a download) still reaches the page's callback.
 */
public abstract class WebViewHandler extends ProtocolHandler {

    public WebView webView;

    public ProtocolCallback responder;

    /**
     * 最近一次调用的页面回调名; 子类应答后可置空.
     */
    public String callbackName;

    public WebViewHandler(BaseView<?> host, WebView webView, ProtocolCallback responder) {
        super(host);
        this.webView = webView;
        this.responder = responder;
    }

    @Override
    public BaseH5ResponseModel handle(ProtocolModel model,
                                      Map<String, ProtocolHandler> services) throws ProtocolException {
        callbackName = model.getCallback();
        return super.handle(model, services);
    }

    /**
     * 页面返回结果; WebViewProtocolHandler 对调用过的服务逐个派发.
     */
    public void onActivityResult(ActivityResultModel resultModel, Map<String, ProtocolHandler> services) {
    }

    /**
     * 异步回调页面: 用最近一次调用的回调名, 未设置结果码时按成功.
     */
    public void sendResponse(BaseH5ResponseModel responseModel) {
        ProtocolUtils.fillDefaults(responseModel, callbackName);
        ProtocolUtils.callH5(host, webView, responseModel);
    }

    /**
     * 页面宿主的协议回调.
     */
    public ProtocolCallback getResponder() {
        return responder;
    }
}
