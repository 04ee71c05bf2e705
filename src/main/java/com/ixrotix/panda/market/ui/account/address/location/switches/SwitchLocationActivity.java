/*
 * Lets a logged-in user pick a location from the device position, the address book or a text
 * search, then switches the home portal to it. Lifecycle hooks create the shared list adapter, set
 * up the search box and register observers. The view model publishes in-service cities, the
 * current location, search results and the resolved portal through LiveData, and this screen
 * reacts to each. Permission and location-service checks run before a single position fix is
 * requested. Every shown failure path still calls loadCurrentLocation with null coordinates. A
 * tapped row becomes a RefreshPortalModel, and the portal observer then goes to the main screen,
 * posts the new portal and closes, or opens the error screen.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.location.request.RequestManagerCache;
import com.ixrotix.panda.android.lib.location.config.RequestManager;
import app.util.KeyboardUtils;
import app.util.ListUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.thread.main.MainThreadPoster;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.activity.trigger.redirection.ActivityRedirectionTrigger;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import app.dialog.callback.ActivityResultListener;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import app.activity.LiveDataBus;
import app.address.config.AddressConfig;
import app.user.UserConfig;
import app.text.SimpleTextWatcher;
import app.util2.ToolbarHelper;
import app.address.tag.AddressTagHelper;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import app.ui.prompt.PromptDialogHelper;
import com.ixrotix.panda.market.ui.account.address.location.error.entity.LocationErrorViewParams;
import app.address.adapter.MultiTypeAdapter;
import app.address.location.switches.LogoutAndSwitchResultListener;
import app.address.location.switches.SwitchLocationViewModel;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationModel;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceCityBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.RefreshPortalModel;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.SwitchLocationViewParams;
import com.ixrotix.panda.market.ui.account.address.modify.entity.AddressModifyViewParams;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;
import app.tracking.RouterHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换region地区页
 */
public class SwitchLocationActivity extends BaseAnalyticsActivity<SwitchLocationViewParams, SwitchLocationViewModel> {

    @BindView(R.id.et_search_address)
    public EditText etSearchAddress;
    @BindView(R.id.rv_address_book)
    public RecyclerView rvAddressBook;
    @BindView(R.id.iv_search_clear)
    public ImageView ivSearchClear;

    /**
     * One adapter serves both the search results and the current-location list. Each show method
     * replaces its whole data set through setNewInstance instead of merging.
     */
    public MultiTypeAdapter addressAdapter;
    /**
     * Set by findCurrentCity once the in-service city list arrives. Until then it is null, and
     * searches pass null for both coordinates.
     */
    public InServiceCityBean inServiceCity;

    @Override
    public int getLayoutResId() {
        return R.layout.address_location_switch_activity;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.text_account_address_switch_location);
        // The right toolbar action opens the address editor with its params built from true, and
        // reports the click to the analytics helper.
        ToolbarHelper.setTitleRight(this, R.string.text_account_address_add, v -> {
            getProgressHost().navigateWithParams("/app/ui/account/address/modify/AddressModifyActivity", new AddressModifyViewParams(true));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Builds the adapter that every show method depends on. Row taps go through onItemClick. The
     * header row's location-modify icon is registered as a child click so that it can rerun the
     * permission chain.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        addressAdapter = new MultiTypeAdapter();
        rvAddressBook.setAdapter(addressAdapter);

        //绑定地址簿头部定位修改点击事件
        addressAdapter.addChildClickViewIds(R.id.iv_location_modify);

        addressAdapter.setOnItemClickListener(this::onItemClick);

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_location_modify:
                    // Re-enters the full chain: permission request, then the location-service
                    // check, then a fresh fix.
                    requestLocationPermission();
                    break;
            }
        });
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        setClickListeners(etSearchAddress, ivSearchClear);

        //设置搜索框事件
        etSearchAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Blank or whitespace-only input clears the field instead of starting a search.
            String text = v.getText().toString().trim();
            if (StringUtils.isEmpty(text)) {
                v.setText(null);
            } else {
                // The search is centred on the current service city's coordinates when that city
                // is known.
                getViewModelInstance().searchAddress(text,
                        inServiceCity == null ? null : inServiceCity.getCityLongitude(),
                        inServiceCity == null ? null : inServiceCity.getCityLatitude());
            }
            KeyboardUtils.hideKeyboard(v);
            // Returning true consumes the editor action, and the keyboard is hidden whether or not
            // a search ran.
            return true;
        });

        //根据文本展示清空按钮
        etSearchAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ViewUtils.setVisible(s.length() != 0, ivSearchClear);
            }
        });

        //列表变高且搜索框为空时展示当前定位列表，列表变矮时展示搜索结果
        rvAddressBook.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A larger bottom than before, with an empty search box, brings back the
            // current-location list. A smaller bottom shows the search results instead. Both
            // updates are posted 100 ms later rather than running inside the layout callback.
            if (oldBottom < bottom && etSearchAddress.length() == 0) {
                MainThreadPoster.getInstance().runDelayed(this::showCurrentLocationList, 100L);
            } else if (oldBottom > bottom) {
                MainThreadPoster.getInstance().runDelayed(this::showAddressBook, 100L);
            }
        });
    }

    /**
     * Observers are registered before the permission request and the city load, so the results
     * those calls produce are caught.
     */
    @Override
    public void onShow(Bundle savedInstanceState) {
        //通过服务城市列表确定当前城市
        getViewModelInstance().getInServiceCities().observe(this, inServiceCities
                -> inServiceCity = getViewModelInstance().findCurrentCity(inServiceCities));

        //当前定位发射时，键盘未展示则展示当前定位列表
        getViewModelInstance().getCurrentLocation().observe(this, model -> {
            // While the keyboard is up a late location result does not overwrite what the user is
            // looking at. The list is rebuilt later by the layout listener or the clear button.
            if (!isKeyboardShown()) {
                showCurrentLocationList();
            }
        });

        //搜索结果非空时展示搜索结果
        getViewModelInstance().getSearchResults().observe(this, searchResults -> {
            // A null or empty result list leaves the current list unchanged.
            if (ListUtils.isNotEmpty(searchResults)) {
                showAddressBook();
            }
        });
        observePortal();

        // Starts the permission request on each show. Its outcome always ends in
        // loadCurrentLocation, with either real or null coordinates.
        requestLocationPermission();

        //支持城市列表
        getViewModelInstance().loadInServiceCities();
    }

    @Override
    public Class<SwitchLocationViewModel> getViewModelClass() {
        return SwitchLocationViewModel.class;
    }

    @Override
    public String getTitle2() {
        return "选择地址页";
    }

    /**
     * Checks request code 1001 first and result code 1010 only when that does not match. The first
     * branch fetches a fix only if the location manager now reports available. The second shows
     * progress and lets the view model refresh the location.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        if (1001 == resultModel.getRequestCode()) {
            //开启定位权限
            if (RequestManagerCache.getRequestManager(this).isAvailable()) {
                fetchCurrentLocation();
            }
        } else if (1010 == resultModel.getResultCode()) {
            //开启定位服务
            getProgressDelegate().show();
            getViewModelInstance().refreshCurrentLocation();
        }
    }

    @Override
    public int getContainerViewResId() {
        return 20020;
    }

    /**
     * A launch view code of 20021 sends any portal result to the main screen, whatever the
     * portal's contents. Otherwise a portal with non-zero portal and region ids is posted on the
     * home-location bus and this screen closes. A zero in either id opens the error screen with
     * the portal's address and turns off the location prompt flag.
     */
    public final void observePortal() {
        getViewModelInstance().getPortal().observe(this, portalBean -> {
            if (getLauncherViewCode() == 20021) {
                ActivityRedirectionTrigger trigger = new ActivityRedirectionTrigger("/app/app/main/MainActivity", new DefaultViewParams());
                getProgressHost().navigateWithTrigger(trigger);
            } else if (portalBean.getPortalId() != 0 && portalBean.getRegionId() != 0) {
                //通知首页切换portal并关闭当前页
                LiveDataBus.get("key_home_location_changed", PortalBean.class).postValue(portalBean);
                getProgressHost().back();
            } else {
                //portal无效时打开定位错误页
                LocationErrorViewParams params = new LocationErrorViewParams(portalBean.getAddress());
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so going back
                // from the error screen does not return here.
                getProgressHost().navigateWithCallback("/app/ui/account/address/location/error/LocationErrorActivity", params,
                        trigger1 -> trigger1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                AddressConfig.getInstance().setShowLocationPrompt(false);
            }
        });
    }

    /**
     * Requests only ACCESS_FINE_LOCATION. The subscription is disposed on ON_DESTROY, so a late
     * answer does not reach a destroyed activity. A denial and a request error both load with null
     * coordinates, so the list still receives a location model.
     */
    public final void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(accessFinePermission -> {
                    if (accessFinePermission) {
                        checkLocationPermission();
                    } else {
                        //未授权时按无定位加载
                        getViewModelInstance().loadCurrentLocation(null, null);
                    }
                }, e -> {
                    //请求失败时按无定位加载
                    getViewModelInstance().loadCurrentLocation(null, null);
                });
    }

    /**
     * Shows progress and marks the view model as refreshing before the request. The shared request
     * manager is switched to a single update with interval 1. A null fix is passed on as two
     * nulls; otherwise the coordinates are passed as strings, longitude first and then latitude.
     */
    @SuppressLint("MissingPermission")
    public final void fetchCurrentLocation() {
        getProgressDelegate().show();
        getViewModelInstance().markCurrentLocationRefreshing();
        RequestManager requestManager = RequestManagerCache.getRequestManager(this);
        requestManager.setSingleUpdate();
        requestManager.setInterval(1);
        requestManager.observeLocation().observe(this, location -> {
            if (location == null) {
                //定位失败时按无经纬度加载
                getViewModelInstance().loadCurrentLocation(null, null);
            } else {
                //更新当前定位
                getViewModelInstance().loadCurrentLocation(String.valueOf(location.getLongitude()),
                        String.valueOf(location.getLatitude()));
            }
        });
    }

    /**
     * Reached only after the permission is granted. If the location service is off, it still loads
     * with null coordinates so the list gets filled, and then prompts the user to open settings.
     */
    @SuppressLint("MissingPermission")
    public final void checkLocationPermission() {
        if (RequestManagerCache.getRequestManager(this).isAvailable()) {
            fetchCurrentLocation();
        } else {
            getViewModelInstance().loadCurrentLocation(null, null);
            //弹窗提示打开定位服务
            openLocationSettings();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                //清空搜索框，执行展示当前定位列表
                etSearchAddress.setText(null);
                getViewModelInstance().clearSearchResults();
                KeyboardUtils.hideKeyboard(v);
                showCurrentLocationList();
                break;
            case R.id.et_search_address:
                // Tapping the search box switches the list to the search results even before any
                // text is typed.
                showAddressBook();
                break;
        }
    }

    /**
     * Worked example: a decor view 2000 px high gives a threshold of 1500. A visible-frame bottom
     * of 1200 counts as the keyboard being shown, while a bottom of 2000 does not.
     */
    public final boolean isKeyboardShown() {
        //可见区域底部高于窗口高度的3/4时视为键盘展示
        int mainInvisibleHeight = getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int keyboardHeight = mainInvisibleHeight * 3 / 4;
        return keyboardHeight > r.bottom;
    }

    /**
     * Copies the results into a new list so the adapter does not share the LiveData's list. Null
     * results empty the adapter.
     */
    public final void showAddressBook() {
        List<SearchAddressBean> searchResults = getViewModelInstance().getSearchResults().getValue();
        if (searchResults == null) {
            addressAdapter.setNewInstance(null);
        } else {
            addressAdapter.setNewInstance(new ArrayList<>(searchResults));
        }
    }

    /**
     * The labelled block exits early at each missing piece. The list is therefore empty, or holds
     * only the location header and model, or holds those plus the address-book header and entries.
     * For example, a model with no bean gives two rows.
     */
    public final void showCurrentLocationList() {
        List<Object> newList = new ArrayList<>();

        dataList:
        {
            CurrentLocationModel currentLocationModel = getViewModelInstance().getCurrentLocation().getValue();
            if (currentLocationModel == null) {
                break dataList;
            }

            //当前地址
            newList.add(getString(R.string.text_account_address_your_location));
            newList.add(currentLocationModel);

            CurrentLocationBean currentLocationBean = currentLocationModel.getCurrentLocationBean();
            if (currentLocationBean == null) {
                break dataList;
            }
            // A null or empty address list also leaves out the address-book header.
            if (!ListUtils.isNotEmpty(currentLocationBean.getAddressList())) {
                break dataList;
            }

            //地址簿
            newList.add(getString(R.string.text_home_address_title));
            newList.addAll(currentLocationBean.getAddressList());
        }
        // Runs even when the block added nothing, which empties the list.
        addressAdapter.setNewInstance(newList);
    }

    /**
     * Addresses that AddressTagHelper rejects for range or country show an error and stop here.
     * The refresh model is given the currently saved country, while the address's own country goes
     * to applyPortal as the target.
     */
    public final void selectSearchAddress(SearchAddressBean model) {
        if (!AddressTagHelper.isLocationAllowed(model.isUsableRange(), model.getAddressCountry())) {
            getProgressDelegate().showMessageRes(R.string.selectLocation_error_prompt);
            return;
        }
        RefreshPortalModel refreshPortalModel = new RefreshPortalModel(model.getLatitude(),
                model.getLongitude(), model.getAddressSpecific());
        refreshPortalModel.setAddressCountry(UserConfig.getInstance().getCountryCode());
        refreshPortalModel.setAddressStreet(model.getAddressStreet());
        applyPortal(model.getAddressCountry(), refreshPortalModel);
    }

    /**
     * Confirmation is asked only when the target country differs from the saved one and a valid
     * token exists. Otherwise the target country is saved before the portal is refreshed. Example:
     * with code A saved and target B while logged in, the prompt appears; with target A, or with
     * no valid token, the country is saved and the portal refreshed directly.
     */
    public final void applyPortal(String targetCountryCode, RefreshPortalModel refreshPortalModel) {
        if (!StringUtils.isEqual(targetCountryCode, UserConfig.getInstance().getCountryCode())
                && UserConfig.getInstance().hasValidToken()) {
            //国家不一致且已登录时需确认切换
            confirmCityChange(targetCountryCode, refreshPortalModel);
        } else {
            //保存国家并刷新portal
            UserConfig userConfig = UserConfig.getInstance();
            userConfig.setCountryCode(targetCountryCode);
            userConfig.save();
            getViewModelInstance().refreshPortal(refreshPortalModel);
        }
    }

    /**
     * A model without a location bean is rejected in the same way as an out-of-range one. The
     * bean's position text becomes the refresh model's address.
     */
    public final void selectCurrentLocation(CurrentLocationModel model) {
        CurrentLocationBean currentLocationBean = model.getCurrentLocationBean();
        if (currentLocationBean == null || !AddressTagHelper.isLocationAllowed(currentLocationBean.isUsableRange(), currentLocationBean.getAddressCountry())) {
            getProgressDelegate().showMessageRes(R.string.selectLocation_error_prompt);
            return;
        }

        RefreshPortalModel refreshPortalModel = new RefreshPortalModel(currentLocationBean.getLatitude(),
                currentLocationBean.getLongitude(), currentLocationBean.getPosition());
        refreshPortalModel.setAddressCountry(UserConfig.getInstance().getCountryCode());
        refreshPortalModel.setAddressStreet(currentLocationBean.getAddressStreet());
        applyPortal(currentLocationBean.getAddressCountry(), refreshPortalModel);
    }

    /**
     * Address-book entries check only the usable range, not the country, and refresh the portal
     * directly without applyPortal. No country is saved and no confirmation is shown, and the
     * whole AddressBean is attached to the refresh model.
     */
    public final void selectAddressBook(AddressBean model) {
        if (!model.isUsableRange()) {
            getProgressDelegate().showMessageRes(R.string.selectLocation_error_prompt);
            return;
        }

        RefreshPortalModel refreshPortalModel = new RefreshPortalModel(model.getLatitude(),
                model.getLongitude(), model.getLocation());
        refreshPortalModel.setAddressBean(model);
        refreshPortalModel.setAddressStreet(model.getAddressStreet());
        getViewModelInstance().refreshPortal(refreshPortalModel);
    }

    /**
     * Rows are dispatched by their runtime type. Header strings, and any other type, fall through
     * with no action.
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        Object item = quickAdapter.getItem(position);
        if (item instanceof CurrentLocationModel) {
            selectCurrentLocation((CurrentLocationModel) item);
        } else if (item instanceof AddressBean) {
            selectAddressBook((AddressBean) item);
        } else if (item instanceof SearchAddressBean) {
            selectSearchAddress((SearchAddressBean) item);
        }
    }

    /**
     * Only result code 102 from the prompt opens the system location settings. Any other result
     * closes the prompt without doing anything.
     */
    public final void openLocationSettings() {
        PromptDialogHelper.showNormalPrompt(this, getSupportFragmentManager(), new ActivityResultListener() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                switch (resultCode) {
                    case 102:
                        //开启定位服务
                        RouterHelper.openLocationSettings(SwitchLocationActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * Shows a yes/cancel prompt and hands the target country and refresh model to
     * LogoutAndSwitchResultListener, which acts on the answer. Nothing is saved or refreshed in
     * this method.
     */
    public final void confirmCityChange(String targetCountryCode, RefreshPortalModel refreshPortalModel) {
        NormalPromptViewParams viewParams = new NormalPromptViewParams();
        viewParams.setPromptContent(getString(R.string.text_user_logout_and_switch_prompt))
                .setPositiveBtnText(getString(R.string.text_index_btn_yes))
                .setNegativeBtnText(getString(R.string.text_confirm_order_prompt_cancel));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, DI -> DI.showWithCallback(
                getSupportFragmentManager(),
                new LogoutAndSwitchResultListener(this, targetCountryCode, refreshPortalModel),
                (short) 1));
    }
}
