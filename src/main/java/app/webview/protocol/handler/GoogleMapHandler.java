/*
 * Handles the page's address selection by packing the address info into an Intent and finishing
 * the host screen with that result, so the screen that opened the map page receives it.
 */
package app.webview.protocol.handler;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.GoogleMapProtocolParamsModel;

import app.ui.base.BaseView;
import app.logger.AppLogger;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class GoogleMapHandler extends WebViewHandler {

    public GoogleMapHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "googleMap/selectAddressInfo";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        GoogleMapProtocolParamsModel paramsModel;
        try {
            paramsModel = JSON.parseObject(model.getParams(), GoogleMapProtocolParamsModel.class);
        } catch (Exception e) {
            // Unparseable parameters do not fail the call: the error is logged and an empty model
            // is sent back instead.
            paramsModel = new GoogleMapProtocolParamsModel();
            AppLogger.logException(GoogleMapHandler.class.getSimpleName(), null, e);
        }

        Intent intent = new Intent();
        intent.putExtra("key_map_address_info", paramsModel);
        // Finishing the host closes this page, but the response built below is still returned to
        // the bridge.
        this.host.getProgressHost().finishWithResult(501, intent);

        return createResponse();
    }

}
