/*
 * Shows a read-only list of checkout goods on a screen that needs a signed-in user. onCreated
 * wires the toolbar back button and centered title. onRestoreState takes the
 * CheckoutListViewParams handed to the activity and flattens the total count and the goods into
 * one list of rows for a CheckoutListAdapter. rvCheckoutList is assigned by
 * CheckoutListActivity_ViewBinding, so binding must have happened before onRestoreState uses it.
 */
package com.ixrotix.panda.market.ui.order.check.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutListViewParams;

import app.util.ListUtils;
import app.ui.base.PresenterHooks;
import app.util2.ToolbarHelper;
import checkout.list.CheckoutListViewModel;
import checkout.list.adapter.CheckoutListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckoutListActivity extends BaseAnalyticsActivity<CheckoutListViewParams, CheckoutListViewModel> {

    @BindView(R.id.rv_checkout_list)
    public RecyclerView rvCheckoutList;

    @Override
    public Class<CheckoutListViewModel> getViewModelClass() {
        return CheckoutListViewModel.class;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // The total count comes first, followed by the goods
        List<Object> datas = new ArrayList<>();
        // The count is added as a boxed Integer at index 0, so the adapter gets a mixed
        // List<Object> and must tell the count row from goods rows by position or type.
        datas.add(getParams().getTotalCount());
        // When this check fails only the count row is shown; for example a total of 3 with no
        // goods gives a one-item list.
        if (ListUtils.isNotEmpty(getParams().getCheckoutGoodsList())) {
            datas.addAll(getParams().getCheckoutGoodsList());
        }
        // A fresh adapter is built on every call, replacing any adapter set earlier.
        rvCheckoutList.setAdapter(new CheckoutListAdapter(datas));
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.checkout_goods_list_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checkout_list;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onViewClick(View view) {
        PresenterHooks.onViewCreated(this, view);
    }

    @Override
    public String getTitle2() {
        return "商品清单页";
    }

    @Override
    public int getContainerViewResId() {
        return 20026;
    }
}
