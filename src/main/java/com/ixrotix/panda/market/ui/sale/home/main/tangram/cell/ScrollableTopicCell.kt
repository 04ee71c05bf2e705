/*
 * A Tangram cell for one tile row: a background picture with a title and subtitle, plus two goods
 * thumbnails with prices. Each bind fills the texts and the picture from cell params and takes the
 * currency from the parent card. It then shows up to two goods from indexGoodsList and reports an
 * exposure event with the cell's position. Subclasses can override the exposure name, which is
 * read at bind time rather than during construction.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.request.DefaultRequestFactory
import app.util.DensityUtils
import app.util.JsonUtils
import app.tracking.ImageLoader
import app.tracking.PriceFormatter
import app.binding.ImageFilterBinding
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import app.sale.home.tracking.HomeExposureTracker
import app.image.transform.RoundedCornersTransform
import app.image.transform.RoundedCornersTransform.CornerType
import com.tmall.wireless.tangram.structure.BaseCell
import org.json.JSONArray
import org.json.JSONObject

/**
 * 磁片区，一行
 */
open class ScrollableTopicCell(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IDefaultTangramCellLifeCycle {

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    val viewBinding = ImageFilterBinding.inflate(LayoutInflater.from(context), this)

    /** The area's name in exposure tracking. */
    protected open val exposureName = "磁片区一行"

    //用于商品图片的加载Thumbnail
    private val goodsThumbnail by lazy { ImageLoader.loadPlaceholderImageTransformed(context, 6, CornerType.TOP) }

    //用于商品图片圆角6dp
    private val goodsImgCorners by lazy { RoundedCornersTransform(DensityUtils.dp2px(context, 6f), CornerType.TOP) }

    /**
     * Parses one goods JSON object and loads its picture with 6dp top-only corners and a
     * placeholder thumbnail. The price text is the currency followed by the display price, so "$"
     * and "9.90" give "$9.90". When parsing yields null, both views keep whatever an earlier bind
     * left in them.
     */
    private fun loadImage(itemJson: JSONObject?, saleCurrency: String, image: ImageView, saleText: TextView) {
        val goodsBean = JsonUtils.parseObject(itemJson.toString(), GoodsBean::class.java) ?: return
        DefaultRequestFactory
            .getInstance().withContext(context).load(goodsBean.goodsPic)
            .transform(goodsImgCorners)
            .centerCrop()
            .thumbnail(goodsThumbnail)
            .into(image)
        saleText.text = saleCurrency + PriceFormatter.getDisplayPrice(goodsBean)
    }

    override fun cellInited(cell: BaseCell<*>?) {
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>?) {
        viewBinding.footerText.text = cell?.optStringParam("mainTitle")
        viewBinding.detailText.text = cell?.optStringParam("subTitle")

        DefaultRequestFactory.getInstance()
            .withContext(context).load(cell?.optStringParam("pic"))
            .centerCrop().into(viewBinding.filterImage)

        // Read from the parent card rather than from this cell, and an empty string when absent.
        val saleCurrency = cell?.parent?.optStringParam("currency").orEmpty()
        val itemsArray: JSONArray? = cell?.optJsonArrayParam("indexGoodsList")

        if (itemsArray != null) {
            // With two or more goods, only the first two are shown, one per slot.
            if (itemsArray.length() > 1) {
                itemsArray.optJSONObject(0).apply {
                    loadImage(this, saleCurrency, viewBinding.image, viewBinding.titleText)
                }
                itemsArray.optJSONObject(1).apply {
                    loadImage(this, saleCurrency, viewBinding.secondImage, viewBinding.subtitleText)
                }
            } else if (itemsArray.length() == 1) {
                itemsArray.optJSONObject(0).apply {
                    loadImage(this, saleCurrency, viewBinding.image, viewBinding.titleText)
                }
                itemsArray.optJSONObject(0).apply {
                    loadImage(this, saleCurrency, viewBinding.secondImage, viewBinding.subtitleText)
                }
            }
        }
        val toGroup = JsonUtils.parseObject(cell?.optStringParam("adBuriedPoint"), AdTrackEventBean::class.java)
        // -1 is sent as the position when there is no cell.
        with(HomeExposureTracker) { sendHomeExposureData(cell?.pos ?: -1, exposureName, toGroup) }
    }
}
