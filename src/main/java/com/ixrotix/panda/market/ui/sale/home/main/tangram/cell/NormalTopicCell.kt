/*
 * A Tangram cell for a topic card: a rounded banner image above a grid of goods, with a footer
 * item at the end. The cell is kept from cellInited so the adapter's click handlers, created
 * later, can reach its service manager. Goods clicks and favourite-icon clicks put the tapped
 * GoodsBean into the view's tag and pass it to SimpleClickSupport with no cell, so the click
 * handler reads the item from the tag.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.image.request.DefaultRequestFactory
import app.util.DensityUtils
import app.util.JsonUtils
import com.ixrotix.panda.market.R
import app.binding.ImageRecyclerBinding
import app.binding.ImageTextItemBinding
import app.ui.decoration.GridSpacingDecoration
import app.image.transform.RoundedCornersTransform
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.adapter.NormalTopicGoodsAdapter
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.support.SimpleClickSupport
import androidx.constraintlayout.widget.ConstraintLayout

class NormalTopicCell(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IDefaultTangramCellLifeCycle {

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    val viewBinding = ImageRecyclerBinding.inflate(LayoutInflater.from(context), this)
    private var cell: BaseCell<*>? = null
    /**
     * Lazy, so the adapter, its listeners and the 12dp grid spacing are set up once, on the first
     * bind. Repeated binds therefore do not stack decorations.
     */
    private val adapter by lazy {
        NormalTopicGoodsAdapter().apply {
            initAdapter(this)
        }
    }

    private fun initAdapter(normalTopicGoodsAdapter: NormalTopicGoodsAdapter) {
        normalTopicGoodsAdapter.setOnItemClickListener { _, view, position ->
            view.tag = normalTopicGoodsAdapter.getItem(position)
            cell?.serviceManager?.getService(SimpleClickSupport::class.java)?.onClick(view, null, 0)
        }

        normalTopicGoodsAdapter.addChildClickViewIds(R.id.collection_icon)
        normalTopicGoodsAdapter.setOnItemChildClickListener { _, view, position ->
            view.tag = normalTopicGoodsAdapter.getItem(position)
            cell?.serviceManager?.getService(SimpleClickSupport::class.java)?.onClick(view, null, 0)
        }

        viewBinding.recyclerView.apply {
            this.adapter = normalTopicGoodsAdapter
            this.addItemDecoration(GridSpacingDecoration(DensityUtils.dp2px(12f)))
        }
    }

    override fun cellInited(cell: BaseCell<*>?) {
        this.cell = cell
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>?) {
        // Banner comes from the pic param and is cropped to 10dp rounded corners.
        val image = DefaultRequestFactory.getInstance()
            .withView(this)
            .load(cell?.optStringParam("pic"))
            .transform(RoundedCornersTransform(DensityUtils.dp2px(10f)))
        image.into(viewBinding.image)

        // When the items param is missing, Kotlin's toString on null passes the text "null" to the
        // parser.
        val itemsStr = cell?.optJsonArrayParam("items").toString()
        val list = JsonUtils.parseArray(itemsStr, GoodsBean::class.java)
        // A fresh footer is inflated on every bind. Removing earlier footers first keeps exactly
        // one, and its clicks go to the cell.
        val footerViewBinding = ImageTextItemBinding.inflate(LayoutInflater.from(context))

        footerViewBinding.root.setOnClickListener(cell)
        adapter.removeAllFooterView()
        footerViewBinding.root.let(adapter::addFooterView)
        adapter.currency = cell?.optStringParam("currency") ?: ""
        adapter.setNewInstance(list as MutableList<GoodsBean>?)
    }
}
