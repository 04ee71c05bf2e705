/*
 * Shows one order's details. It reads the order id from its launch parameters and asks
 * OrderDetailViewModel to load that order. When the loaded OrderDetailBean arrives, it picks a
 * self-take, map or normal detail fragment and places it in the container. The load runs again
 * when a result with code 1017 comes back, and the back key goes to the main screen route when the
 * launcher code is 20036 or 20039.
 */
package com.ixrotix.panda.market.ui.order.details;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;
import com.ixrotix.panda.market.ui.order.details.map.entity.MapOrderDetailsViewParams;
import com.ixrotix.panda.market.ui.order.details.normal.entity.NormalOrderDetailsViewParams;
import com.ixrotix.panda.market.ui.order.details.take.entity.SelfTakeOrderDetailsViewParams;

import app.order.details.viewmodel.OrderDetailViewModel;
import app.ui.base.PresenterHooks;

public class OrderDetailActivity extends BaseAnalyticsActivity<OrderDetailViewParams, OrderDetailViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_order_detail;
    }

    /**
     * Lets the layout draw under a transparent status bar. From API 23 it also asks for dark
     * status bar icons.
     */
    @Override
    public void onStart2(Bundle savedInstanceState) {
        //状态栏字体深色 API >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            //API < 23 仅透明沉浸状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The window must draw the system bar backgrounds itself for setStatusBarColor to take
        // effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onViewClick(View v) {
        PresenterHooks.onViewCreated(this, v);
    }

    @Override
    public Class<OrderDetailViewModel> getViewModelClass() {
        return OrderDetailViewModel.class;
    }

    /**
     * The observer is registered before the load starts, so the loaded order reaches
     * showOrderDetail. Each later load, such as the one after a 1017 result, calls it again.
     */
    @Override
    public void onShow(Bundle savedInstanceState) {
        //注册订单详情变更回调
        getViewModelInstance().getOrderDetail().observe(this, this::showOrderDetail);
        //加载 订单详情
        getViewModelInstance().loadOrderDetail(getParams().getOrderId());
    }

    @Override
    public String getTitle2() {
        return "订单详情";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public int getContainerViewResId() {
        return 20031;
    }

    @Override
    public void onBackPressed() {
        //从特定来源页面打开时 点击返回按钮 返回首页
        if (getLauncherViewCode() == 20036 || getLauncherViewCode() == 20039) {
            getProgressHost().navigateTo("/app/app/main/MainActivity");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResultReceived(ActivityResultModel activityResultModel) {
        if (activityResultModel.getResultCode() == 1017) {
            //刷新订单详情界面
            getViewModelInstance().loadOrderDetail(getParams().getOrderId());
        }
    }

    /**
     * Chooses the fragment in a fixed order. Delivery method 2 is checked first, so an order with
     * method 2, status 3 and delivery type 1 still gets the self-take view. Status 3 with type 1
     * under any other method gets the map view. Everything else, such as status 3 with type 2,
     * gets the normal view.
     */
    public final void showOrderDetail(OrderDetailBean orderDetailBean) {
        Fragment fragment;
        if (2 == orderDetailBean.getDeliveryMethod()) {
            //自取
            fragment = getProgressHost().createFragmentWithParams("/app/ui/order/details/take/SelfTakeOrderDetailsFragment", new SelfTakeOrderDetailsViewParams(orderDetailBean));
        } else if (3 == orderDetailBean.getOrderStatusNew() && 1 == orderDetailBean.getDeliveryType()) {
            //地图订单详情
            fragment = getProgressHost().createFragmentWithParams("/app/ui/order/details/map/MapOrderDetailsFragment", new MapOrderDetailsViewParams(orderDetailBean));
        } else {
            //普通订单
            fragment = getProgressHost().createFragmentWithParams("/app/ui/order/details/normal/NormalOrderDetailsFragment", new NormalOrderDetailsViewParams(orderDetailBean));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so a reload swaps the old fragment out instead of stacking
        // a second one. commit applies the change asynchronously.
        transaction.replace(R.id.app_flyt_container_activity_order_detail, fragment);
        transaction.commit();
    }
}
