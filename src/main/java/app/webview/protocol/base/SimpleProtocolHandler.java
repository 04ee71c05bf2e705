package app.webview.protocol.base;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;

import app.ui.base.BaseView;
import app.webview.handler.ProtocolHandler;
import webview.protocol.error.ProtocolException;
import webview.protocol.handler.BaseProtocolHandler;
import app.webview.registry.api.HandlerStore;

public class SimpleProtocolHandler extends BaseProtocolHandler {

    public SimpleProtocolHandler(BaseView<?> host, HandlerStore handlerStore) {
        super(host, handlerStore);
    }

    @Override
    public void onError(Throwable t) {
        handleError(t, e -> {

        });
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolHandler handler, ProtocolModel model) throws ProtocolException {
        return handler.handle(model, getRegistry().getHandlers());
    }

}
