/*
 * Turns the checked cart rows into a settle request, shows a progress view while it runs, and
 * publishes the server reply paired with the same rows through settleResult. When the reply
 * reports short-stock goods, applyStockAndSettle lowers those rows' counts to the reported stock
 * and calls submitSettle again with the same list. View updates go through postResult with the
 * three ErrorAction objects at the end.
 */
package app.cart.checkout.presenter

import androidx.lifecycle.MutableLiveData
import app.api.CartApi
import app.base.viewmodel.ParamsViewModel
import app.http.callback.ErrorAction
import app.net.subscriber.BaseObserver
import app.ui.base.BaseView
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleBean
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean
import com.ixrotix.panda.market.ui.account.cart.entity.bean.ShortStockGoodsBean
import com.ixrotix.panda.market.ui.account.cart.entity.model.CartSettleModel
import com.ixrotix.panda.market.ui.account.cart.entity.request.CartListRequestParams
import com.ixrotix.panda.market.ui.account.cart.entity.request.SettleCartRequestParams
import com.ixrotix.panda.market.ui.account.cart.part.entity.CartPartCheckoutViewParams
import java.util.function.Consumer

class CartCheckoutPresenter : ParamsViewModel<CartPartCheckoutViewParams>() {

    private val settleResult = MutableLiveData<CartSettleModel>()

    fun getSettleResult(): MutableLiveData<CartSettleModel> = settleResult

    fun submitSettle(normalCartList: List<NormalShopCartListBean>) {
        postResult(ShowLoadingAction)
        val params = SettleCartRequestParams()
        params.shopCartList = buildCheckedParams(normalCartList)
        // On success the progress is hidden and the observer of getSettleResult receives the reply
        // together with the list that was sent, so a later stock correction can reuse it.
        triggerHelper.request(CartApi.settleCart(params)).subscribe(object : BaseObserver<CartSettleBean>(this) {
            override fun onSuccess(cartSettleBean: CartSettleBean) {
                postResult(SuccessStateAction)
                settleResult.postValue(CartSettleModel(cartSettleBean, normalCartList))
            }

            // afterNext posts ErrorStateAction, which hides the progress exactly as
            // SuccessStateAction does.
            override fun afterNext(isError: Boolean, bean: CartSettleBean?, error: Throwable?) {
                postResult(ErrorStateAction)
            }
        })
    }

    /**
     * 按缺货商品的库存修正购物车数量后重新结算
     */
    fun applyStockAndSettle(cartSettleModel: CartSettleModel) {
        val cartSettleBean = cartSettleModel.cartSettleBean
        val normalCartList = cartSettleModel.normalShopCartList
        // Short-stock entries are keyed by SKU id; if two share an id, the later one wins.
        val shortMap: Map<Any?, ShortStockGoodsBean> = cartSettleBean.shortStockGoods.map { it.goodsSkuId to it }.toMap()
        // Rows are changed in place, so the resubmitted list carries the new counts; a row with
        // count 5 and reported stock 3 is sent with count 3, and rows with no match keep their
        // count.
        normalCartList.stream().forEach(StockSyncConsumer(shortMap))
        submitSettle(normalCartList)
    }

    // 缺货商品的数量改为其当前库存
    private class StockSyncConsumer(private val map: Map<Any?, ShortStockGoodsBean>) : Consumer<NormalShopCartListBean> {
        override fun accept(shopGoodsBean: NormalShopCartListBean) {
            val bean = map[shopGoodsBean.goodsSkuId]
            if (bean != null) {
                shopGoodsBean.goodsCount = bean.stock
            }
        }

    }


    /**
     * Only rows with isCheck equal to 1 are sent; with none checked the request carries an empty
     * list.
     */
    fun buildCheckedParams(list: List<NormalShopCartListBean>): MutableList<CartListRequestParams?> {
        return list.filter {
            return@filter it.isCheck == 1
        }.map {
            toRequestParams(it)
        }.toMutableList()
    }

    fun toRequestParams(bean: NormalShopCartListBean): CartListRequestParams {
        val cartListRequestParams = CartListRequestParams()
        cartListRequestParams.shopCartId = bean.shopCartId
        cartListRequestParams.goodsId = bean.goodsId
        cartListRequestParams.goodsSkuId = bean.goodsSkuId
        cartListRequestParams.goodsCount = bean.goodsCount
        cartListRequestParams.preSellActualStatus = bean.preSellActualStatus
        return cartListRequestParams
    }

    object ShowLoadingAction : ErrorAction {
        override fun handle(it: BaseView<*>) {
            it.progressDelegate.showCancelable(false)
        }
    }

    object ErrorStateAction : ErrorAction {
        override fun handle(it: BaseView<*>) {
            it.progressDelegate.hide()
        }
    }

    object SuccessStateAction : ErrorAction {
        override fun handle(it: BaseView<*>) {
            it.progressDelegate.hide()
        }
    }
}
