/*
 * Issues the self-pickup order requests for the order id held in params: pay status, cancellation
 * and progress. Each call goes through triggerHelper.request and handles only the success case in
 * a BaseSubscriber override. Results leave either through LiveData or, after a cancel, through a
 * posted action that reloads the activity's OrderDetailViewModel. params must be set before any
 * method is called.
 */
package app.order.details.take

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.base.BaseView
import app.base.viewmodel.ParamsViewModel
import app.http.callback.ErrorAction
import app.net.subscriber.BaseSubscriber
import app.order.api.OrderApi
import app.order.details.viewmodel.OrderDetailViewModel
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean
import com.ixrotix.panda.market.ui.order.details.entity.OrderCommonRequestParams
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressListBean
import com.ixrotix.panda.market.ui.order.details.take.entity.SelfTakeOrderDetailsViewParams
import com.ixrotix.panda.market.ui.order.list.entity.OrderPayStatusBean

class SelfTakeOrderViewModel : ParamsViewModel<SelfTakeOrderDetailsViewParams>() {
    /**
     * Shared by every loadProgress call and created on first access, so early observers and later
     * responses use the same instance.
     */
    val progressLiveData: MutableLiveData<OrderProgressListBean> by lazy { MutableLiveData() }

    /**
     * Each call makes a new LiveData and starts a new request, so callers must observe the
     * returned object rather than a shared one.
     */
    fun loadPayStatus(): MutableLiveData<OrderPayStatusBean> {
        val orderPayStatusLive: MutableLiveData<OrderPayStatusBean> = MutableLiveData()
        val orderId = params.orderDetailBean.orderId
        triggerHelper.request(OrderApi.getOrderPayStatus(orderId)).subscribe(object : BaseSubscriber<OrderPayStatusBean>(this) {
            override fun onSuccess(orderPayStatusBean: OrderPayStatusBean) {
                orderPayStatusLive.postValue(orderPayStatusBean)
            }
        })
        return orderPayStatusLive
    }

    fun cancelOrder() {
        val orderId = params.orderDetailBean.orderId
        val reqParams = OrderCommonRequestParams(orderId)
        triggerHelper.request(OrderApi.cancelOrder(reqParams)).subscribe(object : BaseSubscriber<DefaultDataBean>(this) {
            override fun onSuccess(defaultDataBean: DefaultDataBean) {
                postResult(object : ErrorAction {
                    override fun handle(view: BaseView<*>) {
                        // 刷新订单详情页的数据
                        val context = view.activityCtx
                        if (context is ViewModelStoreOwner) {
                            // Using the activity as store owner returns its activity-scoped
                            // OrderDetailViewModel, creating one only if absent, so existing
                            // observers of it get the reloaded order. A context that is not a
                            // ViewModelStoreOwner skips the refresh.
                            ViewModelProvider(context).get(OrderDetailViewModel::class.java).loadOrderDetail(orderId)
                        }
                    }
                })
            }
        })
    }

    fun loadProgress() {
        val orderId = params.orderDetailBean.orderId
        triggerHelper.request(OrderApi.getOrderProgress(OrderCommonRequestParams(orderId)))
                .subscribe(object : BaseSubscriber<OrderProgressListBean>(this) {
                    override fun onSuccess(orderProgressListBean: OrderProgressListBean) {
                        // Assigning value goes through setValue, which LiveData accepts only on
                        // the main thread, unlike the postValue used in loadPayStatus.
                        progressLiveData.value = orderProgressListBean
                    }
                })
    }
}
