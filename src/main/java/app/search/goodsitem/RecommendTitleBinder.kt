/*
 * Shows a plain string as a section title row, stretched across the full width of a staggered
 * grid.
 */
package app.search.goodsitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.SingleTextBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class RecommendTitleBinder : QuickViewBindingItemBinder<String, SingleTextBinding>() {

    override fun convert(holder: BinderVBHolder<SingleTextBinding>, data: String) {
        holder.viewBinding.text.text = data
    }


    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SingleTextBinding {
        // Inflated without the parent, so the row's layout params are supplied when the layout
        // manager adds it.
        return SingleTextBinding.inflate(layoutInflater)
    }

    // 在瀑布流中占满整行
    override fun onViewAttachedToWindow(holder: BinderVBHolder<SingleTextBinding>) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Other layout managers are left untouched.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }


}
