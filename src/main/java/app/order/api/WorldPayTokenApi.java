package app.order.api;

import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.WorldPayTokenRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayTokenBean;

import j.a.l_2;

import o.w.m_2;

/**
 * Uses a full absolute address rather than a path from ApiUrlBuilder.
 */
public interface WorldPayTokenApi {

    @m_2("https://api.worldpay.com/v1/tokens")
    l_2<WorldPayTokenBean> createToken(
            @o.w.a WorldPayTokenRequestParams body);
}
