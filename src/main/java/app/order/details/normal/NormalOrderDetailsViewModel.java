/*
 * Drives the normal order details screen: it queries the order's payment status, loads its
 * progress list, and sends a cancel request after which the shared order detail is loaded again.
 * The order id always comes from the order detail bean in the screen's parameters. Requests go
 * through the trigger helper, and results come back through subscribers bound to this view model.
 * Those results reach the screen as LiveData or as actions posted to the view.
 */
package app.order.details.normal;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.order.details.entity.OrderCommonRequestParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressListBean;
import com.ixrotix.panda.market.ui.order.details.normal.entity.NormalOrderDetailsViewParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderPayStatusBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.viewmodel.ParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.order.api.OrderApi;
import app.order.details.viewmodel.OrderDetailViewModel;

public class NormalOrderDetailsViewModel extends ParamsViewModel<NormalOrderDetailsViewParams> {

    public MutableLiveData<OrderProgressListBean> progressList;

    /**
     * Each call sends a new request and returns a new LiveData, so callers must observe the object
     * they get back. That object stays empty unless the request succeeds.
     */
    public LiveData<OrderPayStatusBean> getPayStatus() {
        long orderId = getParams().getOrderDetailBean().getOrderId();
        MutableLiveData<OrderPayStatusBean> payStatus = new MutableLiveData<>();
        getTriggerHelper().request(OrderApi.getOrderPayStatus(orderId))
                .subscribe(new BaseSubscriber<OrderPayStatusBean>(this) {
                    @Override
                    public void onSuccess(OrderPayStatusBean bean) {
                        payStatus.postValue(bean);
                    }
                });
        return payStatus;
    }

    public MutableLiveData<OrderProgressListBean> getProgressList() {
        if (progressList == null) {
            progressList = new MutableLiveData<>();
        }
        return progressList;
    }

    public void reloadOrder() {
        long orderId = getParams().getOrderDetailBean().getOrderId();
        OrderCommonRequestParams params = new OrderCommonRequestParams(orderId);
        // Sends the order cancel request. The detail is reloaded only if it succeeds.
        getTriggerHelper().request(OrderApi.cancelOrder(params))
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean bean) {
                        // Posting an action gives access to the view's context, which is cast to a
                        // ViewModelStoreOwner. That owner supplies the OrderDetailViewModel it
                        // holds, which then loads the detail again for its observers.
                        postResult(helper -> {
                            new ViewModelProvider((ViewModelStoreOwner) helper.getContext2())
                                    .get(OrderDetailViewModel.class)
                                    .loadOrderDetail(orderId);
                        });
                    }
                });
    }

    public void loadProgress() {
        OrderCommonRequestParams params = new OrderCommonRequestParams(getParams().getOrderDetailBean().getOrderId());
        getTriggerHelper().request(OrderApi.getOrderProgress(params))
                .subscribe(new BaseSubscriber<OrderProgressListBean>(this) {
                   @Override
                   public void onLogicError(OrderProgressListBean bean) {
                       postResult(new ToastAction(bean.getSuperMessage()));
                   }

                   @Override
                   public void onSuccess(OrderProgressListBean bean) {
                       getProgressList().setValue(bean);
                   }
               });
    }
}
