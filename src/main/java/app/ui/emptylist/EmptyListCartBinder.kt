package app.ui.emptylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.EmptyListCartBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class EmptyListCartBinder : QuickViewBindingItemBinder<Boolean, EmptyListCartBinding>() {

    /**
     * The placeholder shows fixed content, so there is nothing to bind.
     */
    override fun convert(holder: BinderVBHolder<EmptyListCartBinding>, data: Boolean) {
        // no op.
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): EmptyListCartBinding {
        // Inflated without a parent, so the root's XML layout params are not applied here.
        return EmptyListCartBinding.inflate(layoutInflater)
    }

    override fun onViewAttachedToWindow(holder: BinderVBHolder<EmptyListCartBinding>) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // In a staggered grid the placeholder spans every column. Other layout managers are left
        // unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}
