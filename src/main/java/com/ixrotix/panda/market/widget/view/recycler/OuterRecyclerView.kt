/*
 * Vertical list whose last child is expected to be a HomeRecommendLayout. During nested pre-scroll
 * it gives the InnerRecyclerView on the pager's current page the first share of dy, and only the
 * rest goes on to its own parents. Scrolling with dy > 0 once this list is at its bottom moves the
 * inner list and reports the stuck state. Scrolling with dy < 0 moves the inner list until it
 * reaches its top; after that it reports unstuck and resets every page's inner list to position 0.
 * Any adapter passed in is wrapped in a single LoadMoreAdapter, which also receives the
 * recommendation data.
 */
package com.ixrotix.panda.market.widget.view.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.home.recommend.LoadMoreAdapter
import com.ixrotix.panda.market.ui.sale.home.recommend.entity.HomeRecommendBean

/**
 * 外部recyclerView，最后一个item为推荐模块(HomeRecommendLayout)。
 *
 * 嵌套滑动时，先由ViewPager当前页中的内部recyclerView消费滑动距离，
 * 剩余的距离再交给父布局处理。
 */
open class OuterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Created on the first setAdapter call and reused afterwards. Until then, setRecommendData has
     * no effect.
     */
    private var wrapperAdapter: LoadMoreAdapter? = null
    var stickyListener: StickyListener? = null

    /**
     * 查找recyclerView的最后一个view - 推荐模块
     *
     * 思路：
     *      找到ViewPager
     *      找到当前index的child
     *      在child中找到 innerRecyclerView
     */
    private fun findInnerRecyclerView(): InnerRecyclerView? {
        // 找到最后一个Container - recommendLayout
        val recommendLayout = getChildAt(childCount - 1)
        // Only the last attached child is checked. If the recommendation layout is not laid out as
        // the last child, no inner list is found.
        if (recommendLayout is HomeRecommendLayout) {
            recommendLayout.apply {
                // 找到当前index
                val currentIndex = vpHomeRecommend.currentItem
                // 找到容器的孩子数量
                val vpChildCount = vpHomeRecommend.childCount
                // 遍历储存的index是否是当前index,遍历完整没找到,返回null
                for (i in 0 until vpChildCount) {
                    // 找到指定的内部容器
                    val view = vpHomeRecommend.getChildAt(i)
                    // 通过反射读取LayoutParams中私有的position字段，setAccessible(true)消除java语言访问检查
                    val layoutParams = view.layoutParams as ViewPager.LayoutParams
                    // ViewPager's child order does not follow page index. The page index of each
                    // child is therefore read from the private position field, by reflection, and
                    // compared with currentItem.
                    val positionField = layoutParams.javaClass.getDeclaredField("position")
                    positionField.isAccessible = true
                    val currentIndexTemp = positionField.get(layoutParams) as Int
                    // 判断当前的view是否是正在显示的view
                    if (!layoutParams.isDecor && currentIndex == currentIndexTemp) {
                        // 查找view的子view中是否有innerRecyclerView
                        return findInnerRecyclerIn(view)
                    }
                }
            }
        }
        return null
    }

    /**
     * Searches only the view itself and its direct children, not deeper descendants.
     */
    private fun findInnerRecyclerIn(view: View?): InnerRecyclerView? {
        if (view is InnerRecyclerView) {
            return view
        }
        if (view is ViewGroup) {
            for (child in view.children) {
                if (child is InnerRecyclerView) {
                    return child
                }
            }
        }
        return null
    }

    // 在父布局处理之前，先让内部recyclerView消费滑动距离
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        var innerScrolled = false

        /**
         * 1、向上滑动(dy > 0)的时候，如果外部RecyclerView已经滑到底部,
         * 由内部recyclerView消费这段距离，并通知吸顶。
         */
        var innerRecyclerView = if (dy > 0 && !canScrollVertically(1)) findInnerRecyclerView() else null

        if (innerRecyclerView != null) {
            innerRecyclerView.scrollBy(0, dy)
            if (null != consumed) {
                // The full dy is reported as consumed, whatever distance the inner list actually
                // moved.
                consumed[1] = dy // 处理之后的消费的dy
            }
            // Reported on every such event, not only on the change into the stuck state.
            dispatchStickyState(true)
            innerScrolled = true
        }

        /**
         * 2、向下滑动的时候，根据canScrollVertically方法判断内部RecyclerView是否可以继续滚动,
         * 返回true表示可以继续向下滚动,由内部recyclerView消费这段距离；
         * 如果内部RecyclerView已经滚动到Y轴首位,返回false,取消吸顶并交给外部recyclerView滑动
         */
        if (dy < 0) {
            // For dy < 0, the inner list is searched whatever this list's own position is.
            innerRecyclerView = findInnerRecyclerView()
            if (innerRecyclerView != null) {
                if (innerRecyclerView.canScrollVertically(-1)) {
                    innerRecyclerView.scrollBy(0, dy)
                    if (null != consumed) {
                        consumed[1] = dy // 处理之后的消费的dy
                    }
                    innerScrolled = true
                } else {
                    // Nothing is consumed here, so dy goes on to the parents, and the strip is
                    // released.
                    dispatchStickyState(false)
                }
            }
        }

        val eventConsumed = IntArray(2)
        // Parents receive only what is left. For example, with dy = -20 fully used by the inner
        // list they get 0; with the inner list at its top they get -20.
        val nestedScroll = super.dispatchNestedPreScroll(dx, dy - (consumed?.get(1) ?: 0), eventConsumed, offsetInWindow, type)

        // 处理可能存在的情况：先滑动内部recyclerView彻底滑动完；再继续滑动外部recyclerView。接着这段情况滑动到顶部,更新consumed的滑动的距离
        if (null != consumed) {
            // The parents' share is added so the caller sees the total consumed by both levels.
            consumed[1] += eventConsumed[1]
        }

        return innerScrolled || nestedScroll
    }

    private fun dispatchStickyState(sticky: Boolean) {
        val lastView = getChildAt(childCount - 1)
        if (lastView is HomeRecommendLayout) {
            if (sticky) {
                stickyListener?.onStick(lastView.tlHomeRecommend)
            } else {
                stickyListener?.onUnstick(lastView.tlHomeRecommend)
                // Every non-decor page is reset, so any tab reopens at its top after the strip is
                // released.
                resetInnerScroll()
            }
        }
    }

    private fun resetInnerScroll() {
        val lastView = getChildAt(childCount - 1)
        if (lastView is HomeRecommendLayout) {
            val childCount = lastView.vpHomeRecommend.childCount
            for (i in 0 until childCount) {
                val child = lastView.vpHomeRecommend.getChildAt(i)
                val lp = child.layoutParams as ViewPager.LayoutParams
                if (!lp.isDecor) {
                    val innerRecyclerView = findInnerRecyclerIn(child)
                    innerRecyclerView?.scrollToPosition(0)
                }
            }
        }
    }

    fun scrollToTop() {
        // The inner list jumps at once, while this list scrolls smoothly to its first item.
        findInnerRecyclerView()?.scrollToPosition(0)
        smoothScrollToPosition(0)
    }

    override fun setAdapter(adapter: Adapter<ViewHolder>?) {

        if (wrapperAdapter == null) {
            wrapperAdapter = LoadMoreAdapter(this@OuterRecyclerView)
        }

        // A null adapter keeps the wrapper's previous inner adapter, and the wrapper is still
        // installed below.
        adapter?.let {
            wrapperAdapter?.setInnerAdapter(adapter)
        }

        // 使用wrapperAdapter包装传入的adapter
        super.setAdapter(wrapperAdapter)
    }

    open fun setRecommendData(recommend: List<HomeRecommendBean>?) {
        wrapperAdapter?.setRecommendBeans(recommend)
    }

    /**
     * Both callbacks receive the recommendation tab strip, so the listener can pin or release it.
     */
    interface StickyListener {
        fun onStick(pagerStrip: View)
        fun onUnstick(pagerStrip: View)
    }
}
