package app.sale.goods.similar

import android.view.View
import i.f.a.a.a.d_2
import i.f.a.a.a.k.b

/**
 * Adapts a lambda to the b child-click interface, so callers need no subclass.
 */
class ItemChildClickListener(
        private val clickAction: (d_2, View, Int) -> Unit
) : b {
    override fun onItemChildClick(adapter: d_2, view: View, position: Int) {
        clickAction(adapter, view, position)
    }
}
