/*
 * Serves the search page's data through two request methods and two display helpers. Each request
 * method returns a fresh LiveData that its network subscriber fills. The helpers trim hot words
 * and text for display. loadGoods pages through SearchRequests.getUserOftenBuyGoods using the
 * shared, lazily created pageModel, and it stores the page number each response reports, so later
 * calls build on the last answer. loadHotWords posts a value on success, on failure and on logic
 * error.
 */
package app.search.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.ParamsViewModel
import app.net.subscriber.BaseObserver
import app.sale.api.SearchRequests
import app.user.UserConfig
import app.util.ListUtils
import app.util.StringUtils
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams
import com.ixrotix.panda.market.ui.other.common.entity.PageModel
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.ui.sale.search.hot.entity.HotWordResultBean
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultBean
import java.util.stream.Collectors

class SearchViewModel() : ParamsViewModel<BaseViewParams>() {
    /**
     * Lazy, so the PageModel is created on first access through pageModel and the same instance is
     * kept after that.
     */
    private val pageModelLazy = lazy { PageModel() }

    val pageModel by pageModelLazy

    /**
     * Keeps at most the first 10 words in their original order. A list ListUtils calls empty
     * yields a new empty mutable list, not the input.
     */
    fun limitHotWords(hotWordsList: List<String>): List<String> {
        return if (ListUtils.isEmpty(hotWordsList)) {
            mutableListOf()
        } else {
            hotWordsList.stream().limit(10).collect(Collectors.toList())
        }
    }

    /**
     * Null gives an empty string. If StringUtils.length reports more than 10, the result is the
     * first 10 characters plus an ellipsis, so abcdefghijkl becomes abcdefghij...; shorter text
     * comes back unchanged.
     */
    fun truncateText(text: String?): String {
        if (text == null) return ""
        val amount: Int = StringUtils.length(text)
        return if (amount > 10) {
            text.substring(0, 10) + "..."
        } else text
    }

    fun loadGoods(): LiveData<List<GoodsBean>> {
        val result = MutableLiveData<List<GoodsBean>>()
        // Without a valid token no request is made and null is posted at once, so observers must
        // handle null as well as a list.
        if (UserConfig.getInstance().hasValidToken()) {
            // Asks for 20 items of the page pageModel.nextPage() gives. On success, the response's
            // current page is written back to pageModel, so the next call continues from it.
            val requestParams =
                PageRequestParams(pageModel.nextPage(), 20)

            triggerHelper.request(SearchRequests.getUserOftenBuyGoods(requestParams))
                .subscribe(object :
                    BaseObserver<SearchResultBean>() {
                    override fun onSuccess(searchResultBean: SearchResultBean) {
                        result.value = searchResultBean.records
                        pageModel.setPage(searchResultBean.current)
                    }
                })
        } else {
            result.value = null
        }
        return result
    }

    fun loadHotWords(): MutableLiveData<HotWordResultBean> {
        val result = MutableLiveData<HotWordResultBean>()
        triggerHelper.request(SearchRequests.getHotWords())
            .subscribe(object :
                BaseObserver<HotWordResultBean>(this@SearchViewModel) {
                override fun onSuccess(hotWordResultBean: HotWordResultBean) {
                    result.value = hotWordResultBean
                }

                // On failure an empty bean is posted, so observers still receive a value.
                override fun onFailure(e: Throwable?) {
                    result.value = HotWordResultBean()
                }

                // The base handling runs first, and then the bean carrying the logic error is
                // posted just like a success.
                override fun onLogicError(t: HotWordResultBean) {
                    super.onLogicError(t)
                    result.value = t
                }
            })
        return result
    }
}
