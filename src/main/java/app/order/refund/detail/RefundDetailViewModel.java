/*
 * Loads the detail of one after-sales order, found by the special order id in the screen params,
 * and publishes it through a lazily created LiveData. If the server answers with a logic error, a
 * toast with its message is posted and the data is left unchanged.
 */
package app.order.refund.detail;

import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailBean;
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.order.api.RefundOrderApi;

/**
 *
 * 售后详情viewModel
 *
 */

public class RefundDetailViewModel extends LiveDataParamsViewModel<RefundOrderDetailViewParams> {
    public MutableLiveData<RefundOrderDetailBean> refundDetail;

    public RefundDetailViewModel(SavedStateHandle owner) {
        super(owner);
    }

    public MutableLiveData<RefundOrderDetailBean> getRefundDetail() {
        // Created on first access so that observers and loadRefundDetail share one instance.
        if(refundDetail == null){
            refundDetail = new MutableLiveData<>();
        }
        return refundDetail;
    }

    public void loadRefundDetail(){
        getTriggerHelper().request(RefundOrderApi.getRefundOrderDetail(getParams().getSpecialOrderId())).subscribe(new BaseSubscriber<RefundOrderDetailBean>(this) {
            @Override
            public void onLogicError(RefundOrderDetailBean refundOrderDetailBean) {
                // Only a toast with the server message is posted, and refundDetail keeps its
                // earlier value.
                postResult(new ToastAction(refundOrderDetailBean.getSuperMessage()));
            }

            @Override
            public void onSuccess(RefundOrderDetailBean refundOrderDetailBean) {
                // Uses setValue, which LiveData allows only on the main thread.
                getRefundDetail().setValue(refundOrderDetailBean);
            }
        });
    }


}
