package app.search.goodsitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ItemRecyclerRecommendTitleBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class RecommendTitleBinder : QuickViewBindingItemBinder<String, ItemRecyclerRecommendTitleBinding>() {

    override fun convert(holder: BinderVBHolder<ItemRecyclerRecommendTitleBinding>, data: String) {
        holder.viewBinding.tvRecommendTitle.text = data
    }


    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRecyclerRecommendTitleBinding {
        // Inflated without a parent, so the root's XML layout params are not applied.
        return ItemRecyclerRecommendTitleBinding.inflate(layoutInflater)
    }

    // 在瀑布流中占满整行
    override fun onViewAttachedToWindow(holder: BinderVBHolder<ItemRecyclerRecommendTitleBinding>) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Only staggered grid params have a span flag; under other layout managers the title keeps
        // its normal layout.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }


}
