/*
 * Loads the goods similar to the current SKU and publishes them as LiveData. loadSimilarGoods
 * sends a request keyed by the params' goodsSkuId, and the list is published from afterNext rather
 * than onSuccess, so observers hear back after every response.
 */
package app.sale.goods.similar

import app.base.viewmodel.ParamsViewModel
import app.net.subscriber.BaseObserver
import app.sale.api.GoodsRequests
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsListBean
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import androidx.lifecycle.MutableLiveData

/**
 * 功能：商品相似界面ViewModel
 */
class SimilarGoodsViewModel : ParamsViewModel<SimilarGoodsViewParams>() {
    val similarGoods = MutableLiveData<List<GoodsBean>>()

    fun loadSimilarGoods() {
        triggerHelper.request(GoodsRequests.getSimilarGoods(params.goodsSkuId))
                .subscribe(object : BaseObserver<SimilarGoodsListBean>(this) {
                    override fun onSuccess(response: SimilarGoodsListBean) {}
                    override fun afterNext(isError: Boolean, response: SimilarGoodsListBean?, e: Throwable?) {
                        super.afterNext(isError, response, e)
                        // The response may be null here, and observers then receive null;
                        // postValue hands the value over on the main thread.
                        similarGoods.postValue(response?.similarGoodsList)
                    }
                })
    }
}
