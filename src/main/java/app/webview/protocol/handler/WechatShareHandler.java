/*
 * Shares a web page to WeChat on the page's request. execute first checks, through the lazily
 * created IWXAPI, that the WeChat app is installed. It then builds a friend or timeline share
 * builder from the parsed params, registers it with ShareManager and starts the share. The return
 * value goes back at once, while the real outcome is sent later from the builder's callback via
 * sendResponse.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.WechatShareH5ParamsModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.share.core.ShareManager;
import app.share.wechat.WeChatFriendBuilder;
import app.share.wechat.WeChatShareBuilder;
import app.share.wechat.WeChatTimelineBuilder;
import app.ui.base.BaseView;
import app.util2.AppHelper;
import app.wechat.WxApiFactory;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;
import webview.protocol.callback.ProtocolCallback;

import java.util.Map;

/**
 * 微信分享.
 */
public class WechatShareHandler extends WebViewHandler {

    /**
     * Cached by getWxApi; null until the first call.
     */
    public IWXAPI wxApi;

    public WechatShareHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> handlerMap) {
        // Without WeChat installed, the user sees a message and the page gets a code-2 model at
        // once; the params are not parsed.
        if (!getWxApi().isWXAppInstalled()) {
            host.getProgressDelegate().showMessageRes(R.string.please_install_wechat_first);
            return new BaseH5ResponseModel(2);
        }
        WechatShareH5ParamsModel paramsModel = JSON.parseObject(model.getParams(), WechatShareH5ParamsModel.class);

        WeChatShareBuilder builder = createShareHelper(paramsModel.getScene());
        builder.setType(105);
        builder.setTitle(paramsModel.getTitle());
        builder.setDescription(paramsModel.getDesc());
        builder.setWebpageUrl(paramsModel.getLink());
        builder.setImageUrl(paramsModel.getImgUrl());
        // Result code 1 sends the default response. Any other code shows the share's message to
        // the user and sends a code-2 model, matching the not-installed path.
        builder.setCallback(result -> {
            if (1 == result.getResultCode()) {
                this.sendResponse(this.createResponse());
            } else {
                host.getProgressDelegate().showMessage(result.getResultMessage());
                this.sendResponse(new BaseH5ResponseModel(2));
            }
        });

        ShareManager.getInstance().register(builder).share();
        return new BaseH5ResponseModel(false);
    }

    public final WeChatShareBuilder createShareHelper(int scene) {
        // 场景 2 分享到朋友圈，其余分享给好友
        if (scene == 2) {
            return new WeChatTimelineBuilder(BaseApplication.getInstance(), AppHelper.getAppComponent().getAppId());
        } else {
            return new WeChatFriendBuilder(BaseApplication.getInstance(), AppHelper.getAppComponent().getAppId());
        }
    }

    /**
     *  获取微信api.
     *
     * @return 微信api
     */
    public final IWXAPI getWxApi() {
        // Created on first use from the host context and reused afterwards.
        if (wxApi == null) {
            wxApi = WxApiFactory.createApi(host.getContext2());
        }

        return wxApi;
    }


    @Override
    public String getProtocolName() {
        return "share/wechatShare";
    }
}
