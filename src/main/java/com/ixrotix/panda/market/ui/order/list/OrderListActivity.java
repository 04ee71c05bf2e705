/*
 * Shows the user's orders as four tabbed pages, each an order-list fragment for one status filter.
 * After the toolbar is set up, initViewPager builds the pages and links the tabs to the pager.
 * selectTabByOrderType then opens the tab that matches the order type in the activity's params.
 * The screen requires a logged-in user, and clicks are forwarded to a shared presenter hook.
 */
package com.ixrotix.panda.market.ui.order.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListFragmentViewParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListViewParams;

import app.ui.base.PresenterHooks;
import app.util2.ToolbarHelper;
import app.order.list.presenter.OrderListViewModel;
import app.order.list.adapter.OrderFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The params supply the order type that picks the starting tab.
 */
public class OrderListActivity extends BaseAnalyticsActivity<OrderListViewParams, OrderListViewModel> {
    /**
     * Built in initViewPager and kept so the same four fragments stay attached to the pager.
     */
    public OrderFragmentPagerAdapter pagerAdapter;

    @BindView(R.id.tl_order_list)
    public TabLayout tlOrderList;

    @BindView(R.id.vp_order_list)
    public ViewPager2 vpOrderList;

    /**
     * Fragment i gets filter value i (0 to 3), and the titles in initViewPager are in the same
     * order, so page i lines up with tab i.
     */
    public final List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>(4);
        // Fragments are created by route path through the progress host, with an
        // OrderListFragmentViewParams carrying the page's filter value.
        fragments.add(getProgressHost().createFragmentWithParams("/app/ui/order/list/OrderListFragment", new OrderListFragmentViewParams(0)));
        fragments.add(getProgressHost().createFragmentWithParams("/app/ui/order/list/OrderListFragment", new OrderListFragmentViewParams(1)));
        fragments.add(getProgressHost().createFragmentWithParams("/app/ui/order/list/OrderListFragment", new OrderListFragmentViewParams(2)));
        fragments.add(getProgressHost().createFragmentWithParams("/app/ui/order/list/OrderListFragment", new OrderListFragmentViewParams(3)));
        return fragments;
    }

    public final void initViewPager() {
        // Captured by the tab lambda below; its order must match the fragments from
        // buildFragments, or tabs would be labelled with the wrong status.
        final int[] titleResIds = {R.string.order_tab_all, R.string.order_tab_unpaid, R.string.order_tab_shipping, R.string.order_tab_done};
        this.pagerAdapter = new OrderFragmentPagerAdapter(this, buildFragments(), titleResIds);
        // 0 is ViewPager2's horizontal orientation.
        this.vpOrderList.setOrientation(0);
        this.vpOrderList.setAdapter(this.pagerAdapter);
        // A limit of 4 keeps every page built when any page is shown, so switching tabs does not
        // recreate the list fragments.
        this.vpOrderList.setOffscreenPageLimit(4);
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        this.vpOrderList.setUserInputEnabled(false);
        // attach() links the tab strip to the pager and creates one tab per adapter page, taking
        // each label from titleResIds by position.
        new TabLayoutMediator(this.tlOrderList, this.vpOrderList, (tab, position) -> tab.setText(titleResIds[position])).attach();
    }

    /**
     * Maps order type to tab: 1 gives tab 1, 2 gives tab 2, 3 gives tab 3, and any other value,
     * such as 0, falls back to tab 0.
     */
    public final void selectTabByOrderType() {
        // Example: an order type of 3 fails the first two checks and reaches setCurrentItem(3).
        int orderType = getParams().getOrderType();
        if (orderType != 1) {
            if (orderType != 2) {
                if (orderType != 3) {
                    this.vpOrderList.setCurrentItem(0);
                    return;
                } else {
                    this.vpOrderList.setCurrentItem(3);
                    return;
                }
            }
            this.vpOrderList.setCurrentItem(2);
            return;
        }
        this.vpOrderList.setCurrentItem(1);
    }

    @Override
    public int getContainerViewResId() {
        return 20035;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_order_list;
    }

    @Override
    public Class<OrderListViewModel> getViewModelClass() {
        return OrderListViewModel.class;
    }

    @Override
    public boolean isLoginRequired() {
        // Returning true marks this screen as needing a logged-in user before it is shown.
        return true;
    }

    @Override
    public void onCreated(Bundle bundle) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.title_my_orders);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        // The pager is built here, so it exists before onShow selects a tab.
        initViewPager();
    }

    @Override
    public void onShow(Bundle bundle) {
        // Needs the adapter set in initViewPager; without it there are no pages to select.
        selectTabByOrderType();
    }

    @Override
    public String getTitle2() {
        return "订单列表";
    }

    @Override
    public void onViewClick(View view) {
        // Click handling is passed to the shared hook instead of being handled here.
        PresenterHooks.onViewClick(this, view);
    }
}
