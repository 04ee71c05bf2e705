/*
 * Shows the user's coupons in a bottom sheet that pages through results from
 * CouponHistoryViewModel. onInitData sizes and styles the dialog window. onRestoreState builds the
 * list adapter with tap-to-expand rows, and onSaveState wires the close button and the load-more
 * gesture. onShow subscribes showCoupons to the view model's list LiveData and asks for the first
 * page. Each page that arrives either replaces or extends the list and updates the refresh layout,
 * so the adapter from onRestoreState must exist before any page is delivered.
 */
package com.ixrotix.panda.market.ui.account.coupon.valid.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.account.coupon.entity.model.CouponModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.CommonDialogFragment;
import app.ui.dialog.ProgressDelegate;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.util.ViewUtils;
import coupon.exchange.CouponExchangeAdapter;
import coupon.exchange.history.CouponHistoryViewModel;
import coupon.util.CouponUtils;
import app.shop.lib.market.widget.refresh.RefreshHelper;

public class ValidCouponDialogFragment extends CommonDialogFragment<BaseViewParams, CouponHistoryViewModel> {
    @BindView(R.id.srl_coupon)
    public SmartRefreshLayout srlCoupon;
    @BindView(R.id.rv_coupon)
    public RecyclerView rvCoupon;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.pb_loading)
    public ProgressBar pbLoading;

    /**
     * Created in onRestoreState and shared by the row click listener and showCoupons; only a page
     * numbered 1 replaces its contents, every other page is appended.
     */
    public CouponExchangeAdapter couponAdapter;

    @Override
    public Class<CouponHistoryViewModel> getViewModelClass() {
        return CouponHistoryViewModel.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // With no window, styling is skipped and the dialog keeps its default size, position and
        // background.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        // The animation and the dim amount are both written into the window attributes and are
        // applied together by setAttributes below.
        window.getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.6f;
        window.setAttributes(layoutParams);
        // Full screen width and a fixed height of 480dp, converted to pixels for the current
        // screen density.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext2(), 480.0f));
        window.setBackgroundDrawableResource(R.drawable.bg_radius_top_32);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        couponAdapter = new CouponExchangeAdapter();
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext2()));
        rvCoupon.setAdapter(couponAdapter);
        // The empty view is registered now but kept off, so no empty placeholder shows before the
        // first page arrives; showCoupons turns it on.
        couponAdapter.setEmptyView(R.layout.item_empty_no_coupon);
        couponAdapter.setUseEmpty(false);
        // 添加点击事件监听
        couponAdapter.addChildClickViewIds(R.id.iv_arrow, R.id.tv_expand);
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 获取 ViewHolder
            RecyclerView.ViewHolder holder = rvCoupon.findViewHolderForAdapterPosition(position);
            if (!(holder instanceof BaseViewHolder)) {
                return;
            }
            CouponModel couponBean = couponAdapter.getItem(position);
            // The open flag lives on the model and is flipped, then only this row's views are
            // rebound; the adapter is not told of a change.
            couponBean.setOpen(!couponBean.isOpen());
            CouponUtils.bindExpandState((BaseViewHolder) holder, couponBean);
        });
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        setClickListeners(ivClose);
        // Each load-more gesture asks the view model for the next page, which returns through the
        // same LiveData handled by showCoupons.
        srlCoupon.setOnLoadMoreListener(refreshLayout -> getViewModelInstance().loadNextPage());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dialog_coupon_selection_valid;
    }

    @Override
    public ProgressDelegate getProgressDelegate() {
        // Built around the refresh layout on the first request, then reused by every later call.
        if (statisticsHelper == null) {
            statisticsHelper = new RefreshHelper(getActivity(), srlCoupon);
        }
        return statisticsHelper;
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // Observing comes before refresh so the first page reaches showCoupons; the observer
        // follows this fragment's lifecycle.
        getViewModelInstance().getListLiveData().observe(this, this::showCoupons);
        getViewModelInstance().refresh();
    }

    /**
     * Handles every page, first or later. The footer shows once total <= current * size: with 25
     * records and 10 per page, page 2 gives 25 <= 20 and keeps it hidden, page 3 gives 25 <= 30
     * and shows it.
     */
    public final void showCoupons(CouponBeanList couponBeanList) {
        ViewUtils.hide(pbLoading);
        couponAdapter.setUseEmpty(true);
        // Page 1 means a fresh load, so the list is replaced and the pull-refresh ends; any later
        // page is appended and ends the load-more instead.
        if (couponBeanList.getCurrent() == 1) {
            couponAdapter.setNewInstance(CouponUtils.toCouponModels(couponBeanList.getRecords()));
            srlCoupon.finishRefresh();
        } else {
            couponAdapter.addData(CouponUtils.toCouponModels(couponBeanList.getRecords()));
            srlCoupon.finishLoadMore();
        }
        // 本页没有数据时，标记为全部加载完成
        if (ListUtils.isEmpty(couponBeanList.getRecords())) {
            srlCoupon.finishLoadMoreWithNoMoreData();
        }
        // 已加载完全部数据时显示底部布局
        ViewUtils.setVisible(couponBeanList.getTotal() <= couponBeanList.getCurrent() * couponBeanList.getSize(), couponAdapter.getFooterLayout());
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        ValidCouponDialogFragment.this.onShow(savedInstanceState);
    }

    @Override
    public void onViewClick(View view) {
        // Only the close icon is registered for clicks in onSaveState, so it is the only view
        // handled here.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
