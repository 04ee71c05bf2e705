/*
 * Shows a web page for choosing a delivery address on a map, built on the protocol WebView base
 * activity with a default view model. When the screen is shown it asks for fine and coarse
 * location permission and then loads the URL from the view params, with common parameters
 * appended, whatever the outcome of that request. Taps on the address search row open the search
 * address screen instead. The toolbar gets a back button and a centered title, and the screen
 * requires a logged-in user.
 */
package com.ixrotix.panda.market.ui.account.address.select;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.ui.other.webview.BaseProtocolWebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.util2.ToolbarHelper;
import app.webview.viewmodel.DefaultWebViewModel;

/**
 * 选择地址地图
 */
public class SelectAddressWebViewActivity extends BaseProtocolWebViewActivity<WebViewViewParams, DefaultWebViewModel> {

    @BindView(R.id.rlAddressSearch)
    public RelativeLayout rlAddressSearch;

    @Override public Class<DefaultWebViewModel> getViewModelClass() {
        return DefaultWebViewModel.class;
    }

    @Override public View getLoadingView() {
        return findViewById2(R.id.loadingView);
    }

    @Override public WebView getWebView() {
        return (WebView) findViewById2(R.id.webView);
    }

    @Override public String getTitle2() {
        return "选择地址地图页";
    }

    /**
     * Registers rlAddressSearch here so that its taps reach onViewClick; without this call the
     * search row does nothing.
     */
    @Override public void onSaveState(Bundle savedState) {
        setClickListeners(rlAddressSearch);
    }

    @Override public void onShow(Bundle showState) {
        loadPageWithLocationPermission();
    }

    public final void loadPageWithLocationPermission() {
        // 无论是否授予定位权限都加载页面
        RxPermissions rxPermissions = new RxPermissions(this);
        // The granted value is ignored, and the error branch repeats the success branch, so the
        // map page loads even when location is denied or the request fails. AutoDispose ends the
        // subscription at ON_DESTROY, so a late result cannot load into a destroyed activity.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    WebView webView = getWebView();
                    String url = getUrlHelper().appendCommonParams(getParams().getUrl());
                    webView.loadUrl(url);
                    // Passes the same URL that was just loaded to the Sensors Data helper, so
                    // analytics sees the same address as the WebView.
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }, throwable -> {
                    WebView webView = getWebView();
                    String url = getUrlHelper().appendCommonParams(getParams().getUrl());
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                });
    }

    @Override public void onCreated(Bundle savedState) {
        super.onCreated(savedState);

        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.choose_delivery_address);
    }

    @Override public void onViewClick(View view) {
        if (view.getId() == R.id.rlAddressSearch) {
            // Opens the search screen by its route path string, not by an Intent built here.
            getProgressHost().navigateTo("/app/ui/account/address/search/SearchAddressActivity");
        }
    }

    @Override public int getContainerViewResId() {
        return 20024;
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_select_address_web_view;
    }

    @Override public boolean isLoginRequired() {
        return true;
    }

}
