/*
 * Shows a refund or exchange order: its status and refund amount, the refund progress, the goods
 * list with price details, and the order and refund numbers with copy buttons. The list and
 * adapter are set up in onRestoreState and the click listeners in onSaveState. onShow, which
 * onHide also calls, observes the view model's detail and asks it to load. Each delivered detail
 * runs bindRefundDetail. Many branches test specialOrderType 2, which takes the exchange strings,
 * the compensation amount and the exchange goods list, and hides the price details.
 */
package com.ixrotix.panda.market.ui.order.refund.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailBean;
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderGoodsBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.ixrotix.panda.market.widget.view.RefundProcessView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.order.refund.detail.RefundDetailViewModel;
import app.order.refund.details.adapter.RefundDetailGoodsAdapter;
import app.tracking.PriceFormatter;
import app.tracking.RouterHelper;
import app.ui.goods.cart.GoodsCartHelper;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util2.AppHelper;
import app.util2.ToolbarHelper;
import app.util3.CommonUtils;

import java.util.ArrayList;

/**
 * 售后/退款详情页面
 */
public class RefundOrderDetailActivity extends BaseAnalyticsActivity<RefundOrderDetailViewParams, RefundDetailViewModel> {

    @BindView(R.id.rpv_refund)
    public RefundProcessView rpvRefund;

    @BindView(R.id.nsv_order_detail)
    public NestedScrollView nsvOrderDetail;

    @BindView(R.id.cl_refund_process)
    public ConstraintLayout clRefundProcess;

    @BindView(R.id.tv_title_center)
    public TextView tvTitleCenter;

    @BindView(R.id.tv_tips_label)
    public TextView tvTipsLabel;

    @BindView(R.id.tv_delivery_fee_label)
    public TextView tvDeliveryFeeLabel;

    @BindView(R.id.tv_pack_price_label)
    public TextView tvPackPriceLabel;

    @BindView(R.id.tv_difference_price_label)
    public TextView tvDifferencePriceLabel;

    @BindView(R.id.rv_goods_list)
    public RecyclerView rvGoodsList;

    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;

    @BindView(R.id.tv_status_desc)
    public TextView tvStatusDesc;

    @BindView(R.id.tv_refund_price_label)
    public TextView tvRefundPriceLabel;

    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;

    @BindView(R.id.tv_delivery_fee)
    public TextView tvDeliveryFee;

    @BindView(R.id.tv_tips)
    public TextView tvTips;

    @BindView(R.id.tv_pack_price)
    public TextView tvPackPrice;

    @BindView(R.id.tv_difference_price)
    public TextView tvDifferencePrice;

    @BindView(R.id.tv_order_sn)
    public TextView tvOrderSn;

    @BindView(R.id.tv_small_order_fee)
    public TextView tvSmallOrderFee;

    @BindView(R.id.tv_refund_sn_label)
    public TextView tvRefundSnLabel;

    @BindView(R.id.tv_refund_sn)
    public TextView tvRefundSn;

    @BindView(R.id.tv_copy_order_sn)
    public TextView tvCopyOrderSn;

    @BindView(R.id.tv_copy_refund_sn)
    public TextView tvCopyRefundSn;

    @BindView(R.id.tv_order_info)
    public TextView tvOrderInfo;

    @BindView(R.id.grp_refund_amount)
    public Group grpRefundAmount;

    @BindView(R.id.grp_refund_price)
    public Group grpRefundPrice;

    /**
     * Created in onRestoreState; bindGoodsInfo replaces its data and currency for each detail.
     */
    public RefundDetailGoodsAdapter adapter;

    /**
     * Set from the latest detail in bindRefundDetail, and placed in front of each price by
     * formatAmount.
     */
    public String currency;

    @Override
    public Class<RefundDetailViewModel> getViewModelClass() {
        return RefundDetailViewModel.class;
    }

    @Override
    public void onInitData(Bundle bundle) {
        // The label text comes from a currency resource id that PriceFormatter supplies.
        tvTipsLabel.setText(PriceFormatter.getCurrencyResId());
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        adapter = new RefundDetailGoodsAdapter();

        // 设置列表
        rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext2()));
        rvGoodsList.setAdapter(adapter);

        // The list holds whatever the detail supplies, so only RefundOrderGoodsBean items open
        // goods details, and only when GoodsCartHelper.isSpecialStatus is false for their goods
        // type.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Object data = adapter.getItem(position);
            if (data instanceof RefundOrderGoodsBean) {
                RefundOrderGoodsBean goods = (RefundOrderGoodsBean) data;
                // 跳转商品详情
                if (!GoodsCartHelper.isSpecialStatus(goods.getGoodsType())) {
                    getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity", new GoodsDetailsViewParams(goods.getGoodsId(), goods.getGoodsName()));
                }
            }
        });
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // 设置点击事件
        setClickListeners(tvCopyOrderSn, tvCopyRefundSn);
    }

    @Override
    public void onShow(Bundle bundle) {
        getViewModelInstance().getRefundDetail().observe(this, this::bindRefundDetail);
        getViewModelInstance().loadRefundDetail();
    }

    @Override
    public void onHide(Bundle bundle) {
        // Hiding runs the same observe-and-load steps as showing.
        onShow(bundle);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_order_sn:
                // Copies whatever the number TextViews currently show, so the copy reflects the
                // last bound detail.
                copyText(tvOrderSn.getText().toString());
                break;
            case R.id.tv_copy_refund_sn:
                copyText(tvRefundSn.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreated(Bundle bundle) {
        // 标题栏设置
        ToolbarHelper.setTitleLeftListener(this, view -> {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ToolbarHelper.setTitleCenterText(this, R.string.title_refund_detail);
        // The help menu item opens the help URL from the app component in a web view titled
        // help_center, and returns true to consume the event.
        ToolbarHelper.setMenuItemListener(this, R.menu.menu_order_help, item -> {
            RouterHelper.openWebViewWithTitle(this, R.string.help_center, AppHelper.getAppComponent().getHelpUrl());
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        });

        // A left padding of 44 dp, converted to pixels by DensityUtils, moves the centred title
        // text to the right.
        tvTitleCenter.setPadding(DensityUtils.dp2px(44.0F), 0, 0, 0);
    }

    @Override
    public int getContainerViewResId() {
        return 20032;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_refund_order_detail;
    }

    @Override
    public String getTitle2() {
        return "售后/退款详情";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    public final String getRefundAmount(RefundOrderDetailBean data) {
        // Type 2 shows the compensation amount; every other type shows the total refund amount.
        return 2 == data.getSpecialOrderType()
            ? data.getCompensationAmount()
            : data.getTotalRefundAmount();
    }

    public final void copyText(String text) {
        // Uses the system clipboard service; the clip is labelled "text", and a toast confirms the
        // copy afterwards.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        getProgressDelegate().showToast(getString(R.string.text_copied));
    }

    public final void bindRefundDetail(RefundOrderDetailBean data) {
        ViewUtils.show(nsvOrderDetail);
        // Currency is stored before the binders run because bindGoodsInfo reads this field through
        // bindPriceDetails and formatAmount; setting it later would format prices with the
        // previous detail's currency, or with null.
        currency = data.getRefundOrderCurrency();
        // 订单状态 退款金额
        bindOrderStatus(data);
        // 进度展示
        bindRefundProgress(data);
        // 商品详情 明细 订单号
        bindGoodsInfo(data);
    }

    public final String formatAmount(String amount) {
        // Empty or missing amounts print as 0: with currency "€", "1.20" gives "€1.20" and an
        // empty amount gives "€0".
        return String.format("%s%s", currency, StringUtils.isNotEmpty(amount) ? amount : "0");
    }

    public final void bindGoodsInfo(RefundOrderDetailBean data) {
        tvOrderInfo.setText(2 == data.getSpecialOrderType()
                ? R.string.exchange_goods_info
                : R.string.refund_goods_info);
        adapter.setCurrency(data.getRefundOrderCurrency());
        // 赋值
        ArrayList goodsInfoList = 2 == data.getSpecialOrderType()
                ? new ArrayList<>(data.getExchangeGoodsInfoList())
                : new ArrayList<>(data.getSpecialOrderGoodsDetails());
        adapter.setNewInstance(goodsInfoList);
        bindPriceDetails(data);
        tvOrderSn.setText(data.getOrderSn());
        tvRefundSnLabel.setText(2 == data.getSpecialOrderType()
                ? R.string.exchange_order_sn_label
                : R.string.refund_order_sn_label);
        tvRefundSn.setText(data.getSpecialOrderSn());
    }

    public final boolean shouldHideRefundProcess(RefundOrderDetailBean data) {
        // Progress is hidden for status 5, or for status 6 when exchangeGoodsType is 1; status 6
        // with any other exchange type still shows it.
        return 5 == data.getSpecialOrderStatus()
            || (6 == data.getSpecialOrderStatus() && 1 == data.getExchangeGoodsType());
    }

    public final boolean shouldShowRefundAmount(RefundOrderDetailBean data) {
        // False only when the type is 2 and exchangeGoodsType is 1; for example, type 2 with
        // exchange type 0 still shows the amount.
        return 2 != data.getSpecialOrderType()
            || 1 != data.getExchangeGoodsType();
    }

    public final void bindPriceDetails(RefundOrderDetailBean data) {
        // Type 2 hides the price group and returns before writing the prices, so those views keep
        // their earlier text.
        ViewUtils.setVisible(2 != data.getSpecialOrderType(), grpRefundPrice);
        if (2 == data.getSpecialOrderType()) {
            return;
        }

        tvDeliveryFee.setText(formatAmount(data.getDeliveryFee()));
        tvTips.setText(formatAmount(data.getTips()));
        tvPackPrice.setText(formatAmount(data.getPackPrice()));
        tvDifferencePrice.setText(formatAmount(data.getDifferencePrice()));
        tvSmallOrderFee.setText(formatAmount(data.getSmallOrderFee()));
    }

    public final void bindRefundProgress(RefundOrderDetailBean data) {
        // Whenever shouldHideRefundProcess is true, the container is hidden and the progress view
        // is left unbound.
        ViewUtils.setVisible(!shouldHideRefundProcess(data), clRefundProcess);
        if (shouldHideRefundProcess(data)) {
            return;
        }

        rpvRefund.bindRefundOrder(data);
    }

    public final void bindOrderStatus(RefundOrderDetailBean data) {
        int status = data.getSpecialOrderStatus();
        // CommonUtils picks the status text resource from the status, the type and the exchange
        // type together.
        String statusText = getString(CommonUtils.getOrderStatusText(status, data.getSpecialOrderType(), data.getExchangeGoodsType()));
        tvOrderStatus.setText(statusText);
        // Status 5 uses the discount highlight colour; every other status uses the order progress
        // text colour.
        tvOrderStatus.setTextColor(getResources().getColor(5 == status ? R.color.color_discount_highlight : R.color.order_progress_text_other));
        tvStatusDesc.setText(data.getShowStatusStr());
        ViewUtils.setVisible(shouldShowRefundAmount(data), grpRefundAmount);
        // When the amount group is hidden, the method returns early and leaves the label and
        // amount text as they were.
        if (!shouldShowRefundAmount(data)) {
            return;
        }

        // 退款金额label
        tvRefundPriceLabel.setText(2 == data.getSpecialOrderType()
                ? R.string.refund_amount_exchange_label
                : R.string.refund_amount_label);

        // 退款金额
        tvTotalPrice.setText(PriceFormatter.buildPriceSpan(getRefundAmount(data), data.getRefundOrderCurrency()));
    }

}
