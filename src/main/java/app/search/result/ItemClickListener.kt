/*
 * Wraps a lambda as BaseQuickAdapter's OnItemClickListener, handing the adapter, the row view and
 * the position straight through so a method reference can serve as the listener.
 */
package app.search.result

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickListener(
    private val block: (
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) -> Unit
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) = block(
        adapter, view, position
    )
}
