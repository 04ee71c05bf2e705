/*
 * Answers the page's request for app context right away, returning a response that carries the
 * device id from UserConfig.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.AppContextH5ResponseModel;

import app.ui.base.BaseView;
import app.user.UserConfig;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class AppContextHandler extends WebViewHandler {
    public AppContextHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "appInfo/getAppContext";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        // Only the device id is set; the other fields of the response model keep their defaults.
        AppContextH5ResponseModel h5ResponseModel = new AppContextH5ResponseModel();
        h5ResponseModel.setDeviceId(UserConfig.getInstance().getDeviceId());
        return h5ResponseModel;
    }
}
