/*
 * Multi-type list adapter: SecondCategoryModel items render as category titles, GoodsBean items as
 * goods rows, and currency holds the price prefix that GoodsItemProvider reads.
 */
package app.ui.sale.category.goods

import com.chad.library.adapter.base.BaseBinderAdapter
import com.ixrotix.panda.market.ui.sale.category.entity.SecondCategoryModel
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean

class CategoryGoodsAdapter : BaseBinderAdapter() {

    init {
        addItemBinder(SecondCategoryModel::class.java, SecondCategoryProvider())
        addItemBinder(GoodsBean::class.java, GoodsItemProvider())
    }

    var currency: String = ""
}
