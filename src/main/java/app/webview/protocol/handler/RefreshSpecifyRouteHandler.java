/*
 * Lets the page ask the app to refresh a named route by posting on the LiveDataBus; the reply from
 * createResponse is returned whatever route was named.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.RefreshProtocolParamsModel;

import app.activity.LiveDataBus;
import app.ui.base.BaseView;
import app.util.StringUtils;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;
import webview.protocol.callback.ProtocolCallback;

import java.util.Map;

/**
 * 刷新指定页面.
 */
public class RefreshSpecifyRouteHandler extends WebViewHandler {

    public RefreshSpecifyRouteHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> handlerMap) {
        RefreshProtocolParamsModel paramsModel = JSON.parseObject(model.getParams(), RefreshProtocolParamsModel.class);
        // Only the route "home" has an effect: it posts a null value on key_refresh_home, so
        // observers of that key react to the event itself rather than its payload. Every other
        // route is a no-op.
        if (StringUtils.isEqual("home", paramsModel.getRoute())) {
            LiveDataBus.get("key_refresh_home", Object.class).postValue(null);
        }

        return createResponse();
    }

    @Override
    public String getProtocolName() {
        return "appInfo/refreshSpecifyRoute";
    }
}
