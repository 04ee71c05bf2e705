/*
 * Shows the signed-in user's valid coupons in a paged, pull-to-refresh list, with a code-redeem
 * input as the list header and a footer that opens the invalid-coupon page. onRestoreState builds
 * the adapter with the header, the empty view and a hidden footer. onSaveState starts the first
 * refresh and wires refresh, load-more and keyboard hiding. A submitted code goes to the view
 * model's convertCoupon, and its result clears the input and reloads the list. Each page lands in
 * onCouponListChanged, which replaces or appends rows and shows the footer once all pages are
 * loaded.
 */
package com.ixrotix.panda.market.ui.account.coupon.valid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.account.coupon.entity.model.CouponModel;
import com.ixrotix.panda.market.widget.view.CouponConvertInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.util.KeyboardUtils;
import app.util.ListUtils;
import app.util.ViewUtils;
import app.util2.AppHelper;
import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import app.ui.dialog.ProgressDelegate;
import coupon.exchange.CouponExchangeAdapter;
import coupon.exchange.CouponExchangeViewModel;
import coupon.util.CouponUtils;
import app.tracking.RouterHelper;
import app.shop.lib.market.widget.refresh.RefreshHelper;

/**
 * Description: 红包页
 */
public class ValidCouponActivity extends BaseAnalyticsActivity<DefaultViewParams, CouponExchangeViewModel> {

    @BindView(R.id.rvCoupon)
    public RecyclerView rvCoupon;
    @BindView(R.id.srlCoupon)
    public SmartRefreshLayout srlCoupon;

    public CouponExchangeAdapter couponAdapter;

    @Override
    public Class<CouponExchangeViewModel> getViewModelClass() {
        return CouponExchangeViewModel.class;
    }

    // page id used for analytics
    @Override
    public int getContainerViewResId() {
        return 20006;
    }

    @Override
    public String getTitle2() {
        return "红包页";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onViewClick(View view) {
        PresenterHooks.onViewClick(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_valid_coupon;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.app_red_packet);
        // The right toolbar action opens the rules page under the same rules title; its address
        // comes from the app component.
        ToolbarHelper.setTitleRight(this, R.string.app_rules, v -> {
            RouterHelper.openWebViewWithTitle(this, R.string.app_rules, AppHelper.getAppComponent().getCouponRuleUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        getViewModelInstance().getListLiveData().observe(this, this::onCouponListChanged);
        // The result value is not read. Any conversion result clears the code input and reloads the list: when the
        // redeem's loading header is still closing, autoRefresh is refused, and the list loads without it.
        getViewModelInstance().getConvertResultLiveData().observe(this, couponBean -> {
            resetHeaderInput();
            if (!srlCoupon.autoRefresh()) {
                getViewModelInstance().refresh();
            }
        });
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        // Delegates to onShow, so both observer registrations also run from here.
        onShow(savedInstanceState);
    }

    @Override
    public ProgressDelegate getProgressDelegate() {
        // Created lazily and bound to srlCoupon, so loading shows as the refresh layout's header;
        // srlCoupon must already be bound when this is first called.
        if (progressDelegate == null) {
            progressDelegate = new RefreshHelper(this, srlCoupon);
        }
        return progressDelegate;
    }

    @Override
    public void onSaveState(Bundle outState) {
        srlCoupon.autoRefresh();
        srlCoupon.setOnRefreshListener(refreshLayout -> getViewModelInstance().refresh());
        srlCoupon.setOnLoadMoreListener(refreshLayout -> getViewModelInstance().loadNextPage());
        rvCoupon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list, so the redeem
                // input gives it up while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(ValidCouponActivity.this);
                }
            }
        });
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        couponAdapter = new CouponExchangeAdapter();
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponAdapter);
        addHeaderView();
        // The empty view stays off until the first list result turns it on in onCouponListChanged.
        couponAdapter.setEmptyView(R.layout.view_empty_coupon);
        couponAdapter.setUseEmpty(false);
        addFooterView();

        couponAdapter.addChildClickViewIds(R.id.rlBottom, R.id.tvMore);
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // the header view takes the first adapter position
            RecyclerView.ViewHolder viewHolder = rvCoupon.findViewHolderForAdapterPosition(position + 1);
            if (viewHolder instanceof BaseViewHolder) {
                CouponModel couponModel = couponAdapter.getItem(position);
                // The open flag flips only when the row's holder is found, so a row that is not
                // laid out keeps its state.
                couponModel.setOpen(!couponModel.isOpen());
                CouponUtils.bindExpandState((BaseViewHolder) viewHolder, couponModel);
            }
        });
    }

    public final void addHeaderView() {
        // Keeps the redeem input visible even when the list is empty, so a code can be entered
        // with no coupons.
        couponAdapter.setHeaderWithEmptyEnable(true);
        CouponConvertInputLayout inputLayout = new CouponConvertInputLayout(this);
        // Submits the entered code and hides the keyboard; the input is cleared later, only when
        // the conversion result arrives.
        inputLayout.setOnSubmitListener(value -> {
            getViewModelInstance().convertCoupon(value);
            KeyboardUtils.hideKeyboard(ValidCouponActivity.this);
        });
        couponAdapter.addHeaderView(inputLayout);
    }

    public final void resetHeaderInput() {
        LinearLayout layout = couponAdapter.getHeaderLayout();
        // The header layout may be absent or empty, and its first child is cleared only if it is
        // the redeem input that addHeaderView added.
        if (layout != null && layout.getChildCount() != 0) {
            View view = layout.getChildAt(0);
            if (view instanceof CouponConvertInputLayout) {
                ((CouponConvertInputLayout) view).clearInput();
            }
        }
    }

    public final void addFooterView() {
        // Returns without a footer when the adapter has not been created yet; addFooterView relies
        // on onRestoreState having set couponAdapter.
        if (couponAdapter == null) {
            return;
        }
        View footer = LayoutInflater.from(this).inflate(R.layout.view_footer_click, rvCoupon, false);
        // The footer may show together with the empty view, but it starts hidden until
        // onCouponListChanged finds that the last page has loaded.
        couponAdapter.setFooterWithEmptyEnable(true);
        couponAdapter.setFooterView(footer);
        ViewUtils.hide(couponAdapter.getFooterLayout());
        footer.setOnClickListener(view -> {
            // Opens the invalid-coupon page by its route path with default params, and records the
            // click for analytics.
            getProgressHost().navigateWithParams("/app/ui/account/coupon/invalid/InvalidCouponActivity", new DefaultViewParams());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void onCouponListChanged(CouponBeanList couponBeanList) {
        couponAdapter.setUseEmpty(true);
        // Page 1 replaces all rows and ends the refresh; later pages are appended and end the
        // load-more, and an empty page also stops further load-more.
        if (couponBeanList.getCurrent() == 1) {
            couponAdapter.setNewInstance(CouponUtils.toCouponModels(couponBeanList.getRecords()));
            srlCoupon.finishRefresh();
        } else {
            couponAdapter.addData(CouponUtils.toCouponModels(couponBeanList.getRecords()));
            srlCoupon.finishLoadMore();
        }
        if (ListUtils.isEmpty(couponBeanList.getRecords())) {
            srlCoupon.finishLoadMoreWithNoMoreData();
        }
        // the footer is shown once the last page has been loaded
        boolean visible = couponBeanList.getTotal() <= couponBeanList.getCurrent() * couponBeanList.getSize();
        ViewUtils.setVisible(visible, couponAdapter.getFooterLayout());
    }
}
