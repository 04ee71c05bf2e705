/*
 * Pages through the after-sales order list. refresh resets the shared page model and loads its
 * page, and loadPage builds a request for any page number. loadRefundOrders sends the request,
 * stores the page the server reports, and posts the list. A failed load posts null, so observers
 * must treat null as a failed load, and afterNext hides the progress indicator.
 */
package app.order.refund.list;

import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundOrderListBean;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundOrderListRequestParams;
import com.ixrotix.panda.market.ui.other.common.entity.PageModel;
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseObserver;
import app.order.api.RefundOrderApi;

/**
 * 售后列表viewModel
 */

public class RefundListViewModel extends LiveDataParamsViewModel<BaseViewParams> {
    /**
     * Current page state, created lazily by getPageModel and updated from each successful
     * response.
     */
    public PageModel pageModel;
    public MutableLiveData<RefundOrderListBean> refundOrderList;

    public RefundListViewModel(SavedStateHandle owner) {
        super(owner);
    }

    public PageModel getPageModel() {
        if(pageModel == null){
            pageModel = new PageModel();
        }
        return pageModel;
    }

    public MutableLiveData<RefundOrderListBean> getRefundOrderList() {
        if(refundOrderList == null){
            refundOrderList = new MutableLiveData<>();
        }
        return refundOrderList;
    }

    public void refresh(){
        // The reset comes before getPage, so the page loaded is whatever the reset model reports.
        getPageModel().reset();
        loadPage(getPageModel().getPage());
    }

    public void loadRefundOrders(RefundOrderListRequestParams params){
        getTriggerHelper().request(RefundOrderApi.getRefundOrderList(params)).subscribe(new BaseObserver<RefundOrderListBean>(this) {
            @Override
            public void onLogicError(RefundOrderListBean refundOrderListBean) {
                postResult(new ToastAction(refundOrderListBean.getSuperMessage()));
                // A logic error posts a toast and then a null list.
                getRefundOrderList().postValue(null);
            }

            @Override
            public void onSuccess(RefundOrderListBean refundOrderListBean) {
                // The stored page is the current page reported by the server, not the number that
                // was requested.
                getPageModel().setPage(refundOrderListBean.getCurrent());
                getRefundOrderList().postValue(refundOrderListBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure without a response body posts null, with no toast.
                getRefundOrderList().postValue(null);
            }

            @Override
            public void afterNext(boolean isError, RefundOrderListBean data, Throwable throwable) {
                // Runs after each result, error or not, and hides progress through the view.
                postResult(baseView -> {
                    baseView.getProgressDelegate().hide();
                });
            }
        });
    }

    public void loadPage(int page){
        // The page number is wrapped in paging params and then in the refund list request.
        loadRefundOrders(new RefundOrderListRequestParams(new PageRequestParams(page)));
    }
}
