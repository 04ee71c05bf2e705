/*
 * Loads paged search results into one shared LiveData and, for users with a valid token, pages of
 * often-bought goods into a new LiveData per call. Both paths build a request in SearchRequests,
 * run it through triggerHelper and handle the reply in a BaseObserver. Each reply's current page
 * is stored in its PageModel, resultPage or goodsPage. The search path also posts a loading-off
 * action and CloseAction after every reply, and tracks the keyword and result total for first-page
 * searches.
 */
package app.search.result

import androidx.lifecycle.LiveData
import app.base.viewmodel.ParamsViewModel
import app.http.callback.LoadingAction
import app.net.subscriber.BaseObserver
import app.sale.api.SearchRequests
import app.tracking.TrackEvents
import app.user.UserConfig
import com.ixrotix.panda.market.ui.other.common.entity.PageModel
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchRequestParams
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultBean
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultViewParams
import androidx.lifecycle.MutableLiveData

class SearchResultViewModel : ParamsViewModel<SearchResultViewParams>() {

    val searchResultLiveData = MutableLiveData<SearchResultBean>()
    val resultPage = PageModel()

    /** 经常购买 */
    val goodsPage = PageModel()
    /**
     * Returns a new LiveData on each call, so callers must observe the instance they get back.
     * Each request asks for 20 goods.
     */
    fun loadGoods(): LiveData<List<GoodsBean>> {
        val liveData = MutableLiveData<List<GoodsBean>>()
        val userConfig = UserConfig.getInstance()
        if (userConfig.hasValidToken()) {
            val requestParams = PageRequestParams(goodsPage.nextPage(), 20)
            val request = SearchRequests.getUserOftenBuyGoods(requestParams)
            triggerHelper.request(request).subscribe(object : BaseObserver<SearchResultBean>() {
                override fun onSuccess(bean: SearchResultBean) {
                    liveData.setValue(bean.records)
                    // Records the page the server returned in goodsPage for later loadGoods calls.
                    goodsPage.page = bean.current
                }
            })
        } else {
            // Without a valid token no request is made and observers get null rather than an empty
            // list.
            liveData.setValue(null)
        }
        return liveData
    }

    fun search(searchRequestParams: SearchRequestParams) {
        val request = SearchRequests.search(searchRequestParams)
        triggerHelper.request(request).subscribe(object : BaseObserver<SearchResultBean>(this) {
            // Runs on both success and error. On error the bean is null, so a first-page search is
            // tracked with a total of 0.
            override fun afterNext(isError: Boolean, bean: SearchResultBean?, error: Throwable?) {
                // Turns loading off and hides progress before tracking, whatever the outcome.
                postResult(LoadingAction(false))
                postResult(CloseAction)
                //如果是第一页，上报搜索词及结果总数
                val params = searchRequestParams
                if (params.page.current != null && params.page.current == 1) {
                    TrackEvents.trackSearchRequest(params.keyword, bean?.total ?: 0)
                }
            }

            override fun onSuccess(bean: SearchResultBean) {
                // The page is stored before the bean is posted, so observers reading resultPage
                // see the new page.
                resultPage.page = bean.current
                searchResultLiveData.setValue(bean)
            }
        })
    }
}
