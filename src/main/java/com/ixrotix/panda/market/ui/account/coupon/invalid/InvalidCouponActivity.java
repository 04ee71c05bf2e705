/*
 * Shows the signed-in user's invalid coupons as a paged, pull-to-refresh list backed by
 * CouponListViewModel. onRestoreState builds the adapter and its empty view. onSaveState starts
 * the first refresh and wires refresh and load-more to the view model. Each page the view model
 * posts arrives in onCouponListChanged, which replaces or appends rows and ends the matching
 * refresh gesture. Tapping a row's bottom bar or more link flips that row's open flag and rebinds
 * its expanded state in place.
 */
package com.ixrotix.panda.market.ui.account.coupon.invalid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.account.coupon.entity.model.CouponModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ListUtils;
import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import app.ui.dialog.ProgressDelegate;
import coupon.list.CouponListAdapter;
import coupon.list.CouponListViewModel;
import coupon.util.CouponUtils;
import app.shop.lib.market.widget.refresh.RefreshHelper;

/**
 * Description: 红包无效页
 */
public class InvalidCouponActivity extends BaseAnalyticsActivity<DefaultViewParams, CouponListViewModel> {

    @BindView(R.id.rvCoupon)
    public RecyclerView rvCoupon;
    @BindView(R.id.srlCoupon)
    public SmartRefreshLayout srlCoupon;

    public CouponListAdapter couponAdapter;

    @Override
    public Class<CouponListViewModel> getViewModelClass() {
        return CouponListViewModel.class;
    }

    // page id used for analytics
    @Override
    public int getContainerViewResId() {
        return 20007;
    }

    @Override
    public String getTitle2() {
        return "无效红包页";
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
        return R.layout.activity_invalid_coupon;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.app_invalid_red_packet);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        getViewModelInstance().getListLiveData().observe(this, this::onCouponListChanged);
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        // Delegates to onShow, so the list observer registration also runs from here.
        onShow(savedInstanceState);
    }

    @Override
    public ProgressDelegate getProgressDelegate() {
        // Created lazily on first use and bound to srlCoupon, so loading shows as the refresh
        // layout's own header; srlCoupon must already be bound when this is first called.
        if (progressDelegate == null) {
            progressDelegate = new RefreshHelper(this, srlCoupon);
        }
        return progressDelegate;
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Shows the refresh header at once; after that, pull-down reloads from the view model and
        // reaching the end asks for the next page.
        srlCoupon.autoRefresh();
        srlCoupon.setOnRefreshListener(refreshLayout -> getViewModelInstance().refresh());
        srlCoupon.setOnLoadMoreListener(refreshLayout -> getViewModelInstance().loadNextPage());
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        couponAdapter = new CouponListAdapter();
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponAdapter);
        initEmptyView();

        couponAdapter.addChildClickViewIds(R.id.rlBottom, R.id.tvMore);
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The holder is looked up by adapter position; when the row is not laid out, the
            // lookup fails and the open flag is not flipped either.
            RecyclerView.ViewHolder viewHolder = rvCoupon.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof BaseViewHolder) {
                CouponModel couponModel = couponAdapter.getItem(position);
                couponModel.setOpen(!couponModel.isOpen());
                CouponUtils.bindExpandState((BaseViewHolder) viewHolder, couponModel);
            }
        });
    }

    public final void initEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_coupon, rvCoupon, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.app_no_invalid_coupons);
        couponAdapter.setEmptyView(emptyView);
        // The empty view stays off until onCouponListChanged receives the first result, so no
        // empty message shows during the initial load.
        couponAdapter.setUseEmpty(false);
    }

    public final void onCouponListChanged(CouponBeanList couponBeanList) {
        couponAdapter.setUseEmpty(true);
        // Page 1 means a fresh load, for example after pull-to-refresh, and replaces all rows; any
        // later page is appended. Each branch ends only the gesture it answers.
        if (couponBeanList.getCurrent() == 1) {
            couponAdapter.setNewInstance(CouponUtils.toCouponModels(couponBeanList.getRecords()));
            srlCoupon.finishRefresh();
        } else {
            couponAdapter.addData(CouponUtils.toCouponModels(couponBeanList.getRecords()));
            srlCoupon.finishLoadMore();
        }
        // An empty page, first or later, marks the end so load-more stops asking; a short but
        // non-empty page does not.
        if (ListUtils.isEmpty(couponBeanList.getRecords())) {
            srlCoupon.finishLoadMoreWithNoMoreData();
        }
    }
}
