/*
 * Binds second-level category tabs and highlights the tab at selectedPosition. Each bind compares
 * the holder's adapter position with selectedPosition to toggle the selected state, the underline
 * and the dividers on the selected tab's neighbours.
 */
package app.market.category.view

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.category.entity.SecondCategoryModel

/**
 * 二级分类适配器.
 */
class SecondCategoryAdapter :
    BaseQuickAdapter<SecondCategoryModel, BaseViewHolder>(R.layout.rv_item_second_category) {
    /**
     * Setting this rebinds every row, because the neighbours' dividers change along with the
     * selected row.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: SecondCategoryModel) {
        val secondCategoryName: TextView = holder.getView(R.id.secondCategoryName)
        secondCategoryName.text = item.secondCategoryName
        secondCategoryName.isSelected =
            selectedPosition == holder.bindingAdapterPosition
        // The background depends only on whether the row is first, not on the selection.
        secondCategoryName.background = ResourcesCompat.getDrawable(
            secondCategoryName.context.resources,
            if (holder.bindingAdapterPosition == 0) R.drawable.shape_second_category_bg_text_selected else R.drawable.shape_second_category_bg_text_unselected,
            null
        )
        holder.setGone(
            R.id.underline,
            selectedPosition != holder.bindingAdapterPosition
        )
        // With selectedPosition 2, only row 3 shows its top divider.
        holder.setGone(
            R.id.divide_top,
            holder.bindingAdapterPosition - selectedPosition != 1
        )
        // With selectedPosition 2, only row 1 shows its bottom divider.
        holder.setGone(
            R.id.divide_bottom,
            holder.bindingAdapterPosition - selectedPosition != -1
        )
    }
}
