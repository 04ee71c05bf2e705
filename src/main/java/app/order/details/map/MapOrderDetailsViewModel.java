/*
 * Loads the map order details screen's data: the order's location and its progress list, both
 * keyed by the order id from the screen's parameters. Each result goes out through a lazily
 * created LiveData returned by the matching getter. loadLocation tags its result with whether a
 * call with progress 0 came before it, using the requested flag shared by the call and its
 * callback. Progress logic errors become a toast.
 */
package app.order.details.map;

import com.ixrotix.panda.market.ui.order.details.entity.OrderCommonRequestParams;
import com.ixrotix.panda.market.ui.order.details.entity.OrderLocationModel;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderLocationBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressListBean;
import com.ixrotix.panda.market.ui.order.details.map.entity.MapOrderDetailsViewParams;

import androidx.lifecycle.MutableLiveData;

import app.base.viewmodel.ParamsViewModel;
import app.http.callback.ToastAction;
import app.http.request.RequestFactory;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;
import app.order.api.OrderApi;

public class MapOrderDetailsViewModel extends ParamsViewModel<MapOrderDetailsViewParams> {

    public MutableLiveData<OrderLocationModel> location;
    // Set by a call with 0, handed to the next location result and then cleared
    public boolean requested = false;
    public MutableLiveData<OrderProgressListBean> progressList;

    public MutableLiveData<OrderLocationModel> getLocation() {
        if (location == null) {
            location = new MutableLiveData<>();
        }
        return location;
    }

    public MutableLiveData<OrderProgressListBean> getProgressList() {
        if (progressList == null) {
            progressList = new MutableLiveData<>();
        }
        return progressList;
    }

    public void loadLocation(long progress) {
        // Other progress values leave the flag alone, so a true set by an earlier 0 call is still
        // reported.
        if (0 == progress) {
            requested = true;
        }
        long orderId = getParams().getOrderDetailBean().getOrderId();
        RequestFactory.request(OrderApi.getOrderLocation(orderId))
                .subscribe(new BaseObserver<OrderLocationBean>() {
                    @Override
                    public void onSuccess(OrderLocationBean bean) {
                        // postValue lets the result arrive on any thread. The flag is read when
                        // the result comes in, not when the request was sent.
                        getLocation().postValue(new OrderLocationModel(bean, requested));
                        requested = false;
                    }
                });
    }

    public void loadProgress() {
        long orderId = getParams().getOrderDetailBean().getOrderId();
        OrderCommonRequestParams requestParams = new OrderCommonRequestParams(orderId);
        getTriggerHelper().request(OrderApi.getOrderProgress(requestParams))
                .subscribe(new BaseSubscriber<OrderProgressListBean>(this) {
                    @Override
                    public void onLogicError(OrderProgressListBean bean) {
                        postResult(new ToastAction(bean.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(OrderProgressListBean bean) {
                        // Unlike postValue, setValue is only allowed on the main thread.
                        getProgressList().setValue(bean);
                    }
                });
    }
}
