/*
 * Shows the signed-in user's payment types in a RecyclerView. onRestoreState creates an empty
 * adapter and sets its click handling. onShow observes the view model's pay type list and then
 * asks it to load, so each result reaches showPayTypes, which swaps in the new list. Tapping an
 * item whose pay type passes PayTypeChecker opens the bank card list route with that item's
 * channel. showPayTypes uses payTypeAdapter, so onRestoreState must run before any data arrives.
 */
package com.ixrotix.panda.market.ui.account.payment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.payment.entity.PayTypeListBean;
import com.ixrotix.panda.market.ui.order.pay.bank.list.entity.BankCardListViewParams;

import app.account.payment.PayTypeChecker;
import app.account.payment.PayTypeViewModel;
import app.account.payment.PaymentAdapter;
import app.ui.base.PresenterHooks;
import app.util2.ToolbarHelper;

/**
 * 我的支付方式管理
 */
public class PaymentManageActivity extends BaseAnalyticsActivity<BaseViewParams, PayTypeViewModel> {


    /**
     * Filled in by PaymentManageActivity_ViewBinding; it is null before binding and after unbind.
     */
    @BindView(R.id.rv_payment)
    public RecyclerView rvPayment;

    /**
     * Null until onRestoreState creates it.
     */
    public PaymentAdapter payTypeAdapter;

    @Override
    public int getContainerViewResId() {
        return 20017;
    }

    @Override
    public String getTitle2() {
        return "\u652f\u4ed8\u65b9\u5f0f\u7ba1\u7406\u9875";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_manage;
    }

    @Override
    public boolean isLoginRequired() {
        // True makes the base class treat this screen as available only after login.
        return true;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // Passing null data gives an empty list until showPayTypes replaces it.
        payTypeAdapter = new PaymentAdapter(null);
        rvPayment.setAdapter(payTypeAdapter);

        // only pay types accepted by the checker open the bank card list
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PayTypeChecker.isValidPayType(this.payTypeAdapter.getItem(position).getPayType())) {
                // The channel of the tapped item is the only value passed on to the bank card
                // list.
                getProgressHost().navigateWithParams("/app/ui/order/pay/bank/list/BankCardListActivity", new BankCardListViewParams(payTypeAdapter.getItem(position).getChannel()));
            }
        });
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        this.getViewModelInstance().getPayTypeList().observe(this, this::showPayTypes);
        this.getViewModelInstance().loadPayTypeList();
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        // The back click and the centred title are set up once, when the activity is created.
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.payment_manage_title);
    }

    @Override
    public void onViewClick(View view) {
        // All view clicks go to the shared PresenterHooks handler.
        PresenterHooks.onViewClick(this, view);
    }

    @Override
    public Class<PayTypeViewModel> getViewModelClass() {
        // Names the view model type that getViewModelInstance returns in onShow.
        return PayTypeViewModel.class;
    }

    public final void showPayTypes(PayTypeListBean data) {
        // setNewInstance replaces the adapter's whole list rather than appending, so each load
        // shows only the latest result.
        this.payTypeAdapter.setNewInstance(data.getPayTypeList());
    }

}
