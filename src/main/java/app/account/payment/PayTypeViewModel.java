/*
 * Fetches the pay type list from PaymentApi on demand and publishes the result through a lazily
 * created LiveData that observers read. The subscriber is bound to this view model.
 */
package app.account.payment;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.payment.entity.PayTypeListBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.net.subscriber.BaseSubscriber;
import app.order.api.PaymentApi;

public class PayTypeViewModel extends LiveDataParamsViewModel<BaseViewParams> {

    public MutableLiveData<PayTypeListBean> payTypeListLiveData;

    public PayTypeViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * Lazy creation makes observers and onSuccess share one instance. The public field stays null
     * until this runs.
     */
    public MutableLiveData<PayTypeListBean> getPayTypeList() {
        if (payTypeListLiveData == null) {
            payTypeListLiveData = new MutableLiveData<>();
        }
        return payTypeListLiveData;
    }

    public void loadPayTypeList() {
        getTriggerHelper().request(PaymentApi.getPayType())
                .subscribe(new BaseSubscriber<PayTypeListBean>(this) {
                    @Override
                    public void onSuccess(PayTypeListBean o) {
                        // postValue delivers the result from whatever thread the subscriber calls
                        // back on. If several values arrive before dispatch, observers see only
                        // the latest.
                        getPayTypeList().postValue(o);
                    }
                });
    }
}
