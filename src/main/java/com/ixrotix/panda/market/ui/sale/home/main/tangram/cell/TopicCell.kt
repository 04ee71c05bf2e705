/*
 * Behaves the same as ScrollableTopicCell and changes only the exposure name, so its events are
 * reported as the two-column topic area. The shorter constructors pass 0 for the missing style
 * values.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell

import android.content.Context
import android.util.AttributeSet

/**
 * 磁片区，两列: the one-row topic cell, tracked under its own name.
 */
class TopicCell(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ScrollableTopicCell(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    override val exposureName = "磁片区两列"
}
