/*
 * Runs the search landing page: a header of history and hot-word tags above a list mixing title
 * strings and goods rows. onRestoreState attaches the adapter, header and click handlers, and
 * onShow fills the hot words, then takes goods from the activity-wide search view model or, if it
 * has none, pages them in through observeGoodsList, which load-more also calls. Tag taps return
 * through onViewClick: the full word goes to SearchActivity as the keyword, and the clear icon
 * empties the saved history.
 */
package app.search.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.barcode.ReportHelper
import app.binding.FlexTagsBinding
import app.binding.RefreshRecyclerBinding
import app.fragment.TrackedFragment
import home.search.viewmodel.SearchGoodsViewModel
import app.search.goodsitem.GoodsItemBinder
import app.search.goodsitem.RecommendTitleBinder
import app.search.helper.ExposureTracker
import app.search.helper.SearchHistoryHelper
import app.ui.decoration.GridEdgeDecoration
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.ui.sale.search.SearchActivity
import com.ixrotix.panda.market.ui.sale.search.hot.entity.HotWordResultBean

class SearchFragment : TrackedFragment<BaseViewParams, SearchViewModel>() {

    /**
     * Scoped to the host activity, so the goods list is shared with it; the first access fixes the
     * value, and if no activity is attached then, it stays null.
     */
    private val searchResultViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(SearchGoodsViewModel::class.java)
        }
    }

    /**
     * Set in onCreateView; until then every binding?. call does nothing.
     */
    private var binding: RefreshRecyclerBinding? = null

    /**
     * Serves as the adapter header, holding history tags (firstGroup) and hot-word tags
     * (secondGroup).
     */
    private val hotSearchTextBinding: FlexTagsBinding by lazy { FlexTagsBinding.inflate(layoutInflater) }

    /**
     * Items are dispatched by class: String items render as title rows, GoodsBean items as goods
     * rows.
     */
    private val searchAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(String::class.java, RecommendTitleBinder())
            addItemBinder(GoodsBean::class.java, GoodsItemBinder())
        }
    }

    private val searchHelper: SearchHistoryHelper by lazy { SearchHistoryHelper() }
    private val searchUiHelper: ExposureTracker by lazy { ExposureTracker() }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun getContainerViewResId(): Int {
        return 20047
    }

    private fun createSearchItemView(name: String): TextView {
        // 获取搜索条目的ItemView
        val itemView = searchUiHelper.createSearchItemView(activityCtx)
        // 设置ItemView
        itemView.text = viewModel.truncateText(name)
        // The tag keeps the untruncated word, which onViewClick sends as the keyword.
        itemView.tag = name
        // Every tag shares this id, so onViewClick tells them apart only by their tag value.
        itemView.id = R.id.searchItemTitleTv
        bindClickListeners(itemView)
        return itemView
    }

    override fun onRestoreState(argsBundle: Bundle) {
        searchAdapter.setHeaderView(hotSearchTextBinding.root)
        searchAdapter.addChildClickViewIds(R.id.shareBtn, R.id.llHotInfo)
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding?.recyclerView?.apply {
            adapter = searchAdapter
            addItemDecoration(GridEdgeDecoration())
        }
    }

    override fun onSaveState(argsBundle: Bundle) {
        bindClickListeners(hotSearchTextBinding.image)
        // Each load-more request fetches the next batch through observeGoodsList.
        binding?.refreshLayout?.setOnLoadMoreListener { observeGoodsList() }
    }

    override fun onShow(argsBundle: Bundle) {
        // 热门搜索词
        viewModel.loadHotWords().observe(this) { bean: HotWordResultBean ->
            if (!bean.hotWords.isNullOrEmpty()) {
                // Old tags are removed first, so each result replaces the set instead of adding to
                // it.
                hotSearchTextBinding.secondTags.removeAllViews()
                viewModel.limitHotWords(bean.hotWords).forEach {
                    hotSearchTextBinding.secondTags.addView(createSearchItemView(it))
                }
                ViewUtils.show(hotSearchTextBinding.secondGroup)
            } else {
                ViewUtils.hide(hotSearchTextBinding.secondGroup)
            }
            // 搜索结果
            searchResultViewModel?.let {
                // A null or empty list starts paging from this fragment's own view model;
                // otherwise the title string is appended just before the results, so it sits
                // directly above them.
                it.goodsList?.observe(this) { result: List<GoodsBean>? ->
                    // 列表为空时加载商品列表
                    if (result.isNullOrEmpty()) observeGoodsList() else {
                        // 有的话就是直接显示出来
                        searchAdapter.addData(getString(R.string.title_buying_list))
                        searchAdapter.addData(result)
                        binding?.refreshLayout?.setEnableLoadMore(true)
                    }
                }
            }
        }
    }

    override fun onHide(argsBundle: Bundle) {
        onShow(argsBundle)
    }

    // 观察商品列表
    private fun observeGoodsList() {
        // A null or empty page ends paging with no-more-data; a non-empty page is appended after
        // existing items and the pending load-more is closed.
        viewModel.loadGoods()
            .observe(this) { list: List<GoodsBean>? ->
                if (list.isNullOrEmpty()) {
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    searchAdapter.addData(list)
                    binding?.refreshLayout?.setEnableLoadMore(true)
                    binding?.refreshLayout?.finishLoadMore()
                }
            }
    }

    private fun observeClearHistory() {
        // Only a true emission clears; the emptied list is saved so the history stays empty.
        searchUiHelper.observe(this) { t: Boolean ->
            if (t) {
                searchHelper.setSearchHistoryList(ArrayList())
                searchHelper.save()
                hotSearchTextBinding.firstTags.removeAllViews()
                ViewUtils.hide(hotSearchTextBinding.firstGroup)
            }
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Title rows are Strings and fall through the GoodsBean check.
        val item = adapter.getItem(position)
        if (item is GoodsBean) {
            when (view.id) {
                // Only acts when hosted by SearchActivity; otherwise the tap is ignored.
                R.id.shareBtn -> if (activity is SearchActivity) {
                    SearchActivity::class.java.cast(activity)
                        .shareGoods(item, view.findViewById(R.id.cartNumBadge))
                }

                R.id.llHotInfo -> {
                    val rank = item.hotSellRank
                    // deepLink is null when the item has no rank.
                    ReportHelper.report(this, rank?.deepLink)
                }
            }
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val item = adapter.getItem(position)
        if (item is GoodsBean) {
            // Goods rows open details by route with goodsId and goodsName; title rows do nothing.
            progressHost.navigateWithParams(
                "/app/ui/sale/goods/details/GoodsDetailsActivity",
                GoodsDetailsViewParams(item.goodsId, item.goodsName)
            )
        }
    }

    // 显示搜索记录
    private fun showSearchHistory(searchHistoryList: List<String>) {
        // Tags are rebuilt from scratch, so repeated calls don't duplicate them.
        if (searchHistoryList.isEmpty()) {
            ViewUtils.hide(hotSearchTextBinding.firstGroup)
        } else {
            ViewUtils.show(hotSearchTextBinding.firstGroup)
            hotSearchTextBinding.firstTags.removeAllViews()
            searchHistoryList.forEach {
                hotSearchTextBinding.firstTags.addView(createSearchItemView(it))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so history saved elsewhere shows when the page returns.
        showSearchHistory(searchHistoryList = searchHelper.searchHistoryList)
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.image -> observeClearHistory()
            R.id.searchItemTitleTv -> if (activity is SearchActivity) {
                SearchActivity::class.java.cast(activity).setKeyword("${(v as? TextView)?.tag}")
            }
        }
    }
}
