/*
 * Adapts a lambda to BaseQuickAdapter's OnItemChildClickListener, passing the adapter, the clicked
 * child view and the position through unchanged so callers can register a method reference.
 */
package app.search.result

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ItemChildClickListener(
    private val block: (
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) -> Unit
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) = block(
        adapter, view, position
    )
}
