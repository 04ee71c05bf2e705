/*
 * Concrete web page screen whose title bar holds back, share and shopping-bag buttons, plus a
 * retry button and a cart-count badge. It supplies the layout and, by id, the views that the base
 * class needs. It also ties its toolbar and badge to DefaultWebViewModel. onCreated sets the share
 * and bag icon visibility, onShow loads the page and starts observing the cart count, and
 * onViewClick sends taps to reload, back, the page's share handler or the cart screen.
 */
package com.ixrotix.panda.market.ui.other.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.util.ViewUtils;
import app.webview.viewmodel.DefaultWebViewModel;

public class WebViewActivity extends BaseProtocolWebViewActivity<WebViewViewParams, DefaultWebViewModel> {


    /**
     * Filled in by WebViewActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.flTitleLeft)
    public FrameLayout flTitleLeft;
    @BindView(R.id.btn_click_retry)
    public Button btnClickRetry;
    @BindView(R.id.iv_share)
    public ImageView ivShare;


    @BindView(R.id.iv_shopping_bag)
    public ImageView ivShoppingBag;
    @BindView(R.id.tv_bag_num)
    public TextView tvBagNum;

    @Override
    public Class<DefaultWebViewModel> getViewModelClass() {
        return DefaultWebViewModel.class;
    }

    @Override
    public int getContainerViewResId() {
        return 20002;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    public View getHeaderView() {
        // The view is looked up on every call rather than cached, so this and the other view
        // getters return null if the id is not in the current layout.
        return findViewById(R.id.rl_title);
    }

    @Override
    public View getLoadingView() {
        return findViewById(R.id.iv_loading);
    }

    @Override
    public TextView getTitleView() {
        return ((TextView) findViewById(R.id.webview_title));
    }

    @Override
    public WebView getWebView() {
        return (WebView) findViewById(R.id.webview);
    }

    @Override
    public String getTitle2() {
        return "Webview页";
    }

    @Override
    public void onSaveState(Bundle state) {
        // The four views passed here are the ones that onViewClick handles.
        setClickListeners(btnClickRetry, ivShoppingBag, ivShare, flTitleLeft);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    public final void updateBagCount(int totalCount) {
        // The badge shows only on cart-action pages with at least one item, e.g. 0 hides it, 5
        // shows "5" and 150 shows "99+".
        ViewUtils.setVisible(getViewModelInstance().isShopCartAction() && totalCount > 0, tvBagNum);
        if (totalCount > 0) {
            ViewUtils.setText(tvBagNum, totalCount > 99 ? "99+" : String.valueOf(totalCount));
            // Text and background are set only for a positive count, so a hidden badge keeps its
            // last text.
            tvBagNum.setBackgroundResource(R.drawable.bg_ce2020_ff_radius);
        }
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        super.onShow(savedInstanceState);
        // Every cart count that the view model publishes goes through updateBagCount, scoped to
        // this screen's lifecycle.
        getViewModelInstance().getCartCount().observe(this, this::updateBagCount);
    }

    public final void updateToolbarButtons() {
        ViewUtils.setVisible(getViewModelInstance().isShopCartAction(), this.ivShoppingBag);
        // keepAlive comes from the view model's share-button flag read in onPreCreate.
        ViewUtils.setVisible(this.keepAlive, this.ivShare);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click_retry:
                // Retry hides the header and restarts the loading timer, then loads the URL with
                // common parameters again, as onShow does.
                reloadPage();
                final WebView webView = getWebView();
                final String url = getUrlHelper().appendCommonParams(getParams().getUrl());
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                break;
            case R.id.flTitleLeft:
                onBackPressed();
                break;
            case R.id.iv_share:
                getWebViewHelper().getJsBridge().onShare();
                break;
            case R.id.iv_shopping_bag:
                // Opens the cart screen by its route path through the progress host.
                getProgressHost().navigateTo("/app/ui/account/cart/CartActivity");
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        // Toolbar icon visibility is set only here and is not recomputed later.
        updateToolbarButtons();
    }
}
