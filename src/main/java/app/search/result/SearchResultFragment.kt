/*
 * Shows paged search results in a grid and falls back to other goods when a search finds nothing.
 * Tab changes, pull-to-refresh and new search text all end in autoRefresh. Its refresh listener
 * resets the view model's pages and calls requestPage, and results reach handleResultBean through
 * searchResultLiveData. An empty first page installs the empty-state view as an adapter header,
 * and that header later sends load-more to observeGoods and switches off click tracking in
 * onItemClick. Adapter binders and click handlers are set in onRestoreState, refresh listeners in
 * onSaveState, and observers in onShow.
 */
package app.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.LiveDataBus
import app.barcode.ReportHelper
import app.binding.ImageTextRowBinding
import app.binding.RefreshListBinding3
import app.fragment.TrackedFragment
import app.search.exposure.ExposureTracker
import app.search.goodsitem.GoodsItemBinder
import app.search.goodsitem.RecommendTitleBinder
import app.tracking.TrackEvents
import app.ui.decoration.GridEdgeDecoration
import app.ui.dialog.ProgressDelegate
import app.shop.lib.market.widget.refresh.RefreshHelper
import app.util.ListUtils
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.ui.sale.search.SearchActivity
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchRequestParams
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultBean
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultViewParams
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import home.search.viewmodel.SearchGoodsViewModel

class SearchResultFragment : TrackedFragment<SearchResultViewParams, SearchResultViewModel>() {

    /**
     * Set in onCreateView. Every use goes through safe calls, so callbacks that run without an
     * inflated view do nothing.
     */
    private var binding: RefreshListBinding3 ? = null

    /**
     * Tab code sent with each search. It starts at 1, the same value a title_text click selects.
     */
    private var currentTab = 1
    private val emptyViewBindingLazy = lazy {
        ImageTextRowBinding.inflate(layoutInflater)
    }
    val emptyViewBinding by emptyViewBindingLazy
    /**
     * Strings render through RecommendTitleBinder and GoodsBean items through GoodsItemBinder, so
     * one list can mix a heading row with goods rows.
     */
    private val goodsAdapterLazy = lazy {
        BaseBinderAdapter().apply {
            addItemBinder(String::class.java, RecommendTitleBinder())
            addItemBinder(GoodsBean::class.java, GoodsItemBinder())
        }
    }
    private val goodsAdapter by goodsAdapterLazy
    private val exposureTrackerLazy = lazy { ExposureTracker() }
    val exposureTracker by exposureTrackerLazy

    /**
     * Taken from the host activity's ViewModelProvider, so it is shared with anything else scoped
     * to that activity. It is null if no activity is attached when it is first read.
     */
    private val recommendViewModelLazy = lazy {
        activity?.let { ViewModelProvider(it)[SearchGoodsViewModel::class.java] }
    }
    val recommendViewModel by recommendViewModelLazy

    override fun getViewModelClass(): Class<SearchResultViewModel> {
        return SearchResultViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RefreshListBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onRestoreState(argsBundle: Bundle) {
        goodsAdapter.apply {
            // Only clicks on these two child ids reach onItemChildClick.
            addChildClickViewIds(R.id.iv_share, R.id.tv_rank)
            setOnItemChildClickListener(
                ItemChildClickListener(::onItemChildClick)
            )
            setOnItemClickListener(
                ItemClickListener(::onItemClick)
            )
            setGridSpanSizeLookup(object : GridSpanSizeLookup {
                override fun getSpanSize(
                    gridLayoutManager: GridLayoutManager,
                    viewType: Int,
                    position: Int
                ): Int {
                    // Goods items take one column, everything else spans the full row
                    return if (getItemBinder(viewType) is GoodsItemBinder) 1 else 2
                }
            })
        }
        // 商品列表
        binding?.recyclerView?.apply {
            setAdapter(goodsAdapter)
            addItemDecoration(GridEdgeDecoration())
        }
    }

    override fun onSaveState(argsBundle: Bundle) {
        binding?.apply {
            bindClickListeners(titleText, footerText, linearLayout)
            // 刷新和加载更多
            refreshLayout.setOnRefreshListener(object :
                OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Both page models are reset first, and the request then uses resultPage.page
                    // as read after the reset.
                    viewModel.resultPage.reset()
                    viewModel.goodsPage.reset()
                    requestPage(viewModel.resultPage.page, currentTab)
                }
            })
            refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // In this class only updateEmptyState sets a header, so a header means the
                    // empty state is showing. Load-more then appends goods from loadGoods instead
                    // of asking for the next search page.
                    if (goodsAdapter.hasHeaderLayout()) {
                        observeGoods()
                    } else {
                        requestPage(viewModel.resultPage.nextPage(), currentTab)
                    }
                }
            })
        }
        // After a login-success event every row is bound again against the current data.
        LiveDataBus.get("key_login_success", Any::class.java).observe(this, Observer {
            goodsAdapter.notifyDataSetChanged()
        })
    }

    override fun onShow(argsBundle: Bundle) {
        viewModel.searchResultLiveData.observe(this, Observer<SearchResultBean> {
            handleResultBean(it)
        })
        // Starting a refresh runs the refresh listener, which sends the search request for the
        // current tab.
        binding?.refreshLayout?.autoRefresh()
    }

    override fun onHide(argsBundle: Bundle) {
        onShow(argsBundle)
    }

    override fun getContainerViewResId(): Int {
        return 20048
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.tv_filter -> {
                // Toggles between tabs 2 and 3: from 1 or 3 it goes to 2, and from 2 it goes to 3.
                switchTab(if (currentTab == 2) 3 else 2)
            }

            R.id.title_text -> {
                switchTab(1)
            }

            R.id.footer_text -> {
                switchTab(6)
            }
        }
    }

    fun setCurrentTab(tabIndex: Int) {
        currentTab = tabIndex
        // The refresh listener reads currentTab, so the tab must be set before autoRefresh.
        binding?.refreshLayout?.autoRefresh()
    }

    fun switchTab(tabIndex: Int) {
        val isRefreshing = binding?.refreshLayout?.isRefreshing ?: false
        // A switch is ignored while a refresh is running or when the tab is already current, so
        // neither case starts another request.
        if (isRefreshing) return
        if (currentTab == tabIndex) return
        setCurrentTab(tabIndex)
    }

    override fun getProgressDelegate(): ProgressDelegate {
        // The helper is built on the first call around the refresh layout present then, and is
        // reused afterwards.
        if (statisticsHelper == null)
            statisticsHelper = RefreshHelper(activity, binding?.refreshLayout)
        return statisticsHelper
    }

    fun resetGoodsList() {
        goodsAdapter.removeAllHeaderView()
        goodsAdapter.setNewInstance(null)
    }

    fun applySearchText(text: String) {
        // The old results and the empty-state header are cleared first. searchText is assigned
        // before autoRefresh because requestPage reads it from params.
        ViewUtils.hide(binding?.group)
        goodsAdapter.removeAllHeaderView()
        goodsAdapter.setNewInstance(null)
        params.run {
            searchText = text
        }
        binding?.refreshLayout?.autoRefresh()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (val item = adapter.getItem(position)) {
            is GoodsBean -> {
                when (view.id) {
                    R.id.iv_share -> {
                        val activity = activity
                        // Sharing happens only when the host is SearchActivity; under any other
                        // host the click does nothing.
                        if (activity is SearchActivity) {
                            activity.shareGoods(item, view.findViewById<TextView>(R.id.short_description))
                        }
                    }

                    R.id.tv_rank -> {
                        // Passes the rank's deep link, which is null when the item has no
                        // hotSellRank.
                        ReportHelper.report(
                            this@SearchResultFragment,
                            item.hotSellRank?.deepLink
                        )
                    }
                }
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (val item = adapter.getItem(position)) {
            is GoodsBean -> {
                progressHost.navigateWithParams(
                    "/app/ui/sale/goods/details/GoodsDetailsActivity",
                    GoodsDetailsViewParams(item.goodsId, item.goodsName)
                )
                // A header means the list holds fallback goods, not search results, so those
                // clicks go untracked. The reported rank is 1-based: position 0 is sent as 1.
                if (!adapter.hasHeaderLayout()) {
                    TrackEvents.trackSearchResultClick(
                        params.searchText,
                        item.goodsName,
                        item.goodsId,
                        position + 1
                    )
                }
            }
        }
    }

    private fun handleResultBean(resultBean: SearchResultBean) {
        if (viewModel.resultPage.isFirstPage) {
            val isEmpty = ListUtils.isEmpty(resultBean.records)
            if (isEmpty) {
                goodsAdapter.setNewInstance(null)
                // Each empty first page replaces the previous observer. A non-empty list goes in after
                // a title row, and an empty one falls back to the often-bought goods.
                recommendViewModel?.goodsList?.removeObservers(this)
                recommendViewModel?.goodsList?.observe(this) {
                    if (ListUtils.isEmpty(it)) {
                        observeGoods()
                    } else {
                        goodsAdapter.addData(getString(R.string.title_buying_list))
                        goodsAdapter.addData(it)
                    }
                }
            } else {
                goodsAdapter.setNewInstance(resultBean.records as? MutableList<Any>)
            }
            // Empty records show the empty-state header and hide group. Otherwise the header is
            // removed and group is shown.
            updateEmptyState(ListUtils.isEmpty(resultBean.records))
            if (ListUtils.isEmpty(resultBean.records)) {
                // Finishes the load-more state and returns before the total check, because the
                // list now holds fallback content and not counted search results.
                binding?.refreshLayout?.finishLoadMore()
                return
            }
        } else if (ListUtils.isNotEmpty(resultBean.records)) {
            goodsAdapter.addData(resultBean.records)
        }
        // Paging stops once the loaded rows reach total. After two pages of 20, a total of 40 ends
        // paging, while a total of 41 allows another load. A later page with no records adds
        // nothing but still runs this check.
        if (goodsAdapter.data.size >= resultBean.total) {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    private fun requestPage(pageNo: Int, switchTab: Int) {
        binding?.apply {
            // Exposure is recorded with currentTab and these header views before every search
            // request.
            exposureTracker.track(currentTab, titleText, footerText, subtitleText, image)
        }
        viewModel.search(
            SearchRequestParams(
                params.searchText,
                switchTab,
                PageRequestParams(pageNo)
            )
        )
    }

    fun updateEmptyState(visible: Boolean) {
        // The flag means the empty state: true hides group and adds the empty view as a header,
        // and false shows group with no header.
        ViewUtils.setVisible(!visible, binding?.group)
        goodsAdapter.removeAllHeaderView()
        if (visible) {
            goodsAdapter.setHeaderView(emptyViewBinding.root)
        }
    }

    private fun observeGoods() {
        // Each call starts a new request with its own observer. An empty answer ends paging with
        // no more data; otherwise the goods are appended and load-more finishes normally.
        viewModel.loadGoods().observe(this, Observer {
            if (ListUtils.isEmpty(it)) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                goodsAdapter.addData(it)
                binding?.refreshLayout?.finishLoadMore()
            }
        })
    }
}
