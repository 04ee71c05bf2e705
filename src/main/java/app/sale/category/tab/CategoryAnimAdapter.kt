/*
 * Binds category tabs where one row is marked selected: each row shows the category name and an
 * icon with a 2dp dark grey rounded border, loaded through the shared image request factory. The
 * selected row's label gets isSelected, and its icon is enlarged by an animation that stays
 * applied. Other rows clear any animation. Setting selectedPosition rebinds every row, which is
 * how the old selection loses its enlarged icon.
 */
package app.sale.category.tab

import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image.request.DefaultRequestFactory
import app.ui.transform.RoundedBorderTransform
import app.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.category.entity.CategoryListModel

class CategoryAnimAdapter : BaseQuickAdapter<CategoryListModel, BaseViewHolder>(R.layout.listitem_category_anim_tab) {
    /**
     * Starts at 0, so the first row counts as selected until it is changed; the setter rebinds all
     * rows rather than only the old and new ones.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: CategoryListModel) {
        val selected = selectedPosition == holder.bindingAdapterPosition
        val data = item.categoryListBean
        holder.setText(R.id.category_menu, data.categoryName)
            .getView<View>(R.id.category_menu).isSelected = selected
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

            if (selected) {
                // Scales from 1x to 1.1x on both axes around the pixel point (50, 100) of the
                // icon; fillAfter keeps the 1.1x size after the animation ends instead of snapping
                // back.
                val animSet = ScaleAnimation(1f, 1.1f, 1f, 1.1f, 50f, 100f)
                animSet.fillAfter = true
                it.startAnimation(animSet)
            } else {
                // Recycled holders may still carry the enlarged state from a row that was selected
                // before.
                it.clearAnimation()
            }

        }
    }
}
