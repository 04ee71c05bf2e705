/*
 * Fetches one page of goods of the type given by the view params and posts the records to
 * goodsLiveData. On failure or logic error it posts null, which the fragment treats as an empty
 * page. beforeNext stores the requested page in pageModel, which the fragment reads to choose
 * between replacing and appending.
 */
package app.home.recommend

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.ParamsViewModel
import app.net.subscriber.BaseObserver
import app.sale.api.HomeRequests
import com.ixrotix.panda.market.ui.other.common.entity.PageModel
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.ui.sale.home.main.entity.HomeGoodsFlowBean
import com.ixrotix.panda.market.ui.sale.home.recommend.entity.HomeRecommendViewParams

/**
 * Description : 首页-推荐
 */
class HomeRecommendViewModel : ParamsViewModel<HomeRecommendViewParams>() {

    /**
     * 分页模型
     */
    val pageModel = PageModel()

    val goodsLiveData: MutableLiveData<MutableList<GoodsBean>> = MutableLiveData()

    /**
     * 加载商品
     */
    fun loadPage(page: Int) {
        // Page size 20 for every request.
        val requestParams = PageRequestParams(page, 20)
        val type = params.homeRecommendBean.type
        triggerHelper.request(HomeRequests.getGoodsList(requestParams, type))
            .subscribe(object : BaseObserver<HomeGoodsFlowBean>(this) {
                override fun onFailure(e: Throwable?) {
                    // Null tells the observer there is no data: the empty view on page 1, the end
                    // of load-more afterwards.
                    goodsLiveData.setValue(null)
                }

                override fun onLogicError(t: HomeGoodsFlowBean) {
                    super.onLogicError(t)
                    goodsLiveData.setValue(null)
                }

                override fun beforeNext(
                    isError: Boolean,
                    bean: HomeGoodsFlowBean?,
                    error: Throwable?
                ) {
                    // Records the page that was requested, so pageModel.isFirstPage matches the
                    // result being delivered.
                    pageModel.page = page
                }

                override fun onSuccess(homeGoodsFlowBean: HomeGoodsFlowBean) {
                    goodsLiveData.setValue(homeGoodsFlowBean.records)
                }
            })
    }

}
