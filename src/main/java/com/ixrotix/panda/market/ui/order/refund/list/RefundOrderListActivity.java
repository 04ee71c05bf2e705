/*
 * Shows the signed-in user's refund orders as a paged list inside a pull-to-refresh layout, and
 * opens a detail screen when a row is tapped. onRestoreState builds the adapter, and onSaveState
 * connects pull-to-refresh to the view model's refresh() and load-more to loadPage with the page
 * after the current one. onShow registers showOrderList as the receiver of the view model's list
 * results and starts a refresh. The view model's page model is state shared by every step: it
 * decides whether an arriving page replaces or extends the adapter's rows.
 */
package com.ixrotix.panda.market.ui.order.refund.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundOrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ListUtils;
import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import app.ui.dialog.ProgressDelegate;
import app.order.refund.list.RefundListViewModel;
import app.order.refund.list.adapter.RefundOrderAdapter;
import app.shop.lib.market.widget.refresh.RefreshHelper;

public class RefundOrderListActivity extends BaseAnalyticsActivity<BaseViewParams, RefundListViewModel> {
    @BindView(R.id.rv_refund_order_list)
    public RecyclerView rvRefundOrderList;
    @BindView(R.id.srl_refund_order_list)
    public SmartRefreshLayout srlRefundOrderList;
    /**
     * Created in onRestoreState; showOrderList and the row click listener both use it, so they
     * only work once that method has run.
     */
    public RefundOrderAdapter orderAdapter;

    @Override
    public Class<RefundListViewModel> getViewModelClass() {
        return RefundListViewModel.class;
    }

    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        // A result returned to this screen triggers a refresh, which goes through the refresh
        // listener and so reloads the list through the view model.
        srlRefundOrderList.autoRefresh();
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        orderAdapter = new RefundOrderAdapter();
        rvRefundOrderList.setLayoutManager(new LinearLayoutManager(getContext2()));
        rvRefundOrderList.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(R.layout.panda_purchase_view_order_new_empty);
        // The empty layout stays off until showOrderList receives a response, so it does not
        // appear while the first page is still loading.
        orderAdapter.setUseEmpty(false);
        // The tapped row's specialOrderId is the only value passed to the detail screen.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> getProgressHost().navigateWithParams("/app/ui/order/refund/details/RefundOrderDetailActivity", new RefundOrderDetailViewParams(orderAdapter.getItem(position).getSpecialOrderId())));
    }

    /**
     * Load-more asks for the page after the page model's current one, so that model must track the
     * last loaded page for appends to stay in order.
     */
    @Override
    public void onSaveState(Bundle outState) {
        //刷新
        srlRefundOrderList.setOnRefreshListener(refreshLayout -> getViewModelInstance().refresh());
        //加载更多
        srlRefundOrderList.setOnLoadMoreListener(refreshLayout -> getViewModelInstance().loadPage(getViewModelInstance().getPageModel().nextPage()));
    }


    @Override
    public ProgressDelegate getProgressDelegate() {
        // Lazily builds a RefreshHelper bound to the refresh layout and caches it in
        // progressDelegate, so the layout must already be bound when this is first called.
        return progressDelegate == null ? progressDelegate = new RefreshHelper(this, srlRefundOrderList) : progressDelegate;
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        getViewModelInstance().getRefundOrderList().observe(this, this::showOrderList);
        // autoRefresh fires the refresh listener, so the first load goes through the view model's
        // refresh() once that listener is set.
        srlRefundOrderList.autoRefresh();
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        onShow(savedInstanceState);
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.refund_title);
    }

    @Override
    public int getContainerViewResId() {
        return 20033;
    }

    /**
     * Replaces the rows on the first page and appends on later ones. For example, page 1 with 10
     * records replaces the list, page 2 with 10 appends them to give 20, and page 3 with no
     * records keeps the 20 rows and stops further load-more. An empty first page clears the list
     * and also stops load-more. A null bean only turns on the empty view.
     */
    public final void showOrderList(RefundOrderListBean listBean) {
        // Any response, even a null one, counts as loaded, so the empty layout may show from here
        // on.
        orderAdapter.setUseEmpty(true);
        if (listBean != null) {
            if (getViewModelInstance().getPageModel().isFirstPage()) {
                orderAdapter.setNewInstance(listBean.getRecords());
            } else if (ListUtils.isNotEmpty(listBean.getRecords())) {
                orderAdapter.addData(listBean.getRecords());
            }
            //没有更多数据了
            if (ListUtils.isEmpty(listBean.getRecords())) {
                srlRefundOrderList.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onViewClick(View layoutView) {
        PresenterHooks.onViewCreated(this, layoutView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.panda_purchase_ac_order_list;
    }

    @Override
    public boolean isLoginRequired() {
        // The screen can only be opened by a signed-in user.
        return true;
    }

    @Override
    public String getTitle2() {
        return "售后/退款列表";
    }
}
