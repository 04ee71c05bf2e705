/*
 * Reports container metrics to the page, namely the status bar height read from ScreenInfo and
 * converted with DensityUtils.px2dp against the host's context.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.WebViewInfoH5ResponseModel;

import app.activity.ScreenInfo;
import app.ui.base.BaseView;
import app.util.DensityUtils;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;
import webview.protocol.callback.ProtocolCallback;

import java.util.Map;

/**
 * 获取网页容器信息.
 */
public class WebViewInfoHandler extends WebViewHandler {

    public WebViewInfoHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> protocolHandle) {
        WebViewInfoH5ResponseModel responseModel = new WebViewInfoH5ResponseModel();
        // The height stored in ScreenInfo is passed in as pixels, so the page receives the value
        // after px2dp conversion rather than raw pixels. The request's params and the handler map
        // are not read.
        responseModel.setStatusBarHeight(DensityUtils.px2dp(host.getContext2(), ScreenInfo.getInstance().getStatusBarHeight()));
        return responseModel;
    }

    @Override
    public String getProtocolName() {
        return "webview/getWebviewInfo";
    }
}
