/*
 * Loads the related goods for the current goods id and turns them into pages for display.
 * fetchRelateGoods starts the request and hands back a LiveData right away. The observer fills it
 * later with a converted model on success, or with an empty GoodsDetailsRelateModel on failure or
 * logic error. Because of this, observers always get one value per call. convertBean splits the
 * collocation and similar goods lists into pages of six.
 */
package app.goods.details.relate

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.ParamsViewModel
import app.net.subscriber.BaseObserver
import app.sale.api.GoodsRequests
import app.util.ListUtils
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.CommonRelateGoodsViewParams
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.GoodsDetailsRelateListBean
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.GoodsDetailsRelateModel
import com.ixrotix.panda.market.ui.sale.goods.details.relate.list.entity.RelateGoodsListViewParams

class RelateGoodsViewModel : ParamsViewModel<CommonRelateGoodsViewParams>() {

    fun fetchRelateGoods(): MutableLiveData<GoodsDetailsRelateModel> {
        // A new LiveData is made on every call, so each caller observes only its own request's
        // outcome.
        val result = MutableLiveData<GoodsDetailsRelateModel>()
        triggerHelper.request(GoodsRequests.getRelateGoods(params.goodsId)).subscribe(
            object : BaseObserver<GoodsDetailsRelateListBean>(this) {
                override fun onFailure(e: Throwable) {
                    // postValue is used because the callback may not run on the main thread.
                    // Posting an empty model lets the UI settle instead of waiting forever.
                    result.postValue(
                        GoodsDetailsRelateModel()
                    )
                }

                override fun onLogicError(t: GoodsDetailsRelateListBean) {
                    // The base handling still runs first; the empty model is posted after it, as
                    // on failure.
                    super.onLogicError(t)
                    result.postValue(
                        GoodsDetailsRelateModel()
                    )
                }

                override fun onSuccess(response: GoodsDetailsRelateListBean) {
                    result.postValue(response.convertBean())
                }
            })
        return result
    }

    fun GoodsDetailsRelateListBean.convertBean(): GoodsDetailsRelateModel {
        return GoodsDetailsRelateModel().apply {
            // goods are split into pages of 6 items each.
            if (ListUtils.isNotEmpty(this@convertBean.collocationGoodsList)) {
                // chunked(6) keeps the order and leaves a shorter last page. For example, 14 goods
                // give pages of 6, 6 and 2, each wrapped as one RelateGoodsListViewParams. When a
                // source list is empty, the model's field keeps its default value.
                this.collocationGoodsList =
                    this@convertBean.collocationGoodsList.chunked(6)
                        .map { RelateGoodsListViewParams(it) }.toMutableList()
            }
            if (ListUtils.isNotEmpty(this@convertBean.similarGoodsList)) {
                this.similarGoodsList =
                    this@convertBean.similarGoodsList.chunked(6)
                        .map { RelateGoodsListViewParams(it) }.toMutableList()
            }
        }
    }

}
