/*
 * Receives callbacks from the WeChat open SDK. onCreate creates the API and hands it the launching
 * intent, and onNewIntent hands it any later intent, so the SDK calls onResp. Login results become
 * a WechatLoginRespModel and share results go to ShareManager. Pay results become a
 * PayResultModel, and the login and pay models are each posted on their own LiveDataBus key. The
 * activity finishes after every response, including unhandled types.
 */
package com.ixrotix.panda.market.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;
import com.ixrotix.panda.market.wxapi.entity.WechatLoginRespModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.share.core.ShareManager;
import app.activity.LiveDataBus;
import app.util2.AppHelper;
import app.wechat.WxApiFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WxApiFactory.createApi(this);
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                handleLoginResp(resp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                ShareManager.getInstance().dispatchResult(AppHelper.getContext(), resp);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                handlePayResp(resp);
                break;
            default:
                break;
        }
        finish();
    }

    public final void handleLoginResp(BaseResp resp) {
        // The code is read only on success, since the cast to SendAuth.Resp is needed only to
        // reach it; failures carry errStr instead.
        WechatLoginRespModel model = new WechatLoginRespModel(resp.errCode == BaseResp.ErrCode.ERR_OK);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            model.setCode(((SendAuth.Resp) resp).code);
        } else {
            model.setErrorMessage(resp.errStr);
        }
        LiveDataBus.get("key_wechat_login_resp", WechatLoginRespModel.class).postValue(model);
    }

    public final void handlePayResp(BaseResp resp) {
        PayResultModel model = new PayResultModel(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr);
        // The cast relies on onResp routing only COMMAND_PAY_BY_WX responses here.
        model.setPayOrderNumber(((PayResp) resp).prepayId);
        LiveDataBus.get("key_wechat_pay_resp", PayResultModel.class).postValue(model);
    }
}
