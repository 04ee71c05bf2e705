/*
 * Wraps a Kotlin lambda as an OnItemChildClickListener, forwarding adapter, view and position to
 * it unchanged.
 */
package app.home.recommend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Description : 将函数适配为子控件点击监听
 */
class ItemChildClickAdapter(
    private val callback: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        callback.invoke(adapter, view, position)
    }

}
