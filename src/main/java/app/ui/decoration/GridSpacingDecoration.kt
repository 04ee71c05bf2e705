/*
 * Spaces grid items by a pixel spacing. Gaps between spans are split into two halves, and the
 * outer edges get a full spacing only when includeEdge is set. When orientation is anything other
 * than HORIZONTAL, left and right come from the span index and every item gets a full spacing
 * below it. For the default HORIZONTAL orientation, top and bottom come from the span index and
 * every item gets a full spacing on its right. Span count and index are read from
 * GridLayoutManager or StaggeredGridLayoutManager, and both fall back to 0.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
        private val spacing: Int,
        private val orientation: Int = GridLayoutManager.HORIZONTAL,
        //是否需求包含四边远点的offset
        private val includeEdge: Boolean = false) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val itemCount = parent.adapter?.getItemCount() ?: 0
        var spanCount = getSpanCount(parent)
        val spanSize = getSpanSize(view, parent)
        val spanIndex = getSpanIndex(view)
        // Example with spacing 20, spanCount 3 and includeEdge true: column 0 gets left 20 and
        // right 10, column 1 gets 10 and 10, and column 2 gets 10 and 20. Each inner gap is 10 +
        // 10 = 20. Integer halving makes an odd spacing of 5 give gaps of 2 + 2 = 4.
        if (orientation != GridLayoutManager.HORIZONTAL) {
            //只有竖直方向的时候，spanIndex表示列索引
            val resetLeft = if (spanIndex == 0) {
                if (includeEdge) spacing else 0
            } else {
                spacing / 2
            }
            // With spanCount 1 the single span is both first and last, so both sides use the edge
            // rule.
            val resetRight = if (spanIndex == (spanCount - 1)) {
                if (includeEdge) spacing else 0
            } else {
                spacing / 2
            }
            // The bottom offset is a full spacing on every row, the last row included, and the top
            // is always 0.
            outRect.set(resetLeft, 0, resetRight, spacing)
        } else {
            //水平方向的时候，spanIndex表示行索引
            val resetTop = if (spanIndex == 0) {
                if (includeEdge) spacing else 0
            } else {
                spacing / 2
            }
            val resetBottom = if (spanIndex == (spanCount - 1)) {
                if (includeEdge) spacing else 0
            } else {
                spacing / 2
            }
            // Mirrors the vertical case: the right offset is always a full spacing and the left is
            // always 0.
            outRect.set(0, resetTop, spacing, resetBottom)
        }
    }

    /**
     * 获取当前网格布局的列数
     */
    private fun getSpanCount(view: RecyclerView): Int {
        // If this stays 0, spanIndex never equals -1, so the far side always gets half spacing.
        var result = 0
        val layoutManager = view.getLayoutManager()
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
        // Grid params give their span size. Every other case, full-span staggered items included,
        // yields 1.
        var result = 1
        val layoutParams = view.layoutParams
        when {
            layoutParams is GridLayoutManager.LayoutParams -> {
                result = layoutParams.spanSize
            }
            layoutParams is StaggeredGridLayoutManager.LayoutParams -> {
                val layoutManager = recyclerView.getLayoutManager()
                if (layoutParams.isFullSpan) {
                    result = 1
                } else {
                    if (layoutManager is StaggeredGridLayoutManager) {
                        layoutManager.spanCount
                    }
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
