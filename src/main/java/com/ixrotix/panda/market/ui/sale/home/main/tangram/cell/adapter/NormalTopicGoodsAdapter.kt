/*
 * Binds topic goods rows: rounded image, pre-sell name, current price, struck-through original
 * price, labels and an exposure event. bindLiveData also attaches a cart-count badge observer that
 * lives with the holder's lifecycle. The id named itemOriginalPrice receives the built price span,
 * while itemPrice shows the struck-through original price. The shared currency field prefixes
 * both.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.ixrotix.panda.market.R
import app.image.request.DefaultRequestFactory
import app.sale.home.tracking.HomeExposureTracker
import app.sale.label.GoodsLabelHelper
import app.tracking.ImageLoader
import app.tracking.PriceFormatter
import app.ui.goods.cart.GoodsCartHelper
import app.widget.recycler.lifecycle.BaseLifecycleAdapter
import app.home.recommend.cart.CartNumBadgeObserver
import app.util.DensityUtils
import app.util.StringUtils
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.widget.view.recycler.lifecycle.BaseLifecycleViewHolder

class NormalTopicGoodsAdapter : BaseLifecycleAdapter<GoodsBean, BaseLifecycleViewHolder>(R.layout.item_home_main_normal_topic_goods) {

	var currency = ""

	override fun bindLiveData(holder: BaseLifecycleViewHolder, goodsBean: GoodsBean) {
		// Goods with SKUs are counted across the whole goods by goodsId; others are counted by
		// their single goodsSkuId.
		if (goodsBean.isHaveSku) {
			// The holder is the lifecycle owner, so the badge observer is tied to that holder.
			GoodsCartHelper.queryCartGoodsCount(goodsBean.goodsId).observe(holder, CartNumBadgeObserver(holder.getView(R.id.itemNumBadge)))
		} else {
			GoodsCartHelper.queryCartTotalCount(goodsBean.goodsSkuId).observe(holder, CartNumBadgeObserver(holder.getView(R.id.itemNumBadge)))
		}
	}

	@SuppressLint("SetTextI18n")
	override fun convert(holder: BaseLifecycleViewHolder, goodsBean: GoodsBean) {
		// The placeholder and the corner radius both use 6 (dp for the corners).
		DefaultRequestFactory.getInstance().withContext(context).load(goodsBean.goodsPic).placeholder(ImageLoader.loadPlaceholderImage(context, 6))
				.centerCrop().roundedCorners(DensityUtils.dp2px(context, 6f)).into(holder.getView(R.id.itemImage))

		GoodsLabelHelper.bindPreSellName(holder.getView(R.id.presellName), goodsBean)

		val price = goodsBean.price
		val originalPrice = goodsBean.originalPrice
		holder.setText(R.id.itemOriginalPrice,
				PriceFormatter.buildPriceSpanWithSuffix(price, originalPrice, currency))

		val itemPrice = holder.getView<TextView>(R.id.itemPrice)
		// INVISIBLE rather than GONE keeps the row's layout stable when either price is missing.
		itemPrice.visibility = if (!StringUtils.isNotEmpty(price) || !StringUtils.isNotEmpty(originalPrice)) View.INVISIBLE else View.VISIBLE
		itemPrice.text = "$currency$originalPrice"
		// OR-ing keeps the paint's existing flags and adds strike-through; it is reapplied on
		// every bind because views are recycled.
		itemPrice.paint.flags = itemPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

		GoodsLabelHelper.bindGoodsLabels(holder.getView(R.id.relationTag), goodsBean.goodsLabels)
		GoodsLabelHelper.bindAttributeLabel(holder.getView(R.id.itemTag), goodsBean)

		// Reports exposure with the adapter position, an empty second argument and the goods id.
		with(HomeExposureTracker) { holder.itemView.sendHomeGoodsExposureData(
				holder.bindingAdapterPosition, "", goodsBean.goodsId) }
	}
}
