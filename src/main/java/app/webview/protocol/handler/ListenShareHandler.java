/*
 * Lets the page subscribe to the share action. The call answers nothing at first, and each later
 * notifyShare, driven by WebViewProtocolHandler.onShare, sends the default response to the stored
 * callback.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;

import app.ui.base.BaseView;
import app.util.StringUtils;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class ListenShareHandler extends WebViewHandler {
    public ListenShareHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "share/listenShare";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        return new BaseH5ResponseModel(false);
    }

    /**
     * Skips when no callback name is held; the name is kept, so every share tap answers again.
     */
    public void notifyShare() {
        if (StringUtils.isEmpty(callbackName)) {
            return;
        }

        sendResponse(createResponse());
    }
}
