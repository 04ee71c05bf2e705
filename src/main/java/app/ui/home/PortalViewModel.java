/*
 * Loads the user's portal and publishes it through LiveData for the page to observe. loadPortal
 * requests the portal, and if the server answers with portal id 0 and a country other than the
 * stored one, it saves that country and asks again. Otherwise it ends the loading state, stores
 * the country, and stores the portal fields only when the portal is usable. Country code and
 * portal details are written to the shared UserConfig and AddressConfig singletons.
 */
package app.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import cn.jpush.android.api.JPushInterface;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import app.util.StringUtils;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.LoadingAction;
import app.net.subscriber.BaseObserver;
import app.analytics.SensorsTracker;
import app.user.UserConfig;
import app.address.config.AddressConfig;
import app.network.request.RequestLauncher;
import app.util2.AppHelper;
import app.remote.api.SystemApi;
import app.sale.api.HomeRequests;
import app.http.request.RequestFactory;
import home.discount.DiscountLoader;

/**
 * Portal页面的ViewModel
 */
public class PortalViewModel extends LiveDataParamsViewModel<BaseViewParams> {
    /**
     * Holds the latest portal: null after a network failure, the server's data after a logic
     * error, the applied bean after success.
     */
    private MutableLiveData<PortalBean> portalLiveData = new MutableLiveData<>();

    public PortalViewModel(SavedStateHandle handle) {
        super(handle);
    }

    public LiveData<PortalBean> getPortal() {
        return portalLiveData;
    }

    /**
     * Runs only on success, after the country check in loadPortal has passed.
     */
    private void applyPortal(PortalBean portalBean) {
        final UserConfig userConfig = UserConfig.getInstance();
        // 设置Country Code
        userConfig.setCountryCode(portalBean.getCountry());
        // The country code is saved even when the portal is not usable, so a later request uses
        // it.
        userConfig.apply();

        // 有可用Portal
        if (portalBean.isUseable()) {
            // 保存 Portal 信息
            final AddressConfig config = AddressConfig.getInstance();
            config.setPortalId(portalBean.getPortalId());
            config.setPortalName(portalBean.getPortalName());
            config.setCityId(portalBean.getCityId());
            config.setRegionId(portalBean.getRegionId());
            config.setConfineAge(portalBean.getConfineAge());
            config.setAddressText(portalBean.getAddress());
            config.apply();

            // Runs only for a usable portal, after the address config has been applied.
            RequestLauncher.launch(JPushInterface.getRegistrationID(AppHelper.getContext()));
        }

        // Posted in every case, usable or not, so observers must check isUseable themselves;
        // postValue can be called from any thread.
        portalLiveData.postValue(portalBean);
    }

    public void loadPortal() {
        getTriggerHelper().request(HomeRequests.getPortal())
                .subscribe(new BaseObserver<PortalBean>(this) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // 结束Loading
                        postResult(new LoadingAction(false));

                        // Null tells observers the request failed outright, as opposed to a logic
                        // error that still carries data.
                        portalLiveData.postValue(null);
                    }

                    @Override
                    public void onLogicError(PortalBean data) {
                        // 结束Loading
                        postResult(new LoadingAction(false));

                        portalLiveData.postValue(data);
                    }

                    @Override
                    public void onSuccess(PortalBean data) {
                        // Example: stored country A, response with portal id 0 and country B; B is
                        // saved and the portal is requested again, and the second answer with
                        // country B goes on normally. The loading state is left on during the
                        // retry.
                        if (data.getPortalId() == 0 && !StringUtils.isEqual(data.getCountry(), UserConfig.getInstance().getCountryCode())) {
                            // 返回了新的Country：切换神策的URL配置
                            SensorsTracker.getInstance().setServerUrl(data.getCountry());

                            // 更新当前国家，重新获取Portal
                            final UserConfig userConfig = UserConfig.getInstance();
                            userConfig.setCountryCode(data.getCountry());
                            userConfig.apply();
                            // The retry stops once the server returns the stored country or a
                            // portal id other than 0.
                            loadPortal();
                            return;
                        }

                        // 结束Loading
                        postResult(new LoadingAction(false));

                        applyPortal(data);

                        // Runs only after the portal has been applied, not on the retry path or on
                        // errors.
                        DiscountLoader.loadDiscount();
                    }
                });
    }

    /**
     * 已登录时上报神策日志
     */
    public void uploadUserInfoIfLogin() {
        final UserConfig userConfig = UserConfig.getInstance();
        // Without a valid token the method returns before any request is built.
        if (!userConfig.hasValidToken()) {
            // 未登录，什么也不做
            return;
        }

        // The response is ignored; the empty onSuccess exists only because the observer needs one.
        RequestFactory.request(SystemApi.reportSensorsLog()).subscribe(new BaseObserver<DefaultDataBean>() {
            @Override
            public void onSuccess(DefaultDataBean data) {
            }
        });
    }
}
