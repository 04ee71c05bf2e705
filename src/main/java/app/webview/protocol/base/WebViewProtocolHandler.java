/*
 * Runs bridge protocol calls from a web page against the handler registry and routes results back
 * into the same WebView. execute records each handler it runs in the shared services map under its
 * protocol name, and the later lifecycle calls for activity results, back presses and share taps
 * walk that map to reach handlers of the matching kind. Successes reach the page only when the
 * result asks for it; errors passed to the handleError lambda become a response carrying the error
 * status and callback name.
 */
package app.webview.protocol.base;

import android.webkit.WebView;

import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;

import app.ui.base.BaseView;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;
import webview.protocol.ProtocolUtils;
import webview.protocol.error.ProtocolException;
import webview.protocol.handler.BaseProtocolHandler;
import app.webview.protocol.handler.ListenBackHandler;
import app.webview.protocol.handler.ListenShareHandler;
import app.webview.registry.api.HandlerStore;

import java.util.Map;

public class WebViewProtocolHandler extends BaseProtocolHandler {
    /**
     * The page that receives every response sent from onError and onSuccess.
     */
    public WebView webView;

    public WebViewProtocolHandler(BaseView<?> host, WebView webView, HandlerStore handlerStore) {
        super(host, handlerStore);
        this.webView = webView;
    }

    @Override
    public void onError(Throwable t) {
        handleError(t, e -> {
            BaseH5ResponseModel responseModel = new BaseH5ResponseModel(e.getErrorStatus(), e.getCallBackName());
            ProtocolUtils.callH5(host, webView, responseModel);

        });
    }

    /**
     * Fills defaults and the request's callback name into the result before passing it on, then
     * keys the handler by protocol name, so a second call of the same protocol replaces the
     * earlier entry. If handle throws, the handler is not recorded.
     */
    @Override
    public BaseH5ResponseModel execute(ProtocolHandler handler, ProtocolModel model) throws ProtocolException {
        BaseH5ResponseModel result = handler.handle(model, getRegistry().getHandlers());
        ProtocolUtils.fillDefaults(result, model.getCallback());
        getServices().put(handler.getProtocolName(), handler);
        return result;
    }

    /**
     * Results whose isCallH5 is false are not sent, as with handlers that reply later through
     * sendResponse.
     */
    @Override
    public void onSuccess(BaseH5ResponseModel result) {
        if (result.isCallH5()) {
            ProtocolUtils.callH5(host, webView, result);
        }
    }

    /**
     * Forwards the result to each recorded WebViewHandler, such as login or share handlers waiting
     * on a screen they launched; handlers never executed on this page do not receive it.
     */
    public void onActivityResult(ActivityResultModel resultModel) {
        Map<String, ProtocolHandler> services = getServices();
        services.forEach((key, value) -> {
            if (value instanceof WebViewHandler) {
                ((WebViewHandler) value).onActivityResult(resultModel, getServices());
            }
        });
    }

    /**
     * Only ListenBackHandler instances that have run are notified, and each answers the page only
     * if it holds a callback name.
     */
    public void onBack() {
        Map<String, ProtocolHandler> services = getServices();
        services.forEach((key, value) -> {
            if (value instanceof ListenBackHandler) {
                ((ListenBackHandler) value).notifyBack();
            }
        });
    }

    /**
     * Same walk as onBack, reaching only ListenShareHandler instances that have run.
     */
    public void onShare() {
        Map<String, ProtocolHandler> services = getServices();
        services.forEach((key, value) -> {
            if (value instanceof ListenShareHandler) {
                ((ListenShareHandler) value).notifyShare();
            }
        });
    }

}
