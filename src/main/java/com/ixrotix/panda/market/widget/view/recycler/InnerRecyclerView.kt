/*
 * Vertical list that OuterRecyclerView looks for inside the current recommendation page, so it can
 * pass scrolling to it.
 */
package com.ixrotix.panda.market.widget.view.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class InnerRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs)
