/*
 * Routes clicks on home-page Tangram cells by their stringType. Depending on the type, a click
 * opens a deep link, opens goods details, binds the cart badge, goes to login or handles a coupon,
 * and several types also record click tracking. defaultClick first drops fast repeat clicks on the
 * same view through ClickThrottle. onClick handles views clicked without a cell by reading a
 * GoodsBean from the view tag, and passes every other click to SimpleClickSupport. The constructor
 * turns on optimized mode, and the view model is created lazily from the fragment.
 */
package app.sale.home.tracking;

import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.tmall.wireless.tangram.dataparser.concrete.Cell;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import app.activity.ClickThrottle;
import app.analytics.SensorsTracker;
import app.barcode.ReportHelper;
import app.toast.ToastUtils;
import app.user.UserConfig;
import app.util.JsonUtils;
import home.main.HomeViewModel;

import androidx.lifecycle.ViewModelProvider;

/**
 * 首页点击
 */
public class HomeClickSupport extends SimpleClickSupport {
    public HomeFragment fragment;
    public HomeViewModel viewModel;


    public HomeClickSupport(HomeFragment fragment) {
        this.fragment = fragment;
        setOptimizedMode(true);
    }


    public final HomeViewModel getViewModel() {
        if (viewModel == null) {
            // The view model is created once, on first use, scoped to the fragment, and the same
            // instance is reused afterwards.
            viewModel = new ViewModelProvider(fragment).get(HomeViewModel.class);
        }
        return viewModel;
    }

    public final void openGoodsDetails(GoodsBean goodsBean) {
        fragment.getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity", new GoodsDetailsViewParams(goodsBean.getGoodsId(), goodsBean.getGoodsName()));
    }

    public final void handleFlashSaleTitle(BaseCell<?> cellInfo) {
        // When more than zero seconds remain, the deep link opens. At zero or below, e.g. 0, a
        // toast shows and the home page refreshes. The click is tracked in both cases.
        if (cellInfo.optLongParam("seconds") > 0) {
            ReportHelper.report(fragment, cellInfo.optStringParam("deepLink"));
        } else {
            ToastUtils.showToastRes(R.string.mal_10201);
            fragment.refreshHome();
        }
        HomeExposureTracker.trackCellClick(cellInfo);
    }

    public final void handleGoodsClick(View view, BaseCell<?> cellInfo) {
        if (view == null) return;

        // The goods are parsed again from the cell's extras JSON on every click.
        GoodsBean goodsBean = JsonUtils.parseObject(cellInfo.extras.toString(), GoodsBean.class);
        int viewId = view.getId();
        // A click on the cart-number area binds the goods to that badge, and is skipped when
        // parsing gave null. A click on any other view opens goods details.
        if (viewId == R.id.fl_cart_num) {
            if (goodsBean != null) {
                fragment.bindGoodsView(goodsBean, view.findViewById(R.id.tv_cart_num));
            }
        } else {
            openGoodsDetails(goodsBean);
        }
    }

    @Override
    public void defaultClick(View view, BaseCell cellInfo, int type) {
        if (view != null) {
            // 快速点击限制
            if (ClickThrottle.getInstance().isFastClick(view)) return;
        }

        // Types not listed here do nothing.
        switch (cellInfo.stringType) {
            case "cell_normal_topic":
            case "cell_topic":
            case "cell_topic_scrollable":
            case "cell_shortcut":
            case "cell_image":
                String topicCellDeepLink = cellInfo.optStringParam("deepLink");
                ReportHelper.report(fragment, topicCellDeepLink);
                HomeExposureTracker.trackCellClick(cellInfo);
                break;
            case "cell_flash_sale_title":
                handleFlashSaleTitle(cellInfo);
                break;
            case "cell_new_user_title":
                handleLoginRequired(cellInfo);
                SensorsTracker.getInstance().track("home_new_user_module_click", null);
                break;
            case "cell_flash_sale_goods":
            case "cell_new_user_goods":
                handleGoodsClick(view, cellInfo);
                break;
            case "cell_new_user_coupon":
                handleCouponClick(cellInfo, view);
                SensorsTracker.getInstance().track("home_new_user_module_click", null);
                break;
            case "key_cell_footer_goods":
                // The new-user tracking event fires only for subject "new_person". Every footer
                // cell still opens its deep link and records the click.
                if ("new_person".equals(cellInfo.optStringParam("subject"))) {
                    SensorsTracker.getInstance().track("home_new_user_module_click", null);
                }

                String footerCellDeepLink = cellInfo.optStringParam("deepLink");
                ReportHelper.report(fragment, footerCellDeepLink);
                HomeExposureTracker.trackCellClick(cellInfo);
                break;
        }
    }

    public final void handleLoginRequired(BaseCell<?> cellInfo) {
        // A valid token opens the cell's deep link; without one the user is sent to the login
        // screen.
        if (UserConfig.getInstance().hasValidToken()) {
            String newUserTitleDeepLink = cellInfo.optStringParam("deepLink");
            ReportHelper.report(fragment, newUserTitleDeepLink);
        } else {
            fragment.getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
        }
    }

    public final void handleCouponClick(BaseCell<?> cellInfo, View view) {
        if (view.getId() == R.id.tv_coupon_action) {
            // Status 2 opens the deep link directly. Any other status calls addFavorite with the
            // topic id and deep link for logged-in users, and sends logged-out users to login.
            // Clicks elsewhere in the coupon cell behave like the new-user title.
            boolean flag = cellInfo.optIntParam("redPacketSumStatus") == 2;
            if (flag) {
                String newUserCouponDeepLink = cellInfo.optStringParam("deepLink");
                ReportHelper.report(fragment, newUserCouponDeepLink);
            } else {
                if (UserConfig.getInstance().hasValidToken()) {
                    getViewModel().addFavorite(cellInfo.optLongParam("specialTopicId"),
                            cellInfo.optStringParam("deepLink"));
                } else {
                    // 未登录，跳转登录
                    fragment.getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
                }
            }
        } else {
            handleLoginRequired(cellInfo);
        }
    }

    @Override
    public void onClick(View view, Cell cell, int type) {
        if (cell == null) {
            // With no cell, the clicked view's tag must hold the GoodsBean.
            GoodsBean goodsBean = (GoodsBean) view.getTag();
            if (view.getId() == R.id.fl_cart_num) {
                fragment.bindGoodsView(goodsBean, view.findViewById(R.id.tv_cart_num));
            } else {
                openGoodsDetails(goodsBean);
            }
        } else {
            super.onClick(view, cell, type);
        }
    }

}
