/*
 * Backs the SKU picker. loadSkuDetail fetches SKUs for the goods id in the params and posts them
 * to skuResult, and findAvailableSkuIndex picks the entry to preselect. addToCart and
 * subscribeStockNotice send their requests through getTriggerHelper; a success sets addedToCart or
 * noticeSubscribed, which isActionDone reports. A successful or unhandled-type notice subscription
 * ends in loadSkuDetail, so skuResult observers receive the refreshed SKU data.
 */
package app.sale.goods.sku.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.cart.entity.request.AddCartRequestParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsNoticeBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuResponseBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import app.util.ListUtils;
import app.util.StringUtils;
import app.base.viewmodel.ParamsViewModel;
import app.net.subscriber.BaseSubscriber;
import app.net.subscriber.BaseObserver;
import app.tracking.AppsFlyerTracker;
import app.tracking.TrackEvents;
import app.ui.goods.cart.GoodsCartHelper;
import app.api.CartApi;
import app.sale.api.GoodsRequests;
import app.http.callback.ToastAction;
import home.discount.DiscountLoader;

public class SkuViewModel extends ParamsViewModel<SkuViewParams> {

    /**
     * Written only by loadSkuDetail's onSuccess, so it holds the last successful response; logic
     * errors leave it unchanged.
     */
    public MutableLiveData<SkuResponseBean> skuResult = new MutableLiveData<>();

    public boolean addedToCart;
    public boolean noticeSubscribed;

    /**
     * Returns -1 for an empty list. When status is 1 it scans in order and returns the first SKU
     * whose relevant stock is at least 1, e.g. [stock 0, pre-sell with preSellStock 0, stock 3]
     * gives 2. Otherwise it falls back to 0 when arrivalNotice is 1, else -1.
     */
    public int findAvailableSkuIndex(SkuResponseBean skuData) {
        if (ListUtils.isEmpty(skuData.getSku())){
            return -1;
        }
        /*
        商品状态为1时，检查SKU列表中是否有可用商品：
        如果有正常销售的SKU，返回第一个有库存的SKU索引。
        如果有预售状态的SKU，返回第一个有预售库存的SKU索引。
        若都没有但到货提醒开启，返回第一个SKU索引。
         */
        if (skuData.getStatus() == 1) {
            for (int i = 0; i < ListUtils.size(skuData.getSku()); i++) {
                SkuBean sku = skuData.getSku().get(i);
                // Pre-sell SKUs are judged only by preSellStock; their regular stock is ignored.
                if (sku.getPreSellActualStatus() == 1) {
                    if (sku.getPreSellStock() >= 1) {
                        return i;
                    }
                } else {
                    if (sku.getStock() >= 1) {
                        return i;
                    }
                }
            }
        }
        // Reached when status is not 1 or no SKU has stock.
        if (skuData.getArrivalNotice() != 1) {
            return -1;
        }
        /*
        若所有SKU都不可用而到货提醒启用，默认选第一个SKU用于提醒。
         */
        return 0;
    }

    /**
     * Add goods to cart and refresh cart count.
     */
    public LiveData<Boolean> addToCart(GoodsBean goods, int from) {
        // A new LiveData per call lets each caller observe only its own request: true on success,
        // false on a logic error or failure.
        final MutableLiveData<Boolean> resultData = new MutableLiveData<>();
        getTriggerHelper().request(CartApi.addCart(buildAddCartParams(goods, from)))
            .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                @Override
                public void onSuccess(DefaultDataBean dataBean) {
                    addedToCart = true;
                    resultData.postValue(true);
                    GoodsCartHelper.loadCartCountLiveData();
                    // reload dynamic discount
                    DiscountLoader.loadDiscount();
                    // update local cart
                    GoodsCartHelper.updateLocalCart(goods, from);
                    // report AppsFlyer event; a removal (from 0) is no add-to-cart
                    if (from == 1) {
                        // An empty price falls back to the original price for the tracked amount.
                        String amount = StringUtils.isEmpty(goods.getPrice()) ? goods.getOriginalPrice() : goods.getPrice();
                        AppsFlyerTracker.trackAddToCart(amount, goods.getGoodsSkuId(), getParams().getCategoryId(), getParams().getCategoryName(), dataBean.getCurrencyStr(), from);
                        TrackEvents.trackAddCartClick(goods, from);
                    }
                }

                @Override
                public void onLogicError(DefaultDataBean dataBean) {
                    // A logic error shows the server's message before reporting false.
                    postResult(v -> v.getProgressDelegate().showMessage(dataBean.getSuperMessage()));
                    resultData.postValue(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    resultData.postValue(false);
                }
            });
        return resultData;
    }

    /**
     * The goods id comes from the view params while the SKU id comes from the goods; the count is
     * always 1 and isAdd is the caller's from value. A positive special topic id also sends that
     * id with source type 1.
     */
    public final AddCartRequestParams buildAddCartParams(BaseGoodsBean goods, int from) {
        AddCartRequestParams params = new AddCartRequestParams();
        params.setGoodsId(getParams().getGoodsId());
        params.setGoodsSkuId(goods.getGoodsSkuId());
        params.setGoodsCount(1);
        params.setIsAdd(from);

        if (goods.getSpecialTopicId() > 0) {
            params.setSpecialTopicId(goods.getSpecialTopicId());
            params.setSourceType(1);
        }
        return params;
    }

    public MutableLiveData<SkuResponseBean> getSkuLiveData() {
        return skuResult;
    }

    public void loadSkuDetail() {
        getTriggerHelper()
            .request(GoodsRequests.getSku(getParams().getGoodsId()))
            .subscribe(
                new BaseObserver<SkuResponseBean>(this) {
                    @Override
                    public void onLogicError(SkuResponseBean skuData) {
                        postResult(v -> v.getProgressDelegate().showMessage(skuData.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(SkuResponseBean skuData) {
                        skuResult.postValue(skuData);
                    }
                }
            );
    }


    public void subscribeStockNotice(long goodsId) {
        getTriggerHelper()
            .request(GoodsRequests.reserveArrivalNotice(goodsId))
            .subscribe(
                new BaseObserver<GoodsNoticeBean>(SkuViewModel.this) {
                    @Override
                    public void onSuccess(GoodsNoticeBean notice) {
                        // Type 2 shows a toast and still falls through to mark the notice
                        // subscribed and reload. Types 3, 4 and 5 show a toast and return without
                        // that. Any other type goes straight to marking and reloading.
                        switch (notice.getType()) {
                            case 2:
                                postResult(new ToastAction(R.string.sku_notice_type_2));
                                break;
                            case 3:
                                postResult(new ToastAction(R.string.sku_notice_type_3));
                                return;
                            case 4:
                            case 5:
                                postResult(new ToastAction(R.string.sku_notice_type_2));
                                return;
                            default:
                        }

                        noticeSubscribed = true;
                        loadSkuDetail();
                    }
                }
            );
    }

    /**
     * 检查用户本页面是否已经完成过动作，例如加购或者订阅通知
     *
     * @return boolean
     */
    public boolean isActionDone() {
        // The flags are only ever set to true in this class, so once either action succeeds this
        // stays true for the view model's lifetime.
        return addedToCart || noticeSubscribed;
    }
}
