/*
 * Binds new-user coupon items into list rows: the price goes out with a half-size currency prefix,
 * and the threshold text is filled from a string resource. Items with redPacketStatus 2 are dimmed
 * and show the couponNow view. The owner sets currency, and it applies to every row bound after
 * that.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.home.main.entity.NewUserCouponBean
import app.util.StringUtils

class NewUserCouponAdapter : BaseQuickAdapter<NewUserCouponBean, BaseViewHolder>(R.layout.item_new_user_coupon) {

	var currency = ""

	override fun convert(holder: BaseViewHolder, item: NewUserCouponBean) {
		holder.setText(R.id.couponPrice, createCouponPriceString(item))
		holder.setText(R.id.couponThreshold, context.getString(R.string.far_threshold_buy, item.threshold))
		// Status 2 dims price and threshold to 60% opacity and shows couponNow; any other status
		// restores full opacity and hides it, which recycled rows need.
		val isBuyNow = item.redPacketStatus == 2
		holder.getView<TextView>(R.id.couponPrice).alpha = if (isBuyNow) 0.6f else 1f
		holder.getView<TextView>(R.id.couponThreshold).alpha = if (isBuyNow) 0.6f else 1f
		holder.setVisible(R.id.couponNow, isBuyNow)
	}

	private fun createCouponPriceString(bean: NewUserCouponBean): SpannableStringBuilder {
		val builder = SpannableStringBuilder()
		// Example: currency "$" and price "5" give "$" at half size followed by "5"; an empty
		// currency gives just "5".
		if (StringUtils.isNotEmpty(currency)) {
			val relativeSizeSpan = RelativeSizeSpan(0.5f)
			builder.append(currency, relativeSizeSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		// An empty price is shown as "0" rather than left blank.
		builder.append(if (StringUtils.isNotEmpty(bean.redPacketPrice)) bean.redPacketPrice else "0")
		return builder
	}
}
