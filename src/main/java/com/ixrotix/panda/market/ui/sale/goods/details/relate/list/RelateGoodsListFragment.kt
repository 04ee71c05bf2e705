/*
 * Shows a fixed list of related goods as a three-column grid that does not scroll by itself.
 * Tapping a cell opens the goods details screen for that item, and tapping its cart control tries
 * to add it to the cart. The view binding exists only between onCreateView and onDestroyView, so
 * adapter setup in onRestoreState has to run while the view is alive. onShow and onHide both
 * reload the adapter from params.relateGoodsList.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.relate.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.fragment.TrackedFragment
import app.binding.RecyclerBinding
import app.ui.goods.cart.GoodsCartHelper
import app.goods.details.relate.adapter.RelateGoodsAdapter
import app.goods.details.relate.adapter.RelateGoodsListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams
import com.ixrotix.panda.market.ui.sale.goods.details.relate.list.entity.RelateGoodsListViewParams

class RelateGoodsListFragment :
  TrackedFragment<RelateGoodsListViewParams, RelateGoodsListViewModel>() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
   * exists.
   */
  private var binding: RecyclerBinding? = null
  private val adapter by lazy { RelateGoodsAdapter() }

  override fun getViewModelClass() = RelateGoodsListViewModel::class.java

  /**
   * Throws a NullPointerException if called before onCreateView or after onDestroyView.
   */
  private fun getBinding() = binding!!

  private fun initRelateGoodsListAdapter() {
    getBinding().recyclerView.run {
      // The grid never scrolls vertically; items fill rows of three, so 7 goods take 3 rows.
      layoutManager = object : GridLayoutManager(getContext2(), 3) {
        override fun canScrollVertically(): Boolean {
          return false
        }
      }
      // The qualified this is needed because inside run a plain adapter would mean the
      // RecyclerView's own adapter property.
      adapter = this@RelateGoodsListFragment.adapter
    }
    adapter.setOnItemClickListener { quickAdapter, view, position ->
      onItemClick(quickAdapter, view, position)
    }
    // Only views registered here report to the child click listener, so action_cart is the only
    // child that does.
    adapter.addChildClickViewIds(R.id.action_cart)
    adapter.setOnItemChildClickListener { quickAdapter, view, position ->
      onItemChildClick(quickAdapter, view, position)
    }
  }

  private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val item = adapter.getItem(position)
    when (view.id) {
      R.id.action_cart -> {
        // The add_to_cart_layout TextView is looked up inside the tapped action_cart view and
        // passed with the item.
        GoodsCartHelper.tryAddCartItem(this, view.findViewById<TextView>(R.id.add_to_cart_layout), item)
      }
    }
  }

  private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val item = adapter.getItem(position)
    // Opens the details route with the item's id and name.
    progressHost.navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
      GoodsDetailsViewParams(item.goodsId, item.goodsName))
  }

  override fun onRestoreState(argsBundle: Bundle) {
    initRelateGoodsListAdapter()
  }

  override fun onShow(argsBundle: Bundle) {
    // Replaces the adapter's data with the list from params.
    adapter.setNewInstance(params.relateGoodsList)
  }

  override fun onHide(argsBundle: Bundle) {
    // Hiding reloads the same list that showing loads.
    onShow(argsBundle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = RecyclerBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun getContainerViewResId() = 20045
}
