/*
 * Drives the home screen. loadHome fetches the index and posts the HomeBean, or null on error, to
 * homeData, tracking its subscription in disposables while it runs. loadPortal compares the
 * server's portal and region with AddressConfig. On a mismatch it saves the server values,
 * disposes every tracked request and emits the new portal. parseIndexList turns the index list
 * string into a JSONArray with the currency stamped onto each object.
 */
package home.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.jpush.android.api.JPushInterface;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.other.loading.advert.entity.model.AdvertModel;
import com.ixrotix.panda.market.ui.sale.home.main.entity.HomeBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import io.reactivex.disposables.Disposable;

import app.logger.AppLogger;
import app.util.StringUtils;
import app.base.viewmodel.ParamsViewModel;
import app.net.subscriber.BaseSubscriber;
import app.net.subscriber.BaseObserver;
import app.util2.AppHelper;
import app.barcode.ReportHelper;
import app.api.CouponApi;
import app.sale.api.HomeRequests;
import home.discount.DiscountLoader;
import app.http.callback.LoadingAction;
import app.http.callback.ToastAction;
import app.address.config.AddressConfig;
import app.network.request.RequestLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends ParamsViewModel<BaseViewParams> {
    public MutableLiveData<HomeBean> homeData = new MutableLiveData<>();
    public AdvertModel advertModel;

    /**
     * Only loadHome adds to this list; its doFinally removes the entry, and loadPortal disposes
     * and clears all of them when the site changes.
     */
    public final List<Disposable> disposables = new ArrayList<>();

    public LiveData<HomeBean> getHomeLiveData() {
        return homeData;
    }

    /**
     * Never returns null: an empty index list or a parse error gives an empty array, and the error
     * is logged.
     */
    public JSONArray parseIndexList(HomeBean homeData) {
        JSONArray array = null;
        if (StringUtils.isNotEmpty(homeData.getIndexList())) {
            try {
                array = new JSONArray(homeData.getIndexList());
                appendCurrency(array, homeData.getCurrency());
            } catch (JSONException e) {
                AppLogger.logException("home server json parse error", null, e);
            }
        }
        return array == null ? new JSONArray() : array;
    }

    /**
     * Non-object entries are skipped, and any existing currency key on an object is overwritten.
     */
    public final void appendCurrency(JSONArray array, String currencyStr) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject goods = array.optJSONObject(i);
            if (goods != null) {
                goods.put("currency", currencyStr);
            }
        }
    }

    /**
     * 加载首页数据，完成后关闭加载提示。
     * 无论请求成功与否，都会发布结果（失败时可能为 null）。
     */
    public void loadHome() {
        // A one-element array lets both lambdas share the Disposable, since captured locals must
        // be effectively final.
        final Disposable[] subscription = new Disposable[1];
        getTriggerHelper()
            .request(HomeRequests.getIndex())
            // 记录订阅，以便站点切换时取消
            .doOnSubscribe(d -> {
                subscription[0] = d;
                disposables.add(d);
            })
            // 结束时关闭加载提示
            .doFinally(() -> {
                // doFinally runs on success, error or disposal, so the entry is removed and the
                // loading indicator hidden even when loadPortal cancels the request.
                disposables.remove(subscription[0]);
                postResult(new LoadingAction(false));
            })
            .subscribe(new BaseObserver<HomeBean>(this) {
                @Override
                public void afterNext(boolean isError, HomeBean homeData, Throwable e) {
                    // afterNext runs for both outcomes, so observers receive null after a failed
                    // load; onSuccess is left empty because this already posts the data.
                    HomeViewModel.this.homeData.postValue(homeData);
                }

                @Override
                public void onSuccess(HomeBean homeData) {
                }
            });
    }

    /**
     * A successful claim reloads the home data and shows a toast. afterNext triggers the
     * ReportHelper report with the currency whether or not the claim failed.
     */
    public void addFavorite(long promotionId, String currencyStr) {
        getTriggerHelper()
            .request(CouponApi.receiveRedPacket(promotionId))
            .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                @Override
                public void onSuccess(DefaultDataBean responseData) {
                    loadHome();
                    postResult(new ToastAction(R.string.str_received_success));
                }

                @Override
                public void afterNext(boolean isError, DefaultDataBean t, Throwable r) {
                    postResult(v -> ReportHelper.report(v, currencyStr));
                }
            });
    }

    public LiveData<PortalBean> loadPortal() {
        final MutableLiveData<PortalBean> liveData = new MutableLiveData<>();

        getTriggerHelper().request(HomeRequests.getPortal())
            .subscribe(new BaseObserver<PortalBean>() {
                @Override
                public void onSuccess(PortalBean portal) {
                    // Responses with a zero portal or region id, or marked unusable, are dropped
                    // entirely. This also skips the age sync, push registration and discount
                    // reload below.
                    if (portal.getPortalId() == 0 || portal.getRegionId() == 0 || !portal.isUseable()) {
                        return;
                    }
                    // 如果本地配置与服务器地响应不一致，则以服务器响应为准
                    if (portal.getPortalId() != AddressConfig.getInstance().getPortalId() || portal.getRegionId() != AddressConfig.getInstance().getRegionId()) {
                        AddressConfig config = AddressConfig.getInstance();
                        config.setPortalName(portal.getPortalName());
                        config.setRegionId(portal.getRegionId());
                        config.setPortalId(portal.getPortalId());
                        config.setCityId(portal.getCityId());
                        config.apply();

                        // 取消之前的所有任务
                        disposables.stream().forEach(Disposable::dispose);
                        disposables.clear();
                        liveData.postValue(portal);
                    }

                    // 同步年龄限制
                    AddressConfig config = AddressConfig.getInstance();
                    config.setConfineAge(portal.getConfineAge());
                    config.apply();

                    // Hands the current push registration id to RequestLauncher.
                    RequestLauncher.launch(JPushInterface.getRegistrationID(AppHelper.getContext()));

                    DiscountLoader.loadDiscount();
                }
            });

        return liveData;
    }

    public AdvertModel getAdvertModel() {
        return advertModel;
    }

    public void setAdvertModel(AdvertModel advertModel) {
        this.advertModel = advertModel;
    }
}
