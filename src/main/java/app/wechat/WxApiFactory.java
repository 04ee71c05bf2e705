/*
 * Creates a WeChat IWXAPI from the application-wide context and the configured app id, with
 * signature checking set by configuration. It registers that same app id on the API before
 * returning it.
 */
package app.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util2.AppHelper;

/**
 * 微信IWXAPI
 */
public final class WxApiFactory {

    public static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppHelper.getContext(), AppHelper.getAppComponent().getWechatAppId(), AppHelper.getAppComponent().isCheckWechatSignature());
        api.registerApp(AppHelper.getAppComponent().getWechatAppId());
        return api;
    }
}
