package app.webview.protocol.base;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.base.common.webview.protocol.service.entity.DeepLinkParamsModel;

import app.ui.base.BaseView;
import app.webview.handler.ProtocolHandler;
import webview.protocol.error.ProtocolException;
import webview.protocol.handler.BaseProtocolHandler;
import app.webview.registry.api.HandlerStore;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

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

    /**
     * Hands a link (a scanned code or a tapped deep link) to the deeplink/openPage service that
     * the bridge registered; its errors are shown as the protocol's errors are.
     *
     * @param link the link, e.g. app://goodsDetail?goodsId=1
     */
    public void sendScanResult(String link) {
        DeepLinkParamsModel params = new DeepLinkParamsModel();
        params.setUrl(link);
        ProtocolModel model = new ProtocolModel();
        model.setModule("deeplink");
        model.setAction("openPage");
        model.setParams(JSON.toJSONString(params));
        Observable.just(model)
                .flatMap(this::executeService)
                .subscribe(this::onSuccess, this::onError);
    }
}
