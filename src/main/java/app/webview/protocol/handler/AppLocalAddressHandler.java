/*
 * Returns the user's current location and delivery area to the page in one immediate reply, read
 * from AddressConfig together with the default country from ServerConfig. The request parameters
 * are ignored.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.AppLocalAddressH5ResponseModel;

import app.address.config.AddressConfig;
import app.config.server.ServerConfig;
import app.ui.base.BaseView;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class AppLocalAddressHandler extends WebViewHandler {
    public AppLocalAddressHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "appInfo/getAppLocalAddress";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        // Each field is read at call time, so the reply reflects whatever address is selected at
        // that moment.
        AppLocalAddressH5ResponseModel resultModel = new AppLocalAddressH5ResponseModel();
        resultModel.setLongitude(AddressConfig.getInstance().getLongitude());
        resultModel.setLatitude(AddressConfig.getInstance().getLatitude());
        resultModel.setAddress(AddressConfig.getInstance().getAddressText());
        resultModel.setCityId(AddressConfig.getInstance().getCityId());
        resultModel.setCountryCode(ServerConfig.getInstance().getDefaultCountry());
        // Concatenation turns the portal and region ids into text, e.g. 12 becomes "12".
        resultModel.setPortalId("" + AddressConfig.getInstance().getPortalId());
        resultModel.setRegionId("" + AddressConfig.getInstance().getRegionId());
        resultModel.setPortalName(AddressConfig.getInstance().getPortalName());
        return resultModel;
    }

}
