/*
 * Handles the page's back request by popping a number of activities from ActivityStack or, when
 * that does not apply, navigating to the main screen, then answers the page right away.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.BackProtocolParamsModel;

import app.activity.ActivityStack;
import app.ui.base.BaseView;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class BackHandler extends WebViewHandler {
    public BackHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "webview/back";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        // Example: backNum 2 with 4 activities pops 2; backNum 4 with 4 activities, or backNum -1,
        // goes to the main page instead.
        BackProtocolParamsModel paramsModel = JSON.parseObject(model.getParams(), BackProtocolParamsModel.class);
        // Pops the requested number of pages, otherwise returns to the main page
        if (paramsModel.getBackNum() != -1 && ActivityStack.getInstance().getActivityCount() > paramsModel.getBackNum()) {
            ActivityStack.getInstance().popActivities(paramsModel.getBackNum());
        } else {
            this.host.getProgressHost().navigateTo("/app/app/main/MainActivity");
        }

        return createResponse();
    }

}
