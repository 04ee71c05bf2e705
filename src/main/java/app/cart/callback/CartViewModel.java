/*
 * Drives a shopping-cart screen: it loads the cart and a paged "often bought" goods list, changes
 * the cart on the server, and publishes results through lazily created LiveData holders. Each
 * change (delete, check toggle, count change, settle) shows a non-cancelable progress dialog,
 * sends one request, and on success or logic error reloads the cart through loadCart, whose
 * afterNext hides the progress. refreshCart zips the cart and the first often-bought page into one
 * mixed list built by mergeCartResults and its append helpers. Those helpers also fill the shared
 * fields cartList, cartItems, the counts and flags that the getters expose.
 */
package app.cart.callback;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.ShortStockGoodsBean;
import com.ixrotix.panda.market.ui.account.cart.entity.model.CartSettleModel;
import com.ixrotix.panda.market.ui.account.cart.entity.request.CartListRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.DeleteCartRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.SettleCartRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.UpdateCheckRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.UpdateGoodsCountRequestParams;
import com.ixrotix.panda.market.ui.other.common.entity.PageModel;
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultBean;

import androidx.lifecycle.MutableLiveData;

import app.util.ListUtils;
import app.base.viewmodel.ParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseObserver;
import app.util2.AppHelper;
import app.tracking.AppsFlyerTracker;
import app.ui.goods.cart.GoodsCartHelper;
import app.api.CartApi;
import app.sale.api.SearchRequests;
import home.discount.DiscountLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

public class CartViewModel extends ParamsViewModel<BaseViewParams> {
    /**
     * Mixed adapter list from refreshCart: cart beans, an Integer invalid count, a Boolean empty
     * marker, a String header and GoodsBean entries.
     */
    public MutableLiveData<List<Object>> listLiveData;
    public MutableLiveData<CartListBean> cartListLiveData;
    public MutableLiveData<CartSettleModel> settleLiveData;
    /**
     * Normal (valid) cart lines from the latest successful load; getCheckedItems filters this
     * list.
     */
    public List<NormalShopCartListBean> cartItems;
    public CartListBean cartList;
    /**
     * Size of the last non-empty invalid list; it keeps its old value when a later load has no
     * invalid items.
     */
    public int invalidCount;
    public int normalCount;
    public PageModel pageModel;
    public List<GoodsBean> goods;
    public MutableLiveData<List<GoodsBean>> goodsLiveData;
    public boolean cartEmpty;
    public boolean allChecked;

    /**
     * The LiveData comes straight from DiscountLoader; the callers in this class ignore the
     * returned value.
     */
    public LiveData<DynamicDiscountBean> getDiscountLiveData() {
        return DiscountLoader.loadDiscount();
    }

    /**
     * Refreshes the cart bean alone; unlike refreshCart it posts to cartListLiveData, not
     * listLiveData, and leaves the often-bought goods untouched.
     */
    public void loadCart() {
        this.getDiscountLiveData();
        GoodsCartHelper.loadCartCountLiveData();

        this.getTriggerHelper().request(CartApi.getCartList())
                .subscribe(new BaseObserver<CartListBean>(this) {
                    @Override
                    public void onSuccess(CartListBean cartListBean) {
                        // Posted before cartItems is set, so an observer reading getCartItems
                        // inside its callback can still see the previous list.
                        getCartListLiveData().postValue(cartListBean);
                        cartItems = cartListBean.getNormalShopCartList();
                        GoodsCartHelper.replaceLocalCart(cartListBean);
                    }

                    @Override
                    public void afterNext(boolean isError, CartListBean cartListBean, Throwable error) {
                        postResult(r -> r.getProgressDelegate().hide());
                        postResult(r -> r.getProgressDelegate().hide());
                    }

                    @Override
                    public void onLogicError(CartListBean cartListBean) {
                        // The bean is still posted after the toast, so observers get server data
                        // even on a logic error.
                        postResult(new ToastAction(cartListBean.getSuperMessage()));
                        getCartListLiveData().postValue(cartListBean);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Observers of cartListLiveData must accept null, which marks a transport
                        // failure.
                        getCartListLiveData().postValue(null);
                    }
                });
    }

    /**
     * Full reload for the list screen: both requests run and zip emits one merged list once both
     * have answered.
     */
    public void refreshCart() {
        this.getDiscountLiveData();
        GoodsCartHelper.loadCartCountLiveData();

        // Reset first, so the often-bought request below reads the reset page number.
        this.getPageModel().reset();

        Observable
                .zip(
                        this.getTriggerHelper().request(CartApi.getCartList()).onErrorReturn(throwable -> new CartListBean()),
                        this.getTriggerHelper().request(SearchRequests.getUserOftenBuyGoods(new PageRequestParams(this.getPageModel().getPage())))
                                .onErrorReturn(throwable -> new SearchResultBean()),
                        (cartList, oftenBuyGoodsList) -> this.mergeCartResults(cartList, oftenBuyGoodsList))
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Object> cartResult) {
                        // One combined list per refresh; the layout is described at
                        // mergeCartResults.
                        getListLiveData().postValue(cartResult);
                    }

                    @Override
                    public void onComplete() {
                        postResult(r -> r.getProgressDelegate().hide());
                        postResult(r -> r.getProgressDelegate().hide());
                    }

                    @Override
                    public void onError(Throwable t) {
                        postResult(r -> r.getProgressDelegate().hide());
                        postResult(r -> r.getProgressDelegate().hide());
                    }
                });
    }

    /**
     * shopCartId identifies the line to delete; the goods ids and name are used only for the
     * removal tracking event after a successful delete.
     */
    public void deleteCartItem(Long shopCartId,long goodsId, long goodsSkuId, String goodsName) {
        this.postResult(r -> r.getProgressDelegate().showCancelable(false));
        DeleteCartRequestParams deleteCartRequestParams = new DeleteCartRequestParams();
        deleteCartRequestParams.setShopCartId(shopCartId);
        this.getTriggerHelper().request(CartApi.deleteCart(deleteCartRequestParams))
                .subscribe(new BaseObserver<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean bean) {
                        loadCart();
                        // Tracked only on success; a logic error reloads the cart but records no
                        // removal.
                        AppsFlyerTracker.trackRemoveFromCart(goodsId, goodsSkuId, goodsName);
                    }

                    @Override
                    public void onLogicError(DefaultDataBean bean) {
                        postResult(new ToastAction(bean.getSuperMessage()));
                        loadCart();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure no reload runs, so this path alone must hide the progress
                        // dialog.
                        postResult(r -> r.getProgressDelegate().hide());
                    }
                });
    }

    /**
     * Only checked lines are sent, but the full list passed in is kept in the posted
     * CartSettleModel so settleWithStockCheck can resend it later.
     */
    public void settleCart(List<NormalShopCartListBean> normalShopCartListBeans) {
        this.postResult(r -> r.getProgressDelegate().showCancelable(false));
        SettleCartRequestParams settleCartRequestParams = new SettleCartRequestParams();
        settleCartRequestParams.setShopCartList(this.toCheckedParams(normalShopCartListBeans));
        this.getTriggerHelper().request(CartApi.settleCart(settleCartRequestParams))
                .subscribe(new BaseObserver<CartSettleBean>(this) {
                    @Override
                    public void onSuccess(CartSettleBean cartSettleBean) {
                        postResult(r -> r.getProgressDelegate().hide());
                        // Observers get both the server answer, including any short-stock goods,
                        // and the exact lines that were submitted.
                        getSettleLiveData().postValue(new CartSettleModel(cartSettleBean,normalShopCartListBeans));
                    }

                    @Override
                    public void onLogicError(CartSettleBean bean) {
                        postResult(new ToastAction(bean.getSuperMessage()));
                        loadCart();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        postResult(r -> r.getProgressDelegate().hide());
                    }
                });
    }

    /**
     * isCheck is sent inverted: true sends 0, false sends 1. The server answer is then read back
     * through loadCart.
     */
    public void updateCheckStatus(List<Long> shopCartIds, boolean isCheck) {
        this.postResult(r -> r.getProgressDelegate().showCancelable(false));
        UpdateCheckRequestParams updateCheckRequestParams = new UpdateCheckRequestParams();
        updateCheckRequestParams.setShopCartIds(shopCartIds);
        // Example: isCheck = true gives setIsCheck(0); isCheck = false gives setIsCheck(1).
        updateCheckRequestParams.setIsCheck(!isCheck ? 1 : 0);
        this.getTriggerHelper().request(CartApi.updateCheck(updateCheckRequestParams))
                .subscribe(new BaseObserver<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean bean) {
                        loadCart();
                    }

                    @Override
                    public void onLogicError(DefaultDataBean bean) {
                        postResult(new ToastAction(bean.getSuperMessage()));
                        loadCart();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        postResult(r -> r.getProgressDelegate().hide());
                    }
                });
    }

    /**
     * goodsCount is sent as given; isAdd becomes 1 for true and 0 for false. The new count is read
     * back through loadCart.
     */
    public void updateGoodsCount(Long shopCartId,Integer goodsCount,boolean isAdd) {
        this.postResult(r -> r.getProgressDelegate().showCancelable(false));

        UpdateGoodsCountRequestParams updateGoodsCountRequestParams = new UpdateGoodsCountRequestParams();
        updateGoodsCountRequestParams.setShopCartId(shopCartId);
        updateGoodsCountRequestParams.setGoodsCount(goodsCount);
        updateGoodsCountRequestParams.setIsAdd(isAdd ? 1 : 0);

        this.getTriggerHelper().request(CartApi.updateGoodsCount(updateGoodsCountRequestParams))
                .subscribe(new BaseObserver<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean bean) {
                        loadCart();
                    }

                    @Override
                    public void onLogicError(DefaultDataBean bean) {
                        postResult(new ToastAction(bean.getSuperMessage()));
                        loadCart();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        postResult(r -> r.getProgressDelegate().hide());
                    }
                });
    }

    /**
     * Retries a settle after the server reported short stock, by lowering each short line to the
     * stock that is available.
     */
    public void settleWithStockCheck(CartSettleModel cartSettleModel) {
        // Keyed by SKU id; Collectors.toMap throws IllegalStateException if two short-stock
        // entries share a SKU id.
        Map<Long,ShortStockGoodsBean> shortStockGoodsBeanMap = cartSettleModel.getCartSettleBean().getShortStockGoods().stream().collect(Collectors.toMap(ShortStockGoodsBean::getGoodsSkuId, Function.identity()));
        List<NormalShopCartListBean> normalShopCartListBeans = cartSettleModel.getNormalShopCartList();
        // items that are short of stock get their count set to the available stock
        normalShopCartListBeans.forEach(normalShopCartList -> Optional.ofNullable(shortStockGoodsBeanMap.get(normalShopCartList.getGoodsSkuId())).ifPresent(stockGoods -> {
            normalShopCartList.setGoodsCount(stockGoods.getStock());
        }));
        // settleCart filters again by isCheck, so only checked lines are resubmitted.
        settleCart(normalShopCartListBeans);
    }

    /**
     * The identity step for short-stock goods: returns the bean unchanged.
     */
    public static ShortStockGoodsBean passStockGoods(ShortStockGoodsBean bean) {
        return bean;
    }

    /**
     * Layout of the result: normal lines, then the invalid count as an Integer, then invalid
     * lines, then the often-bought header String and goods. An empty cart gives a single Boolean
     * true in place of all cart entries. Example: 2 normal, 1 invalid, 3 goods gives [N1, N2, 1,
     * I1, header, G1, G2, G3], 8 entries.
     */
    public final List<Object> mergeCartResults(CartListBean cartList, SearchResultBean oftenBuyGoodsList) {
        // Runs on the zip thread, so the local cart copy and these fields are updated before the
        // list is posted.
        GoodsCartHelper.replaceLocalCart(cartList);
        this.cartList = cartList;
        this.cartItems = cartList.getNormalShopCartList();

        List<Object> cartResult = new ArrayList<>();
        this.appendCart(cartList, cartResult);
        this.appendSearchResults(oftenBuyGoodsList, cartResult);

        return cartResult;
    }

    public final void appendCart(CartListBean cartList, List<Object> cartResult) {
        // The cart counts as non-empty if either list has entries, even when every line is
        // invalid.
        if (!ListUtils.isEmpty(cartList.getNormalShopCartList()) || !ListUtils.isEmpty(cartList.getInvalidShopCartList())) {
            this.cartEmpty = false;
            this.appendCartItems(cartList, cartResult);
        } else {
            this.cartEmpty = true;
            // Boolean marker at the head of the list; observers can tell it apart from the Integer
            // invalid count by its type.
            cartResult.add(true);
        }
    }

    public final void appendCartItems(CartListBean cartListBean, List<Object> cartResult) {
        if (ListUtils.isNotEmpty(cartListBean.getNormalShopCartList())) {
            this.normalCount = cartListBean.getNormalShopCartList().size();
            cartResult.addAll(cartListBean.getNormalShopCartList());
            // allMatch on a non-empty stream is true only if every normal line has isCheck 1; when
            // the normal list is empty this flag keeps its previous value.
            this.allChecked = cartListBean.getNormalShopCartList().stream()
                    .allMatch(item -> item.getIsCheck() == 1);
        }
        if (ListUtils.isNotEmpty(cartListBean.getInvalidShopCartList())) {
            this.invalidCount = cartListBean.getInvalidShopCartList().size();
            // the invalid item count is added right before the invalid items
            cartResult.add(cartListBean.getInvalidShopCartList().size());
            cartResult.addAll(cartListBean.getInvalidShopCartList());
        }
    }

    public final void appendSearchResults(SearchResultBean response, List<Object> cartResult) {
        // With no records the header is skipped too, and goods keeps its previous value.
        if (ListUtils.isNotEmpty(response.getRecords())) {
            cartResult.add(AppHelper.getContext().getString(R.string.often_buy));
            cartResult.addAll(response.getRecords());
            // Holds the same list object that was added to cartResult, so a later
            // getGoods().addAll also changes this list.
            this.goods = response.getRecords();
        }
    }

    /**
     * Every LiveData getter creates its holder on first use, so callers must go through the getter
     * rather than the public field, which may still be null.
     */
    public MutableLiveData<List<Object>> getListLiveData() {
        if (this.listLiveData == null) {
            this.listLiveData = new MutableLiveData<>();
        }
        return listLiveData;
    }

    public MutableLiveData<CartListBean> getCartListLiveData() {
        if (this.cartListLiveData == null) {
            this.cartListLiveData = new MutableLiveData<>();
        }
        return cartListLiveData;
    }

    public MutableLiveData<CartSettleModel> getSettleLiveData() {
        if (this.settleLiveData == null) {
            this.settleLiveData = new MutableLiveData<>();
        }
        return settleLiveData;
    }

    public int getInvalidCount() {
        return invalidCount;
    }

    public List<NormalShopCartListBean> getCartItems() {
        return cartItems;
    }

    public int getNormalCount() {
        return normalCount;
    }

    /**
     * Returns a new empty list when no page has loaded, so loadPage can append without a null
     * check.
     */
    public List<GoodsBean> getGoods() {
        if (this.goods == null) {
            this.goods = new ArrayList<>();
        }
        return goods;
    }

    public MutableLiveData<List<GoodsBean>> getGoodsLiveData() {
        if (this.goodsLiveData == null) {
            this.goodsLiveData = new MutableLiveData<>();
        }
        return goodsLiveData;
    }

    public PageModel getPageModel() {
        if (this.pageModel == null) {
            this.pageModel = new PageModel();
        }
        return pageModel;
    }

    public CartListBean getCartList() {
        return cartList;
    }

    /**
     * Returns null before any cart load has set cartItems, otherwise a new list of the lines with
     * isCheck 1.
     */
    public List<NormalShopCartListBean> getCheckedItems() {
        if (this.cartItems == null) {
            return null;
        }
        return this.cartItems.stream().filter(item -> item.getIsCheck() == 1).collect(Collectors.toList());
    }

    /**
     * Loads one often-bought page; only the new records are posted, while goods collects all pages
     * loaded so far.
     */
    public void loadPage(int page) {
        this.getTriggerHelper().request(SearchRequests.getUserOftenBuyGoods(new PageRequestParams(page)))
                .subscribe(new BaseObserver<SearchResultBean>() {
                    @Override
                    public void onSuccess(SearchResultBean response) {
                        // The page number comes from the server's current page, not from the
                        // requested page argument.
                        getPageModel().setPage(response.getCurrent());
                        if (getPageModel().isFirstPage()) {
                            // A first page replaces the accumulated list; later pages are appended
                            // to it.
                            goods = response.getRecords();
                        } else {
                            getGoods().addAll(response.getRecords());
                        }
                        getGoodsLiveData().postValue(response.getRecords());
                    }

                    @Override
                    public void onLogicError(SearchResultBean bean) {
                        // Keeps the base handling, then posts null so observers know no records
                        // arrived.
                        super.onLogicError(bean);
                        getGoodsLiveData().postValue(null);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        getGoodsLiveData().postValue(null);
                    }

                    @Override
                    public void afterNext(boolean isError, SearchResultBean response, Throwable error) {

                        postResult(r -> r.getProgressDelegate().hide());
                    }
                });
    }

    /**
     * Lines with isCheck other than 1 are dropped, so a list with none checked gives an empty
     * request list.
     */
    public final List<CartListRequestParams> toCheckedParams(List<NormalShopCartListBean> bean) {
        return bean.stream()
                .filter(item -> item.getIsCheck() == 1)
                .map(this::toCartListParams)
                .collect(Collectors.toList());
    }

    /**
     * Copies the five fields the settle request needs; price and name fields of the line are not
     * sent.
     */
    public final CartListRequestParams toCartListParams(NormalShopCartListBean item) {
        CartListRequestParams cartListBean = new CartListRequestParams();
        cartListBean.setShopCartId(item.getShopCartId());
        cartListBean.setGoodsId(item.getGoodsId());
        cartListBean.setGoodsSkuId(item.getGoodsSkuId());
        cartListBean.setGoodsCount(item.getGoodsCount());
        cartListBean.setPreSellActualStatus(item.getPreSellActualStatus());
        return cartListBean;
    }

    /**
     * Set by appendCart on each refreshCart; false until the first refresh finishes.
     */
    public boolean isCartEmpty() {
        return cartEmpty;
    }

    public boolean isAllChecked() {
        return allChecked;
    }
}
