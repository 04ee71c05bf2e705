/*
 * Loads pages of orders for one order-list tab, and cancels orders or checks pay status on
 * request. Pages flow through loadOrders into orderListLiveData, with null posted on failure so
 * the fragment can show its empty view. The shared pageModel tracks the current page and is reset
 * by refresh. Cancelling an order refreshes the list and drops that order's countdown. Network
 * calls go through getTriggerHelper(), and the base subscribers receive this as owner.
 */
package app.order.list.presenter;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.order.details.entity.OrderCommonRequestParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListBean;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListFragmentViewParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListRequestParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderPayStatusBean;
import com.ixrotix.panda.market.ui.order.list.entity.OrderRecordsBean;
import com.ixrotix.panda.market.ui.other.common.entity.PageModel;
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

import androidx.lifecycle.MutableLiveData;

import app.countdown.CountdownManager;
import app.util.ViewUtils;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;
import app.base.viewmodel.ParamsViewModel;
import app.order.api.OrderApi;

public class OrderListPresenter extends ParamsViewModel<OrderListFragmentViewParams> {

    /**
     * Created lazily by getOrderListLiveData, so read it through that getter because the field may
     * still be null.
     */
    public MutableLiveData<OrderListBean> orderListLiveData;
    public PageModel pageModel;

    public MutableLiveData<OrderListBean> getOrderListLiveData() {
        if (null == orderListLiveData) {
            orderListLiveData = new MutableLiveData<>();
        }
        return orderListLiveData;
    }

    /**
     * Each call returns a fresh LiveData, and only onSuccess posts a value into it.
     */
    public LiveData<OrderPayStatusBean> getPayStatus(long orderId) {
        MutableLiveData<OrderPayStatusBean> liveData = new MutableLiveData<>();
        getTriggerHelper().request(OrderApi.getOrderPayStatus(orderId))
                .subscribe(new BaseSubscriber<OrderPayStatusBean>(this) {
                    @Override
                    public void onSuccess(OrderPayStatusBean data) {
                        liveData.postValue(data);
                    }
                });
        return liveData;
    }

    public PageModel getPageModel() {
        if (null == pageModel) {
            pageModel = new PageModel();
        }
        return pageModel;
    }

    /**
     * Resets the page model first so that loadPage reads the page value set by reset, then reloads
     * that page.
     */
    public void refresh() {
        getPageModel().reset();
        loadPage(getPageModel().getPage());
    }

    public void clearOrderCache(OrderRecordsBean bean) {
        // Removes the countdown kept for this order number, if one exists.
        if (CountdownManager.getInstance().contains(bean.getOrderSn())) {
            CountdownManager.getInstance().remove(bean.getOrderSn());
        }
    }

    /**
     * Only on success is the list refreshed and the countdown removed. The refresh runs first, so
     * the list reload starts before the countdown is cleared.
     */
    public void cancelOrder(OrderRecordsBean bean) {
        OrderCommonRequestParams requestParams = new OrderCommonRequestParams(bean.getOrderId());
        getTriggerHelper().request(OrderApi.cancelOrder(requestParams))
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean data) {
                        refresh();
                        clearOrderCache(bean);
                    }
                });
    }

    /**
     * Maps each outcome onto orderListLiveData: the data on success, and null on failure or logic
     * error.
     */
    public void loadOrders(Integer status, PageRequestParams page) {
        OrderListRequestParams params = new OrderListRequestParams();
        params.setType(status);
        params.setPage(page);
        getTriggerHelper().request(OrderApi.getOrderList(params))
                .subscribe(new BaseObserver<OrderListBean>(this) {
                    @Override
                    public void onFailure(Throwable e) {
                        // Null signals failure, so observers must handle a null list.
                        getOrderListLiveData().postValue(null);
                    }

                    @Override
                    public void onLogicError(OrderListBean data) {
                        // A logic error shows the server's message as a toast before the null is
                        // posted.
                        postResult(new ToastAction(data.getSuperMessage()));
                        getOrderListLiveData().postValue(null);
                    }

                    @Override
                    public void afterNext(boolean isError, OrderListBean o, Throwable throwable) {
                        // Ignores isError, so the progress indicator is hidden whether the call
                        // succeeded or failed.
                        postResult(view -> view.getProgressDelegate().hide());
                    }

                    @Override
                    public void onSuccess(OrderListBean data) {
                        // The page model follows the page number the server reports, not the one
                        // that was requested.
                        getPageModel().setPage(data.getCurrent());
                        getOrderListLiveData().postValue(data);
                    }
                });
    }

    public void loadPage(int page) {
        // The order type comes from the view params, so getParams() must be set before any page is
        // loaded.
        loadOrders(getParams().getOrderType(), new PageRequestParams(page));
    }

    /**
     * Toggles the content and empty views as a pair, so exactly one of them is visible.
     */
    public void switchViews(boolean showContent, View contentView, View emptyView) {
        if (showContent) {
            ViewUtils.show(contentView);
            ViewUtils.hide(emptyView);
        } else {
            ViewUtils.hide(contentView);
            ViewUtils.show(emptyView);
        }
    }

}
