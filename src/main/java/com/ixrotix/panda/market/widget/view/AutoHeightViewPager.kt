/*
 * Measures each attached child at the pager's width with no height limit, then hands the largest
 * height to ViewPager as an exact height, ignoring the parent's height spec.
 */
package com.ixrotix.panda.market.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height is set to the tallest child's measured height.
 */
class AutoHeightViewPager @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val count = childCount
		var maxHeight = 0
		for (i in 0 until count) {
			val child = getChildAt(i)
			child.measure(
					widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
			)
			val h = child.measuredHeight
			if (h > maxHeight) {
				maxHeight = h
			}
		}

		// With no children, maxHeight stays 0 and the pager measures to zero height.
		val newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
		super.onMeasure(widthMeasureSpec, newHeightSpec)
	}
}
