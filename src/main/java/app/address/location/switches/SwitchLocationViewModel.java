/*
 * Drives the location-switch screen: it loads the cities in service, turns the current GPS
 * position into an address, searches addresses near a point and switches the portal for a chosen
 * location. Each result goes to its own LiveData, created in the constructor and exposed read-only
 * by the getters. refreshPortal carries a RefreshPortalModel on the request and reads it back in
 * the callbacks. On success it caches city, portal and address in AddressConfig and may clear the
 * signed-in account; on failure it only stores the model's country in UserConfig.
 */
package app.address.location.switches;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import cn.jpush.android.api.JPushInterface;

import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationModel;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceCityBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceCityListBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.RefreshPortalModel;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.SwitchLocationViewParams;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressRequestParams;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressResponseBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.StringUtils;
import app.activity.LiveDataBus;
import app.address.config.AddressConfig;
import app.user.UserConfig;
import app.util2.AppHelper;
import app.http.callback.ToastAction;
import app.net.request.BeanRequest;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.network.request.RequestLauncher;
import app.api.AddressApi;
import app.sale.api.HomeRequests;
import home.discount.DiscountLoader;

import java.util.List;

/**
 * 地址位置切换ViewModel。
 * <p>
 * 管理当前位置、服务城市列表、地址搜索结果和门店切换。
 */
public class SwitchLocationViewModel extends LiveDataParamsViewModel<SwitchLocationViewParams> {
    /**
     * 服务城市列表
     */
    public MutableLiveData<List<InServiceCityBean>> inServiceCitiesLiveData;
    /**
     * 当前位置
     */
    public MutableLiveData<CurrentLocationModel> currentLocationLiveData;
    /**
     * 地址搜索结果
     */
    public MutableLiveData<List<SearchAddressBean>> searchResultsLiveData;
    /**
     * 门店切换结果
     */
    public MutableLiveData<PortalBean> portalLiveData;

    /**
     * 当前纬度(用于刷新定位)
     */
    public String latitude;

    /**
     * 当前经度(用于刷新定位)
     */
    public String longitude;

    /**
     * All four LiveData objects are created here, so the getters do not return null unless the
     * public fields are reassigned.
     */
    public SwitchLocationViewModel(@NonNull SavedStateHandle viewModelStoreOwner) {
        super(viewModelStoreOwner);
        this.inServiceCitiesLiveData = new MutableLiveData<>();
        this.currentLocationLiveData = new MutableLiveData<>();
        this.searchResultsLiveData = new MutableLiveData<>();
        this.portalLiveData = new MutableLiveData<>();
    }

    //region 门店切换

    /**
     * 通过经纬度切换门店地址
     */
    public void refreshPortal(RefreshPortalModel refreshModel) {
        // A null model is ignored, with no request, callback or LiveData update.
        if (refreshModel == null) {
            return;
        }

        // 获取门店请求
        BeanRequest<PortalBean> portalBeanRequest = HomeRequests.getPortalByLocation(refreshModel);

        // 更换门店
        getTriggerHelper().request(portalBeanRequest).subscribe(new BaseSubscriber<PortalBean>(SwitchLocationViewModel.this) {

            @Override
            public void onFailure(Throwable e) {
                // The base subscriber's failure handling runs first, then the model's country is
                // saved.
                super.onFailure(e);
                handleRefreshModel(portalBeanRequest);
            }

            @Override
            public void onSuccess(PortalBean result) {
                // The model is read back from the request; if the request carries none, the whole
                // success path, including the portalLiveData update, is skipped.
                portalBeanRequest.getFlagAs(RefreshPortalModel.class).ifPresent(refreshPortalModel -> {
                    // 保存门店信息
                    saveLocationToCache(refreshPortalModel, result);

                    // 清除用户数据
                    if (refreshPortalModel.isQuitAccount()) {
                        clearAccountData();
                    }

                    // Observers are notified only after the cache is written and, for quit-account
                    // switches, after account data is cleared, so an observer reading
                    // AddressConfig or UserConfig sees the new state.
                    portalLiveData.postValue(result);

                    // 门店更换之后，提交极光推送注册 ID
                    String registrationId = JPushInterface.getRegistrationID(AppHelper.getContext());
                    // The push registration ID is sent again after every successful switch, and
                    // the discount data is reloaded right after.
                    RequestLauncher.launch(registrationId);

                    DiscountLoader.loadDiscount();
                });
            }

            @Override
            public void onLogicError(PortalBean result) {
                // A logic error takes the same country-saving path as a failure, then shows the
                // server's message through the progress delegate.
                handleRefreshModel(portalBeanRequest);
                postResult(viewModel -> viewModel.getProgressDelegate().showMessage(result.getSuperMessage()));
            }
        });
    }

    /**
     * 根据地址编码和经纬度搜索地址。
     *
     * @param suburb    地址编码
     * @param longitude 经度
     * @param latitude  纬度
     */
    public void searchAddress(String suburb, String longitude, String latitude) {
        // 搜索地址请求
        SearchAddressRequestParams searchAddressRequestParams = new SearchAddressRequestParams();
        // The argument order is longitude before latitude, unlike loadCurrentLocation; suburb is
        // sent as the address code.
        searchAddressRequestParams.setAddCode(suburb).setLatitude(latitude).setLongitude(longitude);

        BeanRequest<SearchAddressResponseBean> searchAddressRequestBeanRequest = AddressApi.searchAddress(searchAddressRequestParams);

        // 查询地点
        getTriggerHelper().request(searchAddressRequestBeanRequest).subscribe(new BaseSubscriber<SearchAddressResponseBean>(SwitchLocationViewModel.this) {
            @Override
            public void onSuccess(SearchAddressResponseBean result) {
                // 展示搜索结果
                searchResultsLiveData.postValue(result.getResult());
            }

            @Override
            public void onLogicError(SearchAddressResponseBean result) {
                // 显示错误
                postResult(new ToastAction(result.getSuperMessage()));
            }
        });
    }

    /**
     * 根据请求携带的刷新模型，保存国家
     *
     * @param searchAddressRequestBeanRequest 门店请求
     */
    public final void handleRefreshModel(BeanRequest<?> searchAddressRequestBeanRequest) {
        // Only a non-empty addressCountry is stored; otherwise the saved country stays as it was.
        searchAddressRequestBeanRequest.getFlagAs(RefreshPortalModel.class).ifPresent(refreshPortalModel -> {
            String addCode = refreshPortalModel.getAddressCountry();

            if (StringUtils.isNotEmpty(addCode)) {
                // 保存国家
                UserConfig userConfig = UserConfig.getInstance();
                userConfig.setCountryCode(addCode);
                userConfig.save();
            }
        });
    }

    /**
     * 保存新的门店信息到缓存。
     *
     * @param refreshPortalModel 刷新门店模型
     */
    public final void saveLocationToCache(RefreshPortalModel refreshPortalModel, PortalBean portalBean) {
        // 切换城市，门店，地址 (保存到缓存)
        AddressConfig addressConfig = AddressConfig.getInstance();
        // The city, portal and region IDs come from the server's PortalBean, while the coordinates
        // below come from the request model.
        addressConfig.setCityId(portalBean.getCityId());
        addressConfig.setPortalId(portalBean.getPortalId());
        addressConfig.setPortalName(portalBean.getPortalName());
        addressConfig.setRegionId(portalBean.getRegionId());

        addressConfig.setLongitude(refreshPortalModel.getLongitude());
        addressConfig.setLatitude(refreshPortalModel.getLatitude());

        // 优先使用街道地址，否则使用地址文本
        String addressText = StringUtils.isNotEmpty(refreshPortalModel.getAddressStreet()) ? refreshPortalModel.getAddressStreet() : refreshPortalModel.getAddressText();
        // A non-empty street address is preferred; a model with no street stores its address text
        // instead.
        addressConfig.setAddressText(addressText);
        addressConfig.setConfineAge(portalBean.getConfineAge());

        // 保存地址数据
        String addressBeanString = JsonUtils.toJsonObjectString(refreshPortalModel.getAddressBean());
        // The whole address bean is kept as JSON; AddressTagHelper.clearSelectedAddress later
        // parses this value and blanks it when that address is deleted.
        addressConfig.setAddressBeanJson(addressBeanString);

        // A single save after all the setters, so the fields are persisted together.
        addressConfig.save();
    }
    //endregion

    //region 当前位置(GPS)

    /**
     * 标记"使用当前位置"为刷新中状态
     */
    public void markCurrentLocationRefreshing() {
        // getValue does not see a value still queued by postValue, so a model posted just before
        // can be missed, and a fresh placeholder is created.
        CurrentLocationModel currentLocationModel = currentLocationLiveData.getValue();
        // An existing model is updated in place and posted again, so it keeps its location while
        // the refresh runs; otherwise a placeholder with a null location is posted.
        if (currentLocationModel != null) {
            // 更新状态
            currentLocationModel.setRefreshing(true);

            // 推送更新
            currentLocationLiveData.postValue(currentLocationModel);
        } else {
            currentLocationLiveData.postValue(new CurrentLocationModel(null, true));
        }
    }

    /**
     * 清除地址搜索结果
     */
    public void clearSearchResults() {
        // After this call, observers of getSearchResults receive null, not an empty list.
        searchResultsLiveData.postValue(null);
    }
    //endregion

    /**
     * 清空用户信息
     */
    public final void clearAccountData() {
        UserConfig userConfig = UserConfig.getInstance();
        // The account fields are blanked and saved in one save() call, then the cart count is
        // reset to 0 through LiveDataBus.
        userConfig.setToken("");
        userConfig.setUserName("");
        userConfig.setUserTelPhone("");
        userConfig.setUserProfile("");
        userConfig.save();

        LiveDataBus.get("key_cart_count", Integer.class).postValue(0);
    }

    public LiveData<List<InServiceCityBean>> getInServiceCities() {
        return inServiceCitiesLiveData;
    }

    public LiveData<CurrentLocationModel> getCurrentLocation() {
        return currentLocationLiveData;
    }

    /**
     * 在服务城市列表中查找当前所在城市。
     * <p>
     * 页面参数中 cityId=0 时默认返回列表首项；
     * 否则按页面参数的 cityId 精确匹配，未找到返回 null。
     *
     * @param inServiceCities 服务城市列表
     * @return 匹配的城市，无匹配时返回 null
     */
    public InServiceCityBean findCurrentCity(List<InServiceCityBean> inServiceCities) {
        // A list that ListUtils.isEmpty treats as empty gives null before cityId is checked.
        if (ListUtils.isEmpty(inServiceCities)) {
            return null;
        }

        // cityId=0 默认使用第一个
        if (getParams().getCityId() == 0) {
            return inServiceCities.get(0);
        }

        // 找匹配项
        for (int i = 0; i < ListUtils.size(inServiceCities); i++) {
            if (inServiceCities.get(i).getCityId() == getParams().getCityId()) {
                return inServiceCities.get(i);
            }
        }

        return null;
    }

    public LiveData<PortalBean> getPortal() {
        return portalLiveData;
    }

    public LiveData<List<SearchAddressBean>> getSearchResults() {
        return searchResultsLiveData;
    }

    /**
     * 使用上次的坐标刷新当前位置
     */
    public void refreshCurrentLocation() {
        // Before any call to loadCurrentLocation, both stored coordinates are null, and those
        // nulls are what get passed.
        loadCurrentLocation(latitude, longitude);
    }

    /**
     * 根据经纬度获取当前位置。
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void loadCurrentLocation(String latitude, String longitude) {
        // The coordinates are stored before the request so refreshCurrentLocation can repeat this
        // lookup.
        this.latitude = latitude;
        this.longitude = longitude;

        // doFinally hides the progress indicator once the request ends, whether it succeeded,
        // failed or was disposed.
        getTriggerHelper().request(AddressApi.getCurrentLocation(latitude, longitude)).doFinally(() -> {
            // 隐藏加载动画
            postResult(viewModel -> viewModel.getProgressDelegate().hide());
        }).subscribe(new BaseObserver<CurrentLocationBean>(this) {

            @Override
            public void onFailure(Throwable e) {
                // Every outcome posts a model with refreshing false, which clears the state set by
                // markCurrentLocationRefreshing; failures carry a null location.
                currentLocationLiveData.postValue(new CurrentLocationModel(null, false));
            }

            @Override
            public void onLogicError(CurrentLocationBean result) {
                currentLocationLiveData.postValue(new CurrentLocationModel(null, false));
            }

            @Override
            public void onSuccess(CurrentLocationBean result) {
                currentLocationLiveData.postValue(new CurrentLocationModel(result, false));
            }
        });
    }

    /**
     * 获取服务范围内城市列表
     */
    public void loadInServiceCities() {
        // The city list posted here is what findCurrentCity searches for the entry that matches
        // the page's cityId.
        getTriggerHelper().request(AddressApi.getOpenCityList()).subscribe(new BaseObserver<InServiceCityListBean>(this) {

            @Override
            public void onLogicError(InServiceCityListBean result) {
                // 显示逻辑错误
                postResult(new ToastAction(result.getSuperMessage()));
            }

            @Override
            public void onSuccess(InServiceCityListBean result) {
                // 更新城市列表
                inServiceCitiesLiveData.postValue(result.getCityList());
            }
        });
    }
}
