/*
 * Shows the payment success screen: the delivery time text from the launch params, a button to
 * view the order, and a countdown started under the key "key_pay_success" for 3500 ms. Each
 * countdown update rewrites the result text, and at zero it opens the order detail route for the
 * same order id. The countdown is removed under that key before the screen is destroyed. The back
 * key and the Done toolbar action both go to the main route instead of back.
 */
package com.ixrotix.panda.market.ui.order.pay.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.pay.result.entity.PayResultViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.countdown.CountdownManager;
import app.util.MathUtils;
import app.order.pay.result.PayResultViewModel;
import app.util2.ToolbarHelper;

/**
 * 支付成功页
 */
public class PayResultActivity
    extends BaseAnalyticsActivity<PayResultViewParams, PayResultViewModel> {

    @BindView(R.id.tvPayResultDeliveryTime)
    public TextView tvPayResultDeliveryTime;
    @BindView(R.id.tvPayResultViewOrder)
    public TextView tvPayResultViewOrder;
    @BindView(R.id.tvPayResult)
    public TextView tvPayResult;

    @Override
    public Class<PayResultViewModel> getViewModelClass() {
        return PayResultViewModel.class;
    }

    @Override
    public void onBeforeDestroy() {
        // Uses the same key that onSaveState starts the countdown with, so the countdown is
        // dropped together with this screen.
        CountdownManager.getInstance().remove("key_pay_success");
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // 设置点击事件
        setClickListeners(tvPayResultViewOrder);

        // Each emitted value is the remaining time; the text shows it divided by 1000 and rounded,
        // so a value that divides to 3.5 shows as 4 and one that divides to 1.4 shows as 1.
        CountdownManager.getInstance().startCountdown("key_pay_success",
            3500L).observe(this, data -> {
            tvPayResult.setText(getString(R.string.pay_success_countdown, (Math.round(MathUtils.divide(data.longValue(), 1000.0, 1)))));
            // Reaching 0 opens the same order detail route as the view-order button, passing the
            // params' order id.
            if (data == 0) {
                // 页面跳转
                getProgressHost().navigateWithParams("/app/ui/order/details/OrderDetailActivity", new OrderDetailViewParams(getParams().getOrderId()));
            }
        });
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // 设置页面信息
        tvPayResultDeliveryTime.setText(getParams().getDeliveryTimeText());
    }

    /**
     * Replaces the default back behaviour without calling super: it navigates to the main route
     * instead of finishing back to the previous screen.
     */
    @Override
    public void onBackPressed() {
        // 页面跳转
        getProgressHost().navigateTo("/app/app/main/MainActivity");
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPayResultViewOrder:
                // 页面跳转
                getProgressHost().navigateWithParams("/app/ui/order/details/OrderDetailActivity", new OrderDetailViewParams(getParams().getOrderId()));
                break;
                default:
        }
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setViewVisibility(this,
            R.id.m_base_iv_title_back, 8);

        // 标题栏设置
        ToolbarHelper.setTitleCenterText(this, R.string.title_pay_result);
        // Done runs the same navigation as the back key, then reports the click to the analytics
        // helper.
        ToolbarHelper.setLeftText(this, R.string.text_done,
            view -> {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
    }

    @Override
    public int getContainerViewResId() {
        return 20036;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public String getTitle2() {
        return "支付成功页";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

}
