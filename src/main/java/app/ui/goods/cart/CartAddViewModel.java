/*
 * Sends one add or remove request for a single goods item and reports the outcome through a new
 * LiveData per call. buildAddCartParams prepares a request for exactly one unit, and
 * requestAddToCart subscribes to it with a non-cancelable progress shown on subscribe and cleared
 * in doFinally. On success the LiveData receives the sta that was passed in, and the cart badge
 * count, the local cart cache and the discount data are reloaded; on a network failure or a server
 * logic error it receives null.
 */
package app.ui.goods.cart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.cart.entity.request.AddCartRequestParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;

import app.base.viewmodel.BaseViewModel;
import app.tracking.AppsFlyerTracker;
import app.tracking.PriceFormatter;
import app.tracking.TrackEvents;
import home.discount.DiscountLoader;
import app.net.subscriber.BaseObserver;
import app.http.callback.LoadingAction;
import app.api.CartApi;

public class CartAddViewModel extends BaseViewModel<BaseViewParams> {

    public LiveData<Integer> requestAddToCart(BaseGoodsBean goodsBean, int sta) {
        AddCartRequestParams params = buildAddCartParams(goodsBean, sta);
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        getTriggerHelper().request(CartApi.addCart(params))
                .doOnSubscribe(disposable -> postResult(baseView -> baseView.getProgressDelegate().showCancelable(false)))
                .doFinally(() -> postResult(new LoadingAction(false)))
                .subscribe(new BaseObserver<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean defaultDataBean) {
                        // Posting sta back, rather than true, lets callers check that the response
                        // matches the direction they asked for: 1 for an add, 0 for a remove.
                        liveData.postValue(sta);

                        GoodsCartHelper.loadCartCountLiveData();
                        GoodsCartHelper.updateLocalCart(goodsBean, sta);
                        DiscountLoader.loadDiscount();

                        String process = PriceFormatter.getDisplayPrice(goodsBean);
                        long skuId = goodsBean.getGoodsSkuId();
                        long cateId = goodsBean.getSecondaryCategoryId();
                        String cateName = goodsBean.getSecondaryCategory();
                        String currency = defaultDataBean.getCurrencyStr();
                        int quantity = params.getGoodsCount();

                        // Only adds are tracked; a remove (sta 0) still refreshes the count, the
                        // cache and the discounts above.
                        if (sta == 1) {
                            AppsFlyerTracker.trackAddToCart(process, skuId, cateId, cateName, currency, quantity);
                            TrackEvents.trackAddCartClick(goodsBean, quantity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A null value is the failure signal; GoodsCartHelper treats any non-null
                        // value as success.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onLogicError(DefaultDataBean defaultDataBean) {
                        liveData.postValue(null);

                        // The server's message is shown only for logic errors; network failures
                        // post null without a message.
                        postResult(view -> view.getProgressDelegate().showMessage(defaultDataBean.getSuperMessage()));
                    }
                });
        return liveData;
    }

    /**
     * @param goodsBean
     * @param sta 1 加购物车  0 移除购物车
     * @return
     */
    public final AddCartRequestParams buildAddCartParams(BaseGoodsBean goodsBean, int sta) {
        AddCartRequestParams requestParams = new AddCartRequestParams();
        // The count is fixed at 1, so each request moves the cart by one unit, and the tracked
        // quantity read from these params is always 1.
        requestParams.setGoodsCount(1);
        requestParams.setGoodsId(goodsBean.getGoodsId());
        requestParams.setGoodsSkuId(goodsBean.getGoodsSkuId());
        // A topic id and source type 1 are sent only when the goods carry a positive topic id; for
        // zero or negative ids both fields keep their defaults.
        if (goodsBean.getSpecialTopicId() > 0){
            requestParams.setSpecialTopicId(goodsBean.getSpecialTopicId());
            requestParams.setSourceType(1);
        }
        requestParams.setIsAdd(sta);
        return requestParams;
    }
}
