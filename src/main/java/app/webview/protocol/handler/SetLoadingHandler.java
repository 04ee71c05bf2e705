/*
 * Lets the page show or hide the loading indicator of its host activity, then replies with the
 * default createResponse model.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.BaseProtocolWebViewActivity;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.LoadingH5ProtocolParamsModel;

import app.ui.base.BaseView;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;
import webview.protocol.callback.ProtocolCallback;

import java.util.Map;

/**
 * 设置 H5 页面是否 Loading.
 */
public class SetLoadingHandler extends WebViewHandler {

    public SetLoadingHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> handlerMap) {
        LoadingH5ProtocolParamsModel paramsModel = JSON.parseObject(model.getParams(), LoadingH5ProtocolParamsModel.class);
        // Hosts that are not a BaseProtocolWebViewActivity ignore the request but still get a
        // reply; the params are parsed even in that case. A statusToggle of 1 shows the indicator,
        // and any other value, such as 0 or 2, hides it.
        if (host instanceof BaseProtocolWebViewActivity) {
            ((BaseProtocolWebViewActivity) host).setLoadingVisible(1 == paramsModel.getStatusToggle());
        }

        return this.createResponse();
    }

    @Override
    public String getProtocolName() {
        return "webview/setLoading";
    }
}
