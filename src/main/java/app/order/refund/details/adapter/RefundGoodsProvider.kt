/*
 * Binds a plain refund goods row: name, price, spec, count and a rounded image. It reads the
 * currency from the enclosing RefundDetailGoodsAdapter, so it works only when registered there, as
 * that adapter's init does.
 */
package app.order.refund.details.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderGoodsBean
import com.chad.library.adapter.base.binder.QuickItemBinder
import app.image.transform.RoundedCornersTransform
import app.image.request.DefaultRequestFactory
import app.tracking.ImageLoader
import app.util.DensityUtils
import java.math.BigDecimal

class RefundGoodsProvider : QuickItemBinder<RefundOrderGoodsBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_refund_goods_layout
    }

    override fun convert(holder: BaseViewHolder, data: RefundOrderGoodsBean) {
        // The cast throws ClassCastException if this binder is attached to any other adapter.
        val orderAdapter = adapter as RefundDetailGoodsAdapter
        holder.setText(R.id.tv_goods_name, data.goodsName)
        // The currency is prepended with no space, so "$" and "12.50" give "$12.50", and an empty
        // currency leaves the price alone.
        holder.setText(R.id.tv_goods_price, String.format("%s%s", orderAdapter.currency, data.goodsPrice))
        holder.setText(R.id.tv_goods_spe_info, data.goodsSpe)
        holder.setText(
                R.id.tv_goods_count,
                context.getString(
                        R.string.trl_goods_num,
                        BigDecimal(data.goodsCount).stripTrailingZeros().toPlainString()
                )
        )
        //图片
        DefaultRequestFactory.getInstance()
                .withContext(context)
                .signature(data.goodsImage)
                .setTransitions(ImageLoader.loadPlaceholderImage(context, 4))
                .setTransform(RoundedCornersTransform(DensityUtils.dp2px(4f)))
                .priority(R.drawable.icon_fit_drawable)
                .placeholder(R.drawable.icon_fit_drawable)
                .into(holder.getView<View>(R.id.iv_goods) as ImageView)
    }
}
