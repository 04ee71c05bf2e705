/*
 * Opens a page from a URL that the web page supplies. The params JSON is parsed into
 * DeepLinkParamsModel, and its url is passed to the application delegate's dispatchUri. It then
 * returns the response built by createResponse.
 */
package webview.protocol.service;

import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.base.common.webview.protocol.service.entity.DeepLinkParamsModel;

import app.h5.protocol.H5ProtocolError;
import app.ui.base.BaseView;
import app.util.JsonUtils;
import webview.protocol.error.ProtocolException;
import app.webview.handler.ProtocolHandler;

import java.util.Map;

public class DeepLinkProtocolService extends ProtocolHandler {
    public DeepLinkProtocolService(BaseView<?> host) {
        super(host);
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) throws ProtocolException {
        DeepLinkParamsModel params = JsonUtils.parseObject(model.getParams(), DeepLinkParamsModel.class);

        // Missing or unparseable params end the call with EXECUTE_SERVICE_CATCH_ERROR, whose
        // status defaults to 2.
        if (params == null) {
            throw new ProtocolException(H5ProtocolError.EXECUTE_SERVICE_CATCH_ERROR);
        }

        BaseApplication.getInstance().getDelegate().dispatchUri(params.getUrl());

        return createResponse();
    }

    @Override
    public String getProtocolName() {
        // Uses the same "module/action" form as the key that executeService builds.
        return "deeplink/openPage";
    }
}
