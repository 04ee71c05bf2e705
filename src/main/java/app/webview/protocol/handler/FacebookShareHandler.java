/*
 * Starts a Facebook share of the url the page passes and answers the page when the share finishes.
 * The builder is registered with ShareManager, and the activity result from the share screen,
 * forwarded by WebViewProtocolHandler, is handed to ShareManager.dispatchResult through
 * onActivityResult; the callback set on the builder sends the reply.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.android.lib.share.base.entity.ActivityShareResultModel;
import com.ixrotix.panda.android.lib.share.facebook.FacebookShareBuilder;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.FacebookShareH5ParamsModel;

import app.share.core.ShareManager;
import app.ui.base.BaseView;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class FacebookShareHandler extends WebViewHandler {
    public FacebookShareHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "share/facebookShare";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        final FacebookShareH5ParamsModel paramsModel = JSON.parseObject(model.getParams(), FacebookShareH5ParamsModel.class);
        ShareManager shareManager = ShareManager.getInstance();
        FacebookShareBuilder builder = new FacebookShareBuilder(host.getContext2());
        builder.setCallbackCode(105);
        // The share url is passed as the builder's title.
        builder.setTitle(paramsModel.getShareUrl());

        // Result code 1 sends the default response; any other code shows the share's message and
        // sends a response built from status 2.
        builder.setCallback(shareResult -> {
            if (1 == shareResult.getResultCode()) {
                sendResponse(createResponse());
            } else {
                host.getProgressDelegate().showMessage(shareResult.getResultMessage());
                sendResponse(new BaseH5ResponseModel(2));
            }
        });

        shareManager.register(builder).share();

        // No immediate answer; the reply comes from the share callback.
        return new BaseH5ResponseModel(false);
    }

    /**
     * Wraps the request code, result code and intent into the share library's model; every
     * activity result forwarded here is dispatched, whatever its request code.
     */
    @Override
    public void onActivityResult(ActivityResultModel resultModel, Map<String, ProtocolHandler> services) {
        ShareManager.getInstance().dispatchResult(host.getContext2(),
                new ActivityShareResultModel(resultModel.getRequestCode(), resultModel.getResultCode(), resultModel.getResultIntent()));
    }
}
