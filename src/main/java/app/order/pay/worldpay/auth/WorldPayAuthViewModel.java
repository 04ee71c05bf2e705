/*
 * Checks whether an order was paid after WorldPay authentication by fetching the order detail for
 * the order id in the screen params. Each call to loadOrderStatus makes a new LiveData, so callers
 * must observe the value returned by that call.
 */
package app.order.pay.worldpay.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.ui.order.details.entity.OrderCommonRequestParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;
import com.ixrotix.panda.market.ui.order.pay.worldpay.entity.WorldPayAuthViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.net.subscriber.BaseSubscriber;
import app.order.api.OrderApi;

/**
 * worldpay认证页面viewModel
 */

public class WorldPayAuthViewModel extends LiveDataParamsViewModel<WorldPayAuthViewParams> {
    public WorldPayAuthViewModel(SavedStateHandle owner) {
        super(owner);
    }

    /**
     * 获取订单状态,验证是否支付成功。
     *
     * @return true 支付成功
     */
    public LiveData<Boolean> loadOrderStatus() {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();

        // The order id comes from the WorldPayAuthViewParams held by the base view model.
        OrderCommonRequestParams params = new OrderCommonRequestParams(getParams().getOrderId());
        getTriggerHelper().request(OrderApi.getOrderDetail(params)).subscribe(new BaseSubscriber<OrderDetailBean>(this) {

            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                // Paid means order status 2, and any other status posts false; postValue is used,
                // which LiveData allows from any thread.
                result.postValue(orderDetailBean.getOrderStatusNew() == 2);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure and a logic error both post false, so the caller cannot tell
                // an unpaid order from a check that failed.
                result.postValue(false);
            }

            @Override
            public void onLogicError(OrderDetailBean orderDetailBean) {
                result.postValue(false);
            }
        });

        return result;
    }

}
