/*
 * Adapts a lambda to the adapter library's item click listener, forwarding the adapter, the
 * clicked view and the position unchanged.
 */
package app.goods.details.relate.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickListener(val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }
}
