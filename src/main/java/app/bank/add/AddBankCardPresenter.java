/*
 * Requests a payment card token from the WorldPay token endpoint and hands the outcome to the
 * caller as LiveData. requestWorldPayToken wraps the card details, runs the call on the RxJava io
 * scheduler and delivers on the Android main thread. A successful response and a failure both end
 * up as a WorldPayTokenBean in the same LiveData; failures are converted by buildTokenError. Each
 * call creates its own LiveData, so requests share no state.
 */
package app.bank.add;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.AddBankCardViewParams;
import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.WorldPayCardRequestParams;
import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.WorldPayTokenRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay.WorldPayTokenBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.config.AppConfig;
import app.util.JsonUtils;
import app.http.client.RetrofitClient;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.order.api.WorldPayTokenApi;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

/**
 * ViewModel whose view parameters are kept through the SavedStateHandle passed to the base class.
 */
public class AddBankCardPresenter extends LiveDataParamsViewModel<AddBankCardViewParams> {
    public AddBankCardPresenter(@NonNull SavedStateHandle store) {
        super(store);
    }

    /**
     * Turns a failed token request into a bean. When the throwable is an HttpException with a body from
     * response().errorBody(), that body is parsed. If parsing throws or yields null, the result has status
     * 400 and the throwable's message instead.
     */
    private WorldPayTokenBean buildTokenError(Throwable throwable) {
        // Stays null unless an HTTP error body parses, and that null is what triggers the fallback
        // below.
        WorldPayTokenBean worldPayTokenBean = null;
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            ResponseBody responseBody = httpException.response().errorBody();
            if (null != responseBody) {
                try {
                    // string() consumes the error body stream, so the body can be read only once
                    // here.
                    worldPayTokenBean = JsonUtils.parseObject(responseBody.string(), WorldPayTokenBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Covers non-HTTP throwables such as a dropped connection, a missing body, a failed read,
        // and a body that parses to null.
        if (null == worldPayTokenBean) {
            worldPayTokenBean = new WorldPayTokenBean();
            worldPayTokenBean.setHttpStatusCode(WorldPayTokenBean.CREATE_TOKEN_ERROR);
            worldPayTokenBean.setMessage(throwable.getMessage());
        }
        return worldPayTokenBean;
    }

    /**
     * Returns an empty LiveData at once. It later receives either the parsed token bean or an
     * error bean, and callers tell them apart by the bean's HTTP status code or message.
     */
    public LiveData<WorldPayTokenBean> requestWorldPayToken(WorldPayCardRequestParams cardRequestParams) {
        final MutableLiveData<WorldPayTokenBean> d0 = new MutableLiveData<>();
        WorldPayTokenRequestParams requestParams = new WorldPayTokenRequestParams(false, cardRequestParams, "YOUR_WORLDPAY_CLIENT_KEY");
        // The endpoint URL is read from AppConfig at call time and passed to createToken together
        // with the request body.
        RetrofitClient.getInstance().create(WorldPayTokenApi.class)
                .createToken(AppConfig.getInstance().getWorldPayTokenUrl(), requestParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<WorldPayTokenBean>() {
                    @Override
                    public void onNext(WorldPayTokenBean worldPayTokenBean) {
                        // postValue hands the value to the main thread, as it does in onError
                        // below.
                        d0.postValue(worldPayTokenBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // The error is converted rather than rethrown, so observers only ever
                        // handle a WorldPayTokenBean.
                        WorldPayTokenBean worldPayTokenBean = buildTokenError(throwable);
                        d0.postValue(worldPayTokenBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return d0;
    }

}
