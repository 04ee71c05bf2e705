/*
 * Holds the payment screen's server calls. requestPayOrderInfo submits a channel's params and
 * returns a new LiveData for each call. That LiveData gets the order info on success and also on a
 * logic error, so each channel checks errorMsg itself. queryPayStatus notifies the server of a
 * payment and retries every 3 s after a failure. pollPayInfo loads pay info into one shared
 * LiveData and turns any failure into navigation chosen by result code.
 */
package pay.method;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentViewParams;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.http.callback.LoadingAction;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.order.api.PaymentApi;
import app.thread.main.MainThreadPoster;

public class PaymentViewModel extends LiveDataParamsViewModel<PaymentViewParams> {

    /**
     * Guards queryPayStatus so that only one notify request is in flight. It is cleared only on
     * failure or logic error, so after a success any later call returns at once.
     */
    public boolean loading;
    public MutableLiveData<PayInfoBean> payInfoLiveData;

    public PaymentViewModel(SavedStateHandle handle) {
        super(handle);
        payInfoLiveData = new MutableLiveData<>();
    }

    public LiveData<PayInfoBean> getPayInfo() {
        return payInfoLiveData;
    }

    /**
     * Sends the order id with the given payment order number; a success does nothing further. A
     * failure or a refusal (the provider has not yet got the money) asks again 3 s later.
     */
    public void queryPayStatus(String orderNumber) {
        if (loading) {
            return;
        }
        loading = true;
        // The order id comes from the screen params, not from the pay order.
        getTriggerHelper().request(PaymentApi.notifyPayment(getParams().getOrderId(), orderNumber))
                .subscribe(new BaseObserver<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean dataBean) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        loading = false;
                        // The retry goes through MainThreadPoster after 3000 ms and re-enters
                        // queryPayStatus. It passes the guard because loading was reset first, and
                        // it keeps repeating until a success.
                        MainThreadPoster.getInstance().runDelayed(() -> queryPayStatus(orderNumber), 3000L);
                    }

                    @Override
                    public void onLogicError(DefaultDataBean dataBean) {
                        loading = false;
                        MainThreadPoster.getInstance().runDelayed(() -> queryPayStatus(orderNumber), 3000L);
                    }
                });
    }

    public final void handlePayFailure(int resultCode) {
        postResult(r -> {
            // Result code 20028 opens the order detail for this order; any other code goes back
            // with result 1017.
            if (resultCode == 20028) {
                r.getProgressHost().navigateWithParams("/app/ui/order/details/OrderDetailActivity",
                        new OrderDetailViewParams(getParams().getOrderId()));
            } else {
                r.getProgressHost().backWithResult(1017);
            }
        });
    }

    public LiveData<PayOrderInfoBean> requestPayOrderInfo(PayOrderInfoRequestParams params) {
        // A new LiveData for each request, so every observer sees only its own response.
        MutableLiveData<PayOrderInfoBean> liveData = new MutableLiveData<>();
        getTriggerHelper().request(PaymentApi.submitPayment(params))
                .subscribe(new BaseObserver<PayOrderInfoBean>(this) {
                    @Override
                    public void onSuccess(PayOrderInfoBean payOrderInfo) {
                        liveData.postValue(payOrderInfo);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The base handling runs first, then a LoadingAction(false) is posted. The
                        // returned LiveData gets no value, so the channel's observer never runs.
                        super.onFailure(throwable);
                        PaymentViewModel.this.postResult(new LoadingAction(false));
                    }

                    @Override
                    public void onLogicError(PayOrderInfoBean payOrderInfo) {
                        // Logic errors are delivered like successes, so observers must check
                        // errorMsg or the channel data to detect a refusal.
                        liveData.postValue(payOrderInfo);
                    }
                });
        return liveData;
    }

    public LiveData<PayInfoBean> pollPayInfo(final int resultCode) {
        // Unlike requestPayOrderInfo, the result goes into the shared payInfoLiveData, which is
        // also returned, so repeated calls feed the same observers.
        getTriggerHelper().request(PaymentApi.getPaymentInfo(getParams().getOrderId()))
                .subscribe(new BaseSubscriber<PayInfoBean>(this) {
                    @Override
                    public void onSuccess(PayInfoBean payInfo) {
                        payInfoLiveData.postValue(payInfo);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        handlePayFailure(resultCode);
                    }

                    @Override
                    public void onLogicError(PayInfoBean payInfo) {
                        // The base handling of the logic error runs before the failure navigation.
                        super.onLogicError(payInfo);
                        handlePayFailure(resultCode);
                    }
                });
        return payInfoLiveData;
    }
}
