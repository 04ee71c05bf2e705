/*
 * Hosts the cart as its own screen. It gives the toolbar a back button and a centered cart title,
 * and it places a cart fragment, created by the navigator from a route path, into flCartContent.
 * Clicks go to PresenterHooks, and onHide reuses the same add step as onShow.
 */
package com.ixrotix.panda.market.ui.account.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import app.view.model.ViewParamsViewModel;

/**
 * 购物车
 */
public class CartActivity extends BaseAnalyticsActivity<BaseViewParams, ViewParamsViewModel> {

    @BindView(R.id.flCartContent)
    public FrameLayout flCartContent;

    @Override public Class<ViewParamsViewModel> getViewModelClass() {
        return ViewParamsViewModel.class;
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_cart;
    }

    @Override public String getTitle2() {
        return "购物车";
    }

    /**
     * Every call asks the navigator for a new CartFragment instance for flCartContent.
     */
    @Override public void onShow(Bundle showState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flCartContent, getProgressHost().createFragment("/app/ui/account/cart/CartFragment"));
        // commit() schedules the add instead of running it at once, so the fragment's views exist
        // only after the transaction runs.
        transaction.commit();
    }

    /**
     * Delegates to onShow with the hide state, so a hide callback runs the same add transaction as
     * a show.
     */
    @Override public void onHide(Bundle hideState) {
        onShow(hideState);
    }

    @Override public void onCreated(Bundle savedState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.action_cart);
    }

    @Override public int getContainerViewResId() {
        return 20009;
    }

    @Override public void onViewClick(View view) {
        PresenterHooks.onViewClick(this, view);
    }

}
