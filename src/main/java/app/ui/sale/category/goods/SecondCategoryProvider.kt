/*
 * Binds category title items in the category goods list, putting the second-level category name
 * into the sale_item_category_second_title layout and nothing else.
 */
package app.ui.sale.category.goods

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.category.entity.SecondCategoryModel

class SecondCategoryProvider:QuickItemBinder<SecondCategoryModel>() {
    override fun convert(holder: BaseViewHolder, data: SecondCategoryModel) {
        holder.setText(R.id.tv_category_second_name,data.secondCategoryName)
    }

    override fun getLayoutId(): Int = R.layout.sale_item_category_second_title

}
