/*
 * Loads product details and handles the arrival-notice request for the goods details screen.
 * loadGoodsDetails adds the saved address id to the request when one can be read, and publishes
 * the result through detailsData, which every call returns; logic errors become toasts.
 * checkGoodsNotice maps the notice response type to a toast, to a toast with back navigation, or
 * to a fresh details load that reuses detailsData.
 */
package app.goods.details.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsRequestParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsNoticeBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.address.config.AddressConfig;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;
import app.sale.api.GoodsRequests;
import app.util.JsonUtils;
import app.webview.viewmodel.BaseWebViewModel;

public class GoodsDetailsViewModel extends BaseWebViewModel<GoodsDetailsViewParams> {

    /**
     * One LiveData shared by every loadGoodsDetails call, so observers registered once also
     * receive the reload triggered by checkGoodsNotice.
     */
    public MutableLiveData<GoodsDetailsBean> detailsData = new MutableLiveData<>();
    /**
     * Null until getStatusData first creates it, so read it through that method.
     */
    public MutableLiveData<Boolean> statusData;

    public GoodsDetailsViewModel(SavedStateHandle savedState) {
        super(savedState);
    }

    public MutableLiveData<Boolean> getStatusData() {
        if (statusData == null) {
            statusData = new MutableLiveData<>();
        }
        return statusData;
    }

    /**
     * Reads the stored address JSON. A null parse result or any parse exception yields 0, which
     * loadGoodsDetails treats as no address, as it does any negative id.
     */
    public final long getSavedAddressId() {
        String providerJson = AddressConfig.getInstance().getAddressBeanJson();

        AddressBean addressBean;
        try {
            addressBean = JsonUtils.parseObject(providerJson, AddressBean.class);
            if (addressBean != null) {
                return addressBean.getAddressId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public LiveData<GoodsDetailsBean> loadGoodsDetails(long goodsId) {
        long addrId = getSavedAddressId();
        GoodsDetailsRequestParams goodsBean;
        if (addrId <= 0) {
            // 获取不到地址 (不传地址id)
            goodsBean = new GoodsDetailsRequestParams(goodsId);
        } else {
            // 设置过地址 (传地址id)
            goodsBean = new GoodsDetailsRequestParams(goodsId, addrId);
        }

        getTriggerHelper()
                .request(GoodsRequests.getGoodsDetails(goodsBean))
                .subscribe(new BaseSubscriber<GoodsDetailsBean>(this) {
                    @Override
                    public void onLogicError(GoodsDetailsBean goodsDetailsBean) {
                        // For a failure reported in the response body, its getSuperMessage text is
                        // shown as a toast and detailsData keeps its previous value.
                        postResult(new ToastAction(goodsDetailsBean.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(GoodsDetailsBean goodsDetailsBean) {
                        // setValue, which LiveData accepts only on the main thread, replaces the
                        // value that every observer of detailsData sees.
                        detailsData.setValue(goodsDetailsBean);
                    }
                });

        return detailsData;
    }

    /**
     * 请求点击到货通知
     *
     * @param goodsId
     */
    public void checkGoodsNotice(Long goodsId) {
        getTriggerHelper().request(GoodsRequests.reserveArrivalNotice(goodsId))
                .subscribe(new BaseObserver<GoodsNoticeBean>(this) {
                    @Override
                    public void onSuccess(GoodsNoticeBean noticeBean) {
                        // Types 2, 4 and 5 all show the goods_details_off_shelves toast and go
                        // back, and type 3 shows goods_details_notice_failed. Any other type
                        // reloads details for the goods id in the view params, not for the goodsId
                        // argument.
                        switch (noticeBean.getType()) {
                            case 2: {
                                postResult(host -> {
                                    host.getProgressDelegate().showToastRes(R.string.goods_details_off_shelves);
                                    host.getProgressHost().back();
                                });
                            }
                            break;
                            case 3: {
                                postResult(new ToastAction(R.string.goods_details_notice_failed));
                            }
                            break;
                            case 4:
                            case 5: {
                                postResult(host -> {
                                    host.getProgressDelegate().showToastRes(R.string.goods_details_off_shelves);
                                    host.getProgressHost().back();
                                });
                            }
                            break;
                            default: {
                                loadGoodsDetails(getParams().getGoodsId());
                            }
                        }
                    }
                });
    }

}
