/*
 * Holds the order detail shared by the order detail screens, loading it by order id and publishing
 * it through a lazily created LiveData. loadOrderDetail can be called again at any time to refresh
 * every observer, as the cancel flow in NormalOrderDetailsViewModel does.
 */
package app.order.details.viewmodel;

import androidx.annotation.NonNull;

import com.ixrotix.panda.market.ui.order.details.entity.OrderCommonRequestParams;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.order.api.OrderApi;
import app.net.subscriber.BaseSubscriber;

public class OrderDetailViewModel extends LiveDataParamsViewModel<OrderDetailViewParams> {

    public MutableLiveData<OrderDetailBean> orderDetail;

    public OrderDetailViewModel(@NonNull SavedStateHandle handle) {
        super(handle);
    }

    public MutableLiveData<OrderDetailBean> getOrderDetail() {
        if (orderDetail == null) {
            orderDetail = new MutableLiveData<>();
        }
        return orderDetail;
    }

    public void loadOrderDetail(Long orderId) {
        OrderCommonRequestParams params = new OrderCommonRequestParams(orderId);
        getTriggerHelper().request(OrderApi.getOrderDetail(params))
                .subscribe(new BaseSubscriber<OrderDetailBean>(this) {
                   @Override
                   public void onSuccess(OrderDetailBean bean) {
                       // Only success updates the value, so a failed load leaves the previous
                       // detail in place.
                       getOrderDetail().setValue(bean);
                   }
               });
    }
}
