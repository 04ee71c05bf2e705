package app.order.api;

import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.WorldPayTokenRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayTokenBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Uses a full absolute address (AppConfig.getWorldPayTokenUrl) rather than a path from ApiUrlBuilder.
 */
public interface WorldPayTokenApi {

    @POST
    Observable<WorldPayTokenBean> createToken(@Url String url,
            @Body WorldPayTokenRequestParams body);
}
