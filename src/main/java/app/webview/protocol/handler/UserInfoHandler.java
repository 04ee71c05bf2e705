/*
 * Answers the page's request for the current user by filling a LoginH5ResponseModel from the
 * singleton address and user configs; no request params are read.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.LoginH5ResponseModel;

import app.address.config.AddressConfig;
import app.ui.base.BaseView;
import app.user.UserConfig;
import app.util.StringUtils;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;
import webview.protocol.callback.ProtocolCallback;

import java.util.Map;

/**
 * 获取用户信息.
 */
public class UserInfoHandler extends WebViewHandler {

    public UserInfoHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> handlerMap) {
        LoginH5ResponseModel responseModel = new LoginH5ResponseModel();
        // Coordinates are sent whether or not the user is logged in.
        responseModel.setLongitude(AddressConfig.getInstance().getLongitude());
        responseModel.setLatitude(AddressConfig.getInstance().getLatitude());
        // A non-empty token counts as logged in: token, phone and user id are copied, and isLogin
        // is 1. With a null or empty token, isLogin is 2 and those three fields stay unset on the
        // fresh model.
        if (StringUtils.isNotEmpty(UserConfig.getInstance().getToken())) {
            responseModel.setToken(UserConfig.getInstance().getToken());
            responseModel.setPhone(UserConfig.getInstance().getUserTelPhone());
            responseModel.setUserId(UserConfig.getInstance().getUserId());
            responseModel.setIsLogin(1);
        } else {
            responseModel.setIsLogin(2);
        }

        return responseModel;
    }

    @Override
    public String getProtocolName() {
        return "user/getUserInfo";
    }
}
