package app.sale.goods.similar

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Adapts a lambda to the OnItemChildClickListener interface, so callers need no subclass.
 */
class ItemChildClickListener(
        private val clickAction: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clickAction(adapter, view, position)
    }
}
