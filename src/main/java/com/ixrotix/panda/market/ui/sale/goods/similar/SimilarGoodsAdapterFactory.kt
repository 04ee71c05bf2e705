/*
 * Builds the similar-goods adapter as a binder adapter that renders GoodsBean items with
 * GoodsItemBinder.
 */
package com.ixrotix.panda.market.ui.sale.goods.similar

import app.search.goodsitem.GoodsItemBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean

internal val SimilarGoodsAdapterFactory = {
  BaseBinderAdapter().apply {
    addItemBinder(GoodsBean::class.java, GoodsItemBinder())
  }
}
