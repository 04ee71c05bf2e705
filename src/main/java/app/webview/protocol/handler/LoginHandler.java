/*
 * Gives the page the login state, opening the login screen when needed. With a token the reply is
 * built at once; without one the login screen opens and the reply waits until
 * WebViewProtocolHandler forwards an activity result, when buildLoginResponse reads the state
 * again. The callback name is cleared after that reply, so later activity results do not answer
 * twice.
 */
package app.webview.protocol.handler;

import android.text.TextUtils;
import android.webkit.WebView;

import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.LoginH5ResponseModel;

import app.address.config.AddressConfig;
import app.ui.base.BaseView;
import app.user.UserConfig;
import app.util.StringUtils;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class LoginHandler extends WebViewHandler {
    public LoginHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "user/login";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        // Without a token the login page is opened and the answer is sent once it returns
        if (TextUtils.isEmpty(UserConfig.getInstance().getToken())) {
            this.host.getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
            // A no-reply response; the answer comes from onActivityResult.
            return new BaseH5ResponseModel(false);
        } else {
            return buildLoginResponse();
        }
    }

    @Override
    public void onActivityResult(ActivityResultModel resultModel, Map<String, ProtocolHandler> services) {
        // Any forwarded activity result triggers the reply while a callback name is held, and the
        // reply reports whatever login state holds at that moment, logged in or not.
        if (StringUtils.isNotEmpty(callbackName)) {
            sendResponse(buildLoginResponse());
            callbackName = null;
        }
    }

    /**
     * Location is always included; token, phone and user id only when a token exists. isLogin is 1
     * with a token and 2 without.
     */
    public final LoginH5ResponseModel buildLoginResponse() {
        LoginH5ResponseModel responseModel = new LoginH5ResponseModel();
        responseModel.setLongitude(AddressConfig.getInstance().getLongitude());
        responseModel.setLatitude(AddressConfig.getInstance().getLatitude());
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
}
