/*
 * Binds a fixed image-and-text row that ignores its Boolean item and, in a staggered grid,
 * stretches across every column.
 */
package app.ui.emptylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ImageTextBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class EmptyListCartBinder : QuickViewBindingItemBinder<Boolean, ImageTextBinding>() {

    override fun convert(holder: BinderVBHolder<ImageTextBinding>, data: Boolean) {
        // no op.
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ImageTextBinding {
        return ImageTextBinding.inflate(layoutInflater)
    }

    override fun onViewAttachedToWindow(holder: BinderVBHolder<ImageTextBinding>) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Full span is set on attach, once the RecyclerView has given the item its layout params.
        // Other layout managers are left untouched.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}
