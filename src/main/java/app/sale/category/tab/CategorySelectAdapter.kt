/*
 * Binds category tabs showing each name and an icon with a rounded border, marking the row at
 * selectedPosition as selected on both the label and the icon. Unlike the animated variant,
 * selection shows only through the views' selected state, with no scaling. Changing
 * selectedPosition rebinds every row so the previous one becomes unselected.
 */
package app.sale.category.tab

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image.request.DefaultRequestFactory
import app.ui.transform.RoundedBorderTransform
import app.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.category.entity.CategoryListModel

class CategorySelectAdapter : BaseQuickAdapter<CategoryListModel, BaseViewHolder>(R.layout.listitem_category_new_tab) {
    /**
     * Default 0 selects the first row; a holder whose bindingAdapterPosition is
     * RecyclerView.NO_POSITION (-1) never matches.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: CategoryListModel) {
        val data = item.categoryListBean
        holder.setText(R.id.category_menu, data.categoryName)
            .getView<View>(R.id.category_menu).isSelected = selectedPosition == holder.bindingAdapterPosition
        (holder.getView<View>(R.id.category_icon) as ImageView).let {
            DefaultRequestFactory.getInstance().withContext(context)
                .signature(data.groupsPic)
                .setTransform(
                    RoundedBorderTransform(
                        DensityUtils.dp2px(2f),
                        ContextCompat.getColor(context, R.color.colorDarkGrey)
                    )
                )
                .priority(R.drawable.placeholder_global)
                .placeholder(R.drawable.placeholder_global)
                .into(it)
            // Recomputed on every bind so a recycled holder does not keep a stale selected state
            // from an earlier row.
            it.isSelected = selectedPosition == holder.bindingAdapterPosition
        }
    }
}
