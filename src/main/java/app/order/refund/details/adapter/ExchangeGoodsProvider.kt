/*
 * Binds one exchange row in the refund-detail list: the goods being returned and, when present,
 * the goods that replace them. convert fills in the returned goods first. It then shows or hides
 * all replacement views together and binds the first exchange record. Last, it hides the trailing
 * divider on the adapter's final row. Both bind methods apply the same text, count and
 * rounded-image setup to different view ids.
 */
package app.order.refund.details.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.order.refund.details.entity.ExchangeGoodsInfoBean
import com.ixrotix.panda.market.ui.order.refund.details.entity.ExchangeGoodsRecordBean
import com.chad.library.adapter.base.binder.QuickItemBinder
import app.image.transform.RoundedCornersTransform
import app.image.request.DefaultRequestFactory
import app.tracking.ImageLoader
import app.util.DensityUtils
import app.util.ListUtils
import java.math.BigDecimal

class ExchangeGoodsProvider : QuickItemBinder<ExchangeGoodsInfoBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_refund_goods_with_exchange_layout
    }

    override fun convert(holder: BaseViewHolder, data: ExchangeGoodsInfoBean) {
        bindExchangeGoods(holder, data)
        // Only the first exchange record is shown. With no records, the replace-goods views are
        // hidden.
        val hasRecord = ListUtils.isNotEmpty(data.exchangeGoodsRecordList)
        holder.setGone(R.id.tv_replace_goods_name, !hasRecord)
        holder.setGone(R.id.tv_replace_goods_spe_info, !hasRecord)
        holder.setGone(R.id.tv_replace_goods_count, !hasRecord)
        holder.setGone(R.id.iv_replace_goods, !hasRecord)
        if (hasRecord) {
            val bean = data.exchangeGoodsRecordList[0]
            bindReplaceGoods(holder, bean)
        }
        // Compares against the size of the adapter's whole data list, which mixes both item types,
        // so the divider is hidden only when this row is last overall; with 3 items, position 2
        // hides it.
        holder.setGone(R.id.view_divider_end, holder.bindingAdapterPosition == adapter.data.size - 1)
    }

    fun bindReplaceGoods(helper: BaseViewHolder, bean: ExchangeGoodsRecordBean) {
        helper.setText(R.id.tv_replace_goods_name, bean.replaceGoodsName)
        helper.setText(R.id.tv_replace_goods_spe_info, bean.goodsSpe)
        helper.setText(
                R.id.tv_replace_goods_count,
                context.getString(
                        R.string.trl_goods_num,
                        BigDecimal(bean.afterExchangeGoodsNum).stripTrailingZeros().toPlainString()
                )
        )
        //图片
        DefaultRequestFactory.getInstance()
                .withContext(context)
                .signature(bean.primaryPic)
                .setTransitions(ImageLoader.loadPlaceholderImage(context, 4))
                .setTransform(RoundedCornersTransform(DensityUtils.dp2px(4f)))
                .priority(R.drawable.icon_fit_drawable)
                .placeholder(R.drawable.icon_fit_drawable)
                .into(helper.getView<View>(R.id.iv_replace_goods) as ImageView)
    }

    /**
     * Fills in the returned goods' name, spec, count and image, using the same count trimming as
     * bindReplaceGoods but reading exchangeGoodsNum.
     */
    fun bindExchangeGoods(helper: BaseViewHolder, bean: ExchangeGoodsInfoBean) {
        helper.setText(R.id.tv_goods_name, bean.goodsName)
        helper.setText(R.id.tv_goods_spe_info, bean.goodsSpe)
        helper.setText(
                R.id.tv_goods_count,
                context.getString(
                        R.string.trl_goods_num,
                        BigDecimal(bean.exchangeGoodsNum).stripTrailingZeros().toPlainString()
                )
        )
        //图片
        DefaultRequestFactory.getInstance()
                .withContext(context)
                .signature(bean.primaryPic)
                .setTransitions(ImageLoader.loadPlaceholderImage(context, 4))
                .setTransform(RoundedCornersTransform(DensityUtils.dp2px(4f)))
                .priority(R.drawable.icon_fit_drawable)
                .placeholder(R.drawable.icon_fit_drawable)
                .into(helper.getView<View>(R.id.iv_goods) as ImageView)
    }
}
