/*
 * Handles the page's request to open a url: execute parses the JSON params, rejects an empty url
 * and hands off to openPage, which picks between an in-app web view and the app's own uri routing
 * by the url's prefix. The immediate reply carries isLeave 2. When a later activity result
 * arrives, onActivityResult sends a second reply with isLeave 1 through sendResponse, but only
 * while a callback name is held.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.OpenPageH5ResponseModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.OpenPageProtocolParamsModel;

import app.tracking.RouterHelper;
import app.ui.base.BaseView;
import app.util.StringUtils;
import app.h5.protocol.H5ProtocolError;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;
import webview.protocol.ProtocolUtils;
import webview.protocol.callback.ProtocolCallback;
import webview.protocol.error.ProtocolException;

import java.util.Map;

/**
 * 打开页面.
 */
public class OpenPageHandler extends WebViewHandler {

    public OpenPageHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> handlerMap) throws ProtocolException {
        // A url that is null or empty is rejected before any routing, so openPage can call
        // startsWith on it without a null check.
        OpenPageProtocolParamsModel paramsModel = JSON.parseObject(model.getParams(), OpenPageProtocolParamsModel.class);
        if (StringUtils.isEmpty(paramsModel.getUrl())) {
            throw new ProtocolException(H5ProtocolError.PROTOCOL_PARAMS_ERROR);
        }

        return this.openPage(paramsModel);
    }

    @Override
    public void onActivityResult(ActivityResultModel resultModel, Map<String, ProtocolHandler> handlerMap) {
        // Clearing callbackName after sending means repeated activity results produce only one
        // reply.
        if (StringUtils.isNotEmpty(callbackName)) {
            OpenPageH5ResponseModel responseModel = new OpenPageH5ResponseModel();
            responseModel.setIsLeave(1);
            this.sendResponse(responseModel);
            callbackName = null;
        }
    }

    public final OpenPageH5ResponseModel openPage(OpenPageProtocolParamsModel paramsModel) throws ProtocolException {
        OpenPageH5ResponseModel responseModel = new OpenPageH5ResponseModel();
        //http和https链接用网页打开，应用自身协议交给路由处理，其余视为参数错误
        if (paramsModel.getUrl().startsWith("http://") || paramsModel.getUrl().startsWith("https://")) {
            RouterHelper.routeWebView(host, paramsModel.getUrl(), new WebViewViewParams(paramsModel.getUrl()));
        } else if (paramsModel.getUrl().startsWith(ProtocolUtils.getScheme())) {
            BaseApplication.getInstance().getDelegate().dispatchUri(paramsModel.getUrl());
        } else {
            throw new ProtocolException(H5ProtocolError.PROTOCOL_PARAMS_ERROR);
        }

        responseModel.setIsLeave(2);
        return responseModel;
    }

    @Override
    public String getProtocolName() {
        return "webview/openPage";
    }
}
