/*
 * Shows one filtered, paged list of orders with pull-to-refresh and load-more. Results arrive
 * through the view model's LiveData and go into an OrderListAdapter. The first page replaces the
 * list and switches the empty view, and later pages are appended. Row taps open order details.
 * Child taps start payment, cancellation or the pickup-code dialog. When the fragment is
 * destroyed, the view model is asked to clear cached data for orders whose status is 1.
 */
package com.ixrotix.panda.market.ui.order.list;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.details.take.barcode.entity.TakeBarcodeViewParams;
import com.ixrotix.panda.market.ui.order.list.adapter.OrderListAdapter;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListBean;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListFragmentViewParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderRecordsBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ListUtils;
import app.fragment.TrackedFragment;
import app.ui.dialog.ProgressDelegate;
import app.base.viewmodel.BaseViewModel;
import app.order.details.viewmodel.PaymentPromptHelper;
import app.order.list.presenter.OrderListPresenter;
import app.order.list.presenter.OrderResultListener;
import app.shop.lib.market.widget.refresh.RefreshHelper;

/**
 * The OrderListFragmentViewParams passed in by OrderListActivity decide which page of tabs this
 * instance serves.
 */
public class OrderListFragment extends TrackedFragment<OrderListFragmentViewParams, OrderListPresenter> {

    @BindView(R.id.cl_empty)
    public ConstraintLayout clEmpty;
    /**
     * Created lazily by getPayDialogHelper; read this field only through that method, since it
     * starts out null.
     */
    public PaymentPromptHelper payDialogHelper;
    public OrderListAdapter orderAdapter;

    @BindView(R.id.rv_order_list)
    public RecyclerView rvOrderList;

    @BindView(R.id.srl_order_list)
    public SmartRefreshLayout srlOrderList;

    // Static access to the fragment's view model.
    public static BaseViewModel getViewModelOf(OrderListFragment fragment) {
        return fragment.getViewModelInstance();
    }

    public final PaymentPromptHelper getPayDialogHelper() {
        // Creates the helper on first use and reuses it for later payment prompts.
        if (this.payDialogHelper == null) {
            this.payDialogHelper = new PaymentPromptHelper();
        }
        return this.payDialogHelper;
    }

    public final void updateEmptyView(boolean isEmpty) {
        // The view model decides whether the empty view or the list is shown, based on isEmpty.
        getViewModelInstance().switchViews(isEmpty, this.clEmpty, this.rvOrderList);
    }

    @Override
    public int getContainerViewResId() {
        return 20034;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_fragment_order_list;
    }

    @Override
    public Class<OrderListPresenter> getViewModelClass() {
        return OrderListPresenter.class;
    }

    @Override
    public ProgressDelegate getProgressDelegate() {
        // Created lazily around the refresh layout, so the refresh layout must already be bound
        // when this first runs.
        if (this.statisticsHelper == null) {
            this.statisticsHelper = new RefreshHelper(getActivity(), this.srlOrderList);
        }
        return this.statisticsHelper;
    }

    @Override
    public void onHide(Bundle bundle) {
        onShow(bundle);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        // The adapter must exist before bindAdapterListeners runs, because that method registers
        // listeners on it.
        this.orderAdapter = new OrderListAdapter();
        this.rvOrderList.setLayoutManager(new LinearLayoutManager(getContext2()));
        this.rvOrderList.setAdapter(this.orderAdapter);
        bindAdapterListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page triggers a refresh, so hidden pages do not load here when the
        // activity resumes.
        if (!isHidden()) {
            this.srlOrderList.autoRefresh();
        }
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Pull-to-refresh reloads through the view model's refresh().
        this.srlOrderList.setOnRefreshListener(refreshLayout -> getViewModelInstance().refresh());
        // Load-more asks the page model for the next page number and loads that page.
        this.srlOrderList.setOnLoadMoreListener(refreshLayout -> getViewModelInstance().loadPage(getViewModelInstance().getPageModel().nextPage()));
    }

    @Override
    public void onShow(Bundle bundle) {
        // Observing with the fragment as lifecycle owner delivers results only while the fragment
        // is active.
        getViewModelInstance().getOrderListLiveData().observe(this, this::onOrderListLoaded);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needs orderAdapter to have been created in onRestoreState. Records with status 1 have
        // their cached data cleared through the view model.
        this.orderAdapter.getData().stream()
                .filter(orderRecordsBean -> orderRecordsBean.getOrderStatusNew() == 1)
                .forEach(orderRecordsBean -> getViewModelInstance().clearOrderCache(orderRecordsBean));
    }

    /**
     * Example: a first page with no records clears the adapter, shows the empty view and stops
     * load-more. A later page with records is appended, and load-more stays open.
     */
    public final void onOrderListLoaded(OrderListBean orderListBean) {
        // A null result is ignored and changes nothing in the list.
        if (orderListBean != null) {
            if (getViewModelInstance().getPageModel().isFirstPage()) {
                this.orderAdapter.setNewInstance(orderListBean.getRecords());
                updateEmptyView(ListUtils.isEmpty(orderListBean.getRecords()));
            } else if (ListUtils.isNotEmpty(orderListBean.getRecords())) {
                this.orderAdapter.addData(orderListBean.getRecords());
            }
            // Any page with an empty record list, first or later, turns off further load-more.
            if (ListUtils.isEmpty(orderListBean.getRecords())) {
                this.srlOrderList.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public final void bindAdapterListeners() {
        // Tapping a row opens the order-detail screen using that row's order id.
        this.orderAdapter.setOnItemClickListener((adapter, view, position) -> getProgressHost()
                .navigateWithParams("/app/ui/order/details/OrderDetailActivity", new OrderDetailViewParams(orderAdapter.getItem(position).getOrderId())));
        // Child clicks are reported only for views registered here, so all three ids must be
        // listed for the listener below to receive them.
        this.orderAdapter.addChildClickViewIds(R.id.tv_pay, R.id.tv_cancel_order, R.id.tv_order_pickup_label);
        // The three ids are different, so at most one branch runs for any click.
        this.orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderRecordsBean item = this.orderAdapter.getItem(position);
            if (view.getId() == R.id.tv_pay) {
                onPayClicked(item.getOrderId());
            }
            if (view.getId() == R.id.tv_cancel_order) {
                showCancelDialog(this.orderAdapter.getItem(position));
            }
            if (view.getId() == R.id.tv_order_pickup_label) {
                // Opens the pickup-code dialog, passing the order's pickup code to it.
                getProgressHost().showFragmentWithParams("/app/ui/order/details/take/barcode/TakeBarcodeDialogFragment", new TakeBarcodeViewParams(this.orderAdapter.getItem(position).getPickupCode()));
            }
        });
        // The adapter's own callback refreshes the whole list through the view model.
        this.orderAdapter.setListener(() -> getViewModelInstance().refresh());
    }

    public final void onPayClicked(final long orderId) {
        // Acts on the order's pay status: 2 or 3 shows the payment prompt dialog, 0 opens the
        // payment screen, and any other value refreshes the list.
        getViewModelInstance().getPayStatus(orderId).observe(this, orderPayStatusBean -> {
            if (orderPayStatusBean.getPayStatus() == 3 || orderPayStatusBean.getPayStatus() == 2) {
                getPayDialogHelper().showPaymentPrompt(orderId, this, getChildFragmentManager());
            } else if (orderPayStatusBean.getPayStatus() == 0) {
                getProgressHost().navigateWithParams("/app/ui/order/pay/payment/PaymentActivity", new PaymentViewParams(orderId));
            } else {
                this.srlOrderList.autoRefresh();
            }
        });
    }

    public final void showCancelDialog(final OrderRecordsBean orderRecordsBean) {
        // Builds a yes/no prompt, and when the dialog is ready shows it in the child fragment
        // manager with an OrderResultListener for this order, which receives the user's choice.
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", new NormalPromptViewParams().setPromptTitle(getString(R.string.order_cancel_prompt_title)).setNegativeBtnText(getString(R.string.text_no)).setPositiveBtnText(getString(R.string.text_yes)),
                dialog -> dialog.showWithCallback(getChildFragmentManager(), new OrderResultListener(this, orderRecordsBean), (short) 1));
    }
}
