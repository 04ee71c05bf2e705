package app.order.api;

import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.WorldPayTokenRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayTokenBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uses a full absolute address rather than a path from ApiUrlBuilder.
 */
public interface WorldPayTokenApi {

    @POST("https://api.worldpay.com/v1/tokens")
    Observable<WorldPayTokenBean> createToken(
            @Body WorldPayTokenRequestParams body);
}
