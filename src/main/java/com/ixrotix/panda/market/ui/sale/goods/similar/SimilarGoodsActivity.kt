/*
 * Shows similar goods in a pull-to-refresh grid that the view model fills. onCreated sets up the
 * toolbar, including a cart bag menu. onRestoreState wires item and child clicks and attaches the
 * adapter. onSaveState connects refresh to loading. onShow starts a refresh and observes both the
 * similar-goods LiveData and the cart count from LiveDataBus. Each similarGoods emission ends the
 * refresh, and no further pages are loaded.
 */
package com.ixrotix.panda.market.ui.sale.goods.similar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util.DensityUtils
import app.activity.LiveDataBus
import app.ui.base.PresenterHooks
import app.util2.ToolbarHelper
import app.binding.RefreshListBinding
import app.ui.goods.cart.GoodsCartHelper
import app.sale.goods.similar.SimilarGoodsViewModel
import app.barcode.ReportHelper
import app.ui.decoration.GridEdgeDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsViewParams
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean

class SimilarGoodsActivity :
  BaseAnalyticsActivity<SimilarGoodsViewParams, SimilarGoodsViewModel>() {
  /**
   * Inflated on first access, which is normally getContentView, and reused after that.
   */
  private val viewBinding by lazy { RefreshListBinding.inflate(layoutInflater) }
  /**
   * The factory lambda is the lazy initializer, so the binder adapter is built once, on first use.
   */
  private val adapter by lazy(SimilarGoodsAdapterFactory)

  override fun getViewModelClass() = SimilarGoodsViewModel::class.java

  override fun onViewClick(view: View) {
    PresenterHooks.onViewClick(this, view)
  }

  override fun onRestoreState(argsBundle: Bundle?) {
    adapter.setOnItemClickListener { _, _, position ->
      val item = adapter.getItem(position) as GoodsBean
      getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity", GoodsDetailsViewParams(item.goodsId, item.goodsName))
    }
    adapter.addChildClickViewIds(R.id.action_cart, R.id.report_btn)
    adapter.setOnItemChildClickListener { quickAdapter, view, position ->
      onItemChildClick(quickAdapter, view, position)
    }
    viewBinding.listRecyclerView.adapter = adapter
    viewBinding.listRecyclerView.addItemDecoration(GridEdgeDecoration())
  }

  private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val item = quickAdapter.getItem(position) as GoodsBean
    when (view.id) {
      R.id.action_cart -> {
        GoodsCartHelper.tryAddCartItem(this, view.findViewById<TextView>(R.id.add_to_cart_layout), item)
      }
      R.id.report_btn -> {
        // If hotSellRank is null, a null deep link is passed to ReportHelper.
        ReportHelper.report(this, item.hotSellRank?.deepLink)
      }
    }
  }

  override fun onSaveState(argsBundle: Bundle?) {
    // Both a user pull and the autoRefresh call in onShow go through this listener to reload.
    viewBinding.smartRefreshLayout.setOnRefreshListener {
      viewModelInstance.loadSimilarGoods()
    }
  }

  override fun onShow(argsBundle: Bundle?) {
    viewBinding.smartRefreshLayout.autoRefresh()
    viewModelInstance.similarGoods.observe(this) {
      // Stops the refresh indicator and marks the list as having no more data, so there is no
      // paging.
      viewBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
      // Null and empty results are handled the same way: data is cleared and the empty-goods
      // layout is shown.
      if (it.isNullOrEmpty()) {
        adapter.setNewInstance(null)
        adapter.setEmptyView(R.layout.list_empty_goods)
      } else {
        // The cast matches the adapter's Any item type.
        adapter.setNewInstance(it as MutableList<Any>)
      }
    }

    LiveDataBus.get("key_cart_count", Int::class.java).observe(this) {
      // Each new cart count is passed to the toolbar bag item.
      ToolbarHelper.findOrCreateBagItem(this, it)
    }
  }

  override fun getContentView() = viewBinding.root

  override fun onCreated(argsBundle: Bundle?) {
    ToolbarHelper.setBackClick(this)
    ToolbarHelper.setTitleCenterText(this, R.string.txt_title_similar_goods)

    ToolbarHelper.findView(this, R.id.layout_title)
      .setPaddingRelative(DensityUtils.dp2px(44f), 0, 0, 0)

    // The bag starts with a count of 0 and, when tapped, opens the cart route.
    ToolbarHelper.setBagMenu(this, 0) {
      getProgressHost().navigateTo("/app/ui/account/cart/CartActivity")
      return@setBagMenu true
    }
  }

  override fun getContainerViewResId() = 20043
}
