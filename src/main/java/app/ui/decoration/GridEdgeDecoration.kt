/*
 * Sets horizontal offsets for single-span items in a GridLayoutManager or
 * StaggeredGridLayoutManager list. Items in the left column get 12dp on their left, and other
 * columns get 6dp on their left. The right column also gets 6dp on its right. Span size, index and
 * count are read from the item's layout params and the parent's layout manager. Items wider than
 * one span are left untouched, and top and bottom offsets are never set.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.DensityUtils

class GridEdgeDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //只处理只占一列的item
        val spanSize = getSpanSize(view, parent)
        // Headers and other multi-span items, including full-span staggered items, keep their
        // default zero offsets.
        if (spanSize != 1) return
        val spanIndex = getSpanIndex(view)
        val spanCount = getSpanCount(parent)
        // Example with spanCount 3: index 0 gets left 12dp and right 0, index 1 gets left 6dp and
        // right 0, and index 2 gets left 6dp and right 6dp. Gaps between columns are 6dp.
        if (spanIndex == 0) {//最左侧的列
            outRect.left = DensityUtils.dp2px(12f)
            // With spanCount 1 the left column is also the right one, so it gets the 6dp right
            // edge as well.
            outRect.right = if (spanIndex == spanCount - 1) DensityUtils.dp2px(6f) else 0
        } else if (spanIndex == spanCount - 1) {//最右侧的列
            outRect.left = DensityUtils.dp2px(6f)
            outRect.right = DensityUtils.dp2px(6f)
        } else {//中间列
            outRect.left = DensityUtils.dp2px(6f)
            outRect.right = 0
        }
    }

    /**
     * 获取当前网格布局的列数
     */
    private fun getSpanCount(view: RecyclerView): Int {
        // Stays 0 for any other layout manager. Then no spanIndex matches spanCount - 1, so only
        // the left/middle rules apply.
        var result = 0
        val layoutManager = view.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> {
                result = layoutManager.spanCount
            }
            is StaggeredGridLayoutManager -> {
                result = layoutManager.spanCount
            }
        }
        return result
    }

    /**
     * 获取ItemView所在网格列的索引
     */
    private fun getSpanIndex(view: View): Int {
        // Plain layout params fall back to index 0, so the item is treated as the left column.
        var result = 0
        val layoutParams = view.layoutParams
        when (layoutParams) {
            is GridLayoutManager.LayoutParams -> result = layoutParams.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> result = layoutParams.spanIndex
        }
        return result
    }

    /**
     * 获取ItemView所占用的网格列数
     */
    private fun getSpanSize(view: View, recyclerView: RecyclerView): Int {
        var result = 1
        val layoutParams = view.layoutParams
        when {
            layoutParams is GridLayoutManager.LayoutParams -> {
                result = layoutParams.spanSize
            }
            layoutParams is StaggeredGridLayoutManager.LayoutParams -> {
                val layoutManager = recyclerView.layoutManager
                // A full-span staggered item reports the full span count, which makes
                // getItemOffsets skip it. If the manager is not staggered, the result stays 1.
                if (layoutParams.isFullSpan) {
                    if (layoutManager is StaggeredGridLayoutManager) {
                        result = layoutManager.spanCount
                    }
                } else {
                    result = 1
                }
            }
            else -> {
                result = 1
            }
        }
        return result
    }
}
