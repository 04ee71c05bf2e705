/*
 * Inherits the API setup from WXEntryActivity but handles only pay responses, and finishes after
 * any response. It builds the same PayResultModel and posts to the same key as the parent's
 * handlePayResp, so observers of that key get pay results from either activity alike.
 */
package com.ixrotix.panda.market.wxapi;

import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.activity.LiveDataBus;

public class WXPayEntryActivity extends WXEntryActivity implements IWXAPIEventHandler {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handlePayResult(resp);
        }
        finish();
    }

    private void handlePayResult(BaseResp resp) {
        PayResultModel model = new PayResultModel(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr);
        model.setPayOrderNumber(((PayResp) resp).prepayId);
        LiveDataBus.get("key_wechat_pay_resp", PayResultModel.class).postValue(model);
    }
}
