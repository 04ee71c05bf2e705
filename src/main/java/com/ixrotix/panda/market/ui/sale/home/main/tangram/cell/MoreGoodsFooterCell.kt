/*
 * A Tangram cell that shows an image-and-text item as a row's trailing "see more" button and
 * passes its clicks to the bound cell, which Tangram's BaseCell handles as a click listener. It
 * keeps the image's top margin from the inflated layout. Each bind either applies a 35dp top
 * margin or restores that kept value, so a recycled view carries no margin over from an earlier
 * bind.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DensityUtils
import app.binding.ImageTextItemBinding
import com.tmall.wireless.tangram.structure.BaseCell

/**
 * 行尾的查看更多按钮
 */
class MoreGoodsFooterCell(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IDefaultTangramCellLifeCycle {

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    val viewBinding = ImageTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read after viewBinding exists, since property initialisers run in declaration order. It
     * falls back to 0 when the image is not a ConstraintLayout child.
     */
    private val defaultImageTopMargin = (viewBinding.image.layoutParams as? LayoutParams)?.topMargin ?: 0

    override fun cellInited(cell: BaseCell<*>?) {
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>?) {

        // Only the "new_person" subject adds the 35dp image margin. Other subjects restore the
        // image's original top margin.
        if (cell?.optStringParam("subject") == "new_person") {
            //新人专享页的查看更多按钮需要顶部间距
            val layoutParams = viewBinding.image.layoutParams
            if (layoutParams is LayoutParams) {
                layoutParams.setMargins(0, DensityUtils.dp2px(35f), 0, 0)
            }
        } else {
            val layoutParams = viewBinding.image.layoutParams
            // Reassigning layoutParams requests a new layout, so it is skipped when the margin
            // already matches.
            if (layoutParams is LayoutParams && layoutParams.topMargin != defaultImageTopMargin) {
                layoutParams.topMargin = defaultImageTopMargin
                viewBinding.image.layoutParams = layoutParams
            }
        }
    }
}
