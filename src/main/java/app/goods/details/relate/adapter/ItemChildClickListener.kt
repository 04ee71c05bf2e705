/*
 * Adapts a lambda to the adapter library's item-child click listener, passing the adapter, the
 * clicked child view and the position straight through.
 */
package app.goods.details.relate.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Recycler view item child click listener.
 */
class ItemChildClickListener(val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }
}
