/*
 * Binds one goods card in the related goods list: image, name, attribute tag, price and
 * struck-through original price. The card also has a row of up to three tags that must share a
 * fixed width budget. convert runs the binders in order, and bindTags spends the budget tag by
 * tag. bindLiveData observes a cart count badge, with the view holder as the lifecycle owner, so
 * the badge updates while the card is shown.
 */
package app.goods.details.relate.adapter

import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.activity.ScreenInfo
import app.home.recommend.cart.CartNumBadgeObserver
import app.image.request.DefaultRequestFactory
import app.image.transform.RoundedCornersTransform
import app.sale.label.GoodsLabelHelper
import app.tracking.ImageLoader
import app.tracking.PriceFormatter
import app.ui.goods.cart.GoodsCartHelper
import app.widget.recycler.lifecycle.BaseLifecycleAdapter
import app.util.DensityUtils
import app.util.StringUtils
import app.util2.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.widget.view.recycler.lifecycle.BaseLifecycleViewHolder

class RelateGoodsAdapter : BaseLifecycleAdapter<GoodsBean, BaseLifecycleViewHolder>(
    R.layout.item_recommend_pre_sale_goods
) {

    /**
     * Measure text width.
     *
     * @param text  text.
     * @return Text width.
     */
    fun measureTextWidth(text: String?): Float {
        // A new TextPaint at 10sp measures the text. The extra 8dp is added to allow for the tag's
        // horizontal padding. Null or empty text counts as zero width.
        val tp = TextPaint().apply {
            textSize = DensityUtils.sp2px(10f).toFloat()
        }
        return if (text.isNullOrEmpty()) {
            0f
        } else tp.measureText(text) + DensityUtils.dp2px(8f)
    }

    fun loadGoodsImage(holder: BaseViewHolder, goodsItem: GoodsBean) {
        // The placeholder and the loaded image both round only the top corners by 4dp, so the two
        // match while loading.
        DefaultRequestFactory.getInstance()
            .withContext(context)
            .load(goodsItem.goodsPic)
            .placeholder(
                ImageLoader.loadPlaceholderImageTransformed(
                    context, DensityUtils.dp2px(4f), RoundedCornersTransform.CornerType.TOP
                )
            )
            .transform(
                RoundedCornersTransform(DensityUtils.dp2px(4f), RoundedCornersTransform.CornerType.TOP)
            )
            .into(holder.getView<ImageView>(R.id.img_goods))
    }

    fun bindGoodsName(nameView: TextView, goodsBean: GoodsBean) {
        // A status of 1 puts the pre-order icon before the name. If the drawable cannot be loaded,
        // the plain name is shown instead.
        if (1 == goodsBean.preSellActualStatus) {
            val drawable = AppCompatResources.getDrawable(AppHelper.getContext(), R.drawable.ic_pre_order_tips)
            if (drawable != null) {
                GoodsLabelHelper.bindLabelWithIcon(nameView, goodsBean.goodsName, drawable)
            } else {
                nameView.text = goodsBean.goodsName
            }
        } else {
            nameView.text = goodsBean.goodsName
        }
    }

    fun bindTags(holder: BaseLifecycleViewHolder, goodsItem: GoodsBean) {
        // The width budget is a third of the screen width minus 54 pixels. For example, a 1080px
        // screen gives (1080 - 54) / 3 = 342.
        var canUseWidth = (ScreenInfo.getInstance().width - 54) / 3f
        // bind tag:delivery time.
        holder.setGone(
            R.id.tv_delivery_time,
            1 != goodsItem.preSellActualStatus || StringUtils.isEmpty(goodsItem.deliveryTimeOfPreSell)
        )
        if (1 == goodsItem.preSellActualStatus
            && StringUtils.isNotEmpty(goodsItem.deliveryTimeOfPreSell)
        ) {
            // A tag is shown only if the budget stays positive after taking its width. After a
            // shown tag, a 4dp gap is also taken. For example, 342 minus a 100px delivery tag
            // minus a 12px gap leaves 230 for the next tags.
            canUseWidth -= measureTextWidth(goodsItem.deliveryTimeOfPreSell)
            if (canUseWidth <= 0) {
                holder.setGone(R.id.tv_delivery_time, true)
            } else {
                holder.setText(R.id.tv_delivery_time, goodsItem.deliveryTimeOfPreSell)
                canUseWidth -= DensityUtils.dp2px(4f)
            }
        }

        // bind tag:goods label.
        GoodsLabelHelper.bindGoodsLabels(
            holder.getView<TextView>(R.id.tv_goods_label),
            goodsItem.goodsLabels
        )
        // The label's visibility is set by bindGoodsLabels just above, so that call must come
        // before this check.
        if (holder.getView<View>(R.id.tv_goods_label).visibility == View.VISIBLE) {
            canUseWidth -= measureTextWidth((holder.getView<View>(R.id.tv_goods_label) as TextView).text.toString())
            if (canUseWidth <= 0) {
                holder.setGone(R.id.tv_goods_label, true)
            } else {
                canUseWidth -= DensityUtils.dp2px(4f)
            }
        }

        // bind tag:events
        holder.setGone(R.id.tv_event, StringUtils.isEmpty(goodsItem.events))
        if (StringUtils.isNotEmpty(goodsItem.events)) {
            canUseWidth -= measureTextWidth(goodsItem.events)
            if (canUseWidth <= 0) {
                holder.setGone(R.id.tv_event, true)
            } else {
                holder.setText(R.id.tv_event, goodsItem.events)
            }
        }

        // If no tag took any width, the budget still equals its starting value. The event view is
        // then made INVISIBLE, which keeps its layout space, so the tag row keeps its height even
        // with no tags.
        if (canUseWidth == (ScreenInfo.getInstance().width - 54) / 3f
        ) {
            holder.getView<TextView>(R.id.tv_event).visibility = View.INVISIBLE
        }

    }

    override fun bindLiveData(holder: BaseLifecycleViewHolder, item: GoodsBean) {
        // Goods with SKUs show the cart count keyed by goods id. Other goods show the total count
        // keyed by their SKU id.
        if (item.isHaveSku) {
            // query goods cart count.
            GoodsCartHelper.queryCartGoodsCount(item.goodsId).observe(
                holder, CartNumBadgeObserver(holder.getView(R.id.goods_cart_num))
            )
        } else {
            // goods no sku query cart count.
            GoodsCartHelper.queryCartTotalCount(item.getGoodsSkuId()).observe(
                holder, CartNumBadgeObserver(holder.getView(R.id.goods_cart_num))
            )
        }
    }

    override fun convert(holder: BaseLifecycleViewHolder, item: GoodsBean) {
        // goods image.
        loadGoodsImage(holder, item)

        // goods name.
        val goodsNameView = holder.getView<TextView>(R.id.tv_goods_name)
        bindGoodsName(goodsNameView, item)

        // goods attribute tag.
        val attributeTagView = holder.getView<ImageView>(R.id.img_attribute_tag)
        GoodsLabelHelper.bindAttributeLabel(attributeTagView, item)

        // goods tags.
        bindTags(holder, item)

        // bind goods price.
        holder.setText(
            R.id.tv_price, PriceFormatter.buildPriceSpanWithSuffix(
                item.price, item.originalPrice, item.currency
            )
        )

        // bind goods origin price.
        val originPriceView = holder.getView<TextView>(R.id.tv_origin_price)
        // Shown only when both a sale price and an original price exist. INVISIBLE keeps the row
        // layout steady.
        if (StringUtils.isNotEmpty(item.price) && StringUtils.isNotEmpty(item.originalPrice)) {
            originPriceView.visibility = View.VISIBLE
            // The strike-through flag is ORed onto the existing paint flags, so other paint flags
            // are kept. The text is the currency followed by the original price, for example "$"
            // and "12.50" giving "$12.50".
            originPriceView.paint.flags = originPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            originPriceView.text =
                String.format("%s%s", item.currency, item.originalPrice)
        } else {
            originPriceView.visibility = View.INVISIBLE
        }
    }
}
