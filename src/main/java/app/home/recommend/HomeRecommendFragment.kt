/*
 * Shows a paged grid of recommended goods and lets the user open a goods page, add to cart or
 * follow a hot-rank link. The first visible moment requests page 1, and the load-more listener
 * requests later pages through the view model. onShow observes goodsLiveData and uses pageModel to
 * decide whether a result replaces the list or is appended. The empty view doubles as a retry
 * button that reloads page 1. Safe calls on binding mean that, if binding is not yet inflated when
 * onRestoreState runs, the adapter is never attached.
 */
package app.home.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.barcode.ReportHelper
import app.binding.ProgressListBinding
import app.fragment.VisibleOnceFragment
import app.home.recommend.cart.GoodsListAdapter
import app.ui.decoration.GridEdgeDecoration
import app.ui.goods.cart.GoodsCartHelper
import app.ui.loadmore.DefaultLoadMoreView
import app.util.ListUtils
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.ui.sale.home.recommend.entity.HomeRecommendViewParams

/**
 * Description : 首页-推荐
 */
class HomeRecommendFragment :
    VisibleOnceFragment<HomeRecommendViewParams, HomeRecommendViewModel>() {

    /**
     * Set in onCreateView; when it is null, the recycler and progress bar calls do nothing.
     */
    private var binding: ProgressListBinding? = null

    /**
     * Single adapter shared by the setup code, the LiveData observer and both click handlers.
     */
    private val adapter: GoodsListAdapter by lazy { GoodsListAdapter() }

    override fun getViewModelClass(): Class<HomeRecommendViewModel> {
        return HomeRecommendViewModel::class.java
    }

    override fun getContainerViewResId(): Int {
        return 20046
    }

    /**
     * Only page 1 is requested here; every later page comes from the load-more listener.
     */
    override fun onFirstVisible() {
        viewModel.loadPage(1)
    }

    override fun onRestoreState(argsBundle: Bundle) {
        initLoadMore()
        adapter.setEmptyView(createEmptyView())
        // Keeps the error/retry view hidden while the first request is still pending, so an empty
        // list at start-up shows nothing instead.
        adapter.isUseEmpty = false
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as GoodsBean
            progressHost.navigateWithParams(
                "/app/ui/sale/goods/details/GoodsDetailsActivity",
                GoodsDetailsViewParams(item.goodsId, item.goodsName)
            )
        })
        // Only clicks on these two child ids reach onItemChildClick; other children fall through
        // to the item click.
        adapter.addChildClickViewIds(R.id.item_iv_add_cart, R.id.tv_hot_activity_director)
        adapter.setOnItemChildClickListener(ItemChildClickAdapter { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        })
        binding?.recyclerView?.let { rv ->
            rv.adapter = adapter
            rv.addItemDecoration(GridEdgeDecoration())
        }
    }

    override fun onShow(argsBundle: Bundle) {
        viewModel.goodsLiveData.observe(this) { list: MutableList<GoodsBean>? ->
            ViewUtils.hide(binding?.progressBar)
            // Any result, including null from a failure, allows the empty view, so a null or empty
            // first page shows the retry view.
            adapter.isUseEmpty = true
            // The view model stores the requested page in pageModel, so this tells a page-1 result
            // (for example after retry) from a later one: page 1 replaces the data, later pages
            // append.
            if (viewModel.pageModel.isFirstPage) {
                adapter.setNewInstance(list)
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                // A null or empty later page, which also covers a failed request, ends load-more
                // instead of appending.
                if (ListUtils.isNotEmpty(list)) {
                    adapter.addData(list!!)
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    // 没有更多了
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    override fun onHide(argsBundle: Bundle) {
        onShow(argsBundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            // Retry: hide the empty view, show the progress bar and request page 1 again, which
            // takes the first-page branch in the observer.
            R.id.empty_error_click -> {
                adapter.isUseEmpty = false
                adapter.notifyDataSetChanged()
                ViewUtils.show(binding?.progressBar)
                viewModel.loadPage(1)
            }
        }
    }

    private fun createEmptyView(): View {
        // Inflated with no parent and attached later by the adapter as its empty view.
        val emptyView = layoutInflater.inflate(R.layout.error_click, null)
        ViewUtils.show(emptyView)
        ViewUtils.setOnClickListener(this, emptyView.findViewById(R.id.empty_error_click))
        return emptyView
    }

    private fun initLoadMore() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            // With pages of 20 from the view model, the next page is requested while about 10
            // items are still left to scroll.
            preLoadNumber = 10
            loadMoreView = DefaultLoadMoreView()
            setOnLoadMoreListener {
                // Requests the page number from pageModel.nextPage(); the result comes back
                // through the same goodsLiveData observer.
                viewModel.loadPage(viewModel.pageModel.nextPage())
            }
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // May be null; it is passed as-is to the cart helper and the report call.
        val goodsBean: GoodsBean? = this.adapter.getItem(position)
        when (view.id) {
            R.id.item_iv_add_cart -> {  // 商品加入购物车
                GoodsCartHelper.tryAddCartItem(this, view.findViewById<TextView>(R.id.tv_goods_cart_num), goodsBean)
            }
            R.id.tv_hot_activity_director -> {
                // Null when either the goods item or its hotSellRank is missing.
                val deepLink = goodsBean?.hotSellRank?.deepLink
                ReportHelper.report(this, deepLink)
            }
        }
    }

}
