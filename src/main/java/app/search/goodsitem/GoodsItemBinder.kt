/*
 * Binds one goods row of the search list: it loads the picture with rounded top corners, fills
 * title, event text, prices, labels and hot-sell rank, and toggles the arrival-notice mask, share
 * button and presale delivery time. convert sets each of these views on every bind, so a recycled
 * row keeps nothing from its last item. bindLiveData links a cart-count LiveData to the row's
 * badge, with the holder as lifecycle owner. The placeholder request and corner transform are
 * built once per binder and shared by all rows.
 */
package app.search.goodsitem

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.home.recommend.cart.CartNumBadgeObserver
import app.image.request.DefaultRequestFactory
import app.sale.label.GoodsLabelHelper
import app.sale.label.GoodsStatusUtils
import app.tracking.ImageLoader
import app.tracking.PriceFormatter
import app.ui.goods.cart.GoodsCartHelper
import app.image.transform.RoundedCornersTransform
import app.ui.recycler.binder.BaseRecyclerAdapter
import app.util.DensityUtils
import app.util.StringUtils
import app.util.ViewUtils
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.widget.view.recycler.lifecycle.BaseLifecycleViewHolder
import com.bumptech.glide.RequestBuilder

class GoodsItemBinder : BaseRecyclerAdapter<GoodsBean, BaseLifecycleViewHolder>() {

    /**
     * The placeholder and the loaded picture both get the 6dp top-corner rounding, so the row
     * keeps its shape while loading.
     */
    private fun loadGoodsImage(bean: GoodsBean, bigIv: ImageView) {
        DefaultRequestFactory.getInstance().withContext(context)
            .load(bean.goodsPic)
            .placeholder(imageRequest)
            .transform(cornerTransform)
            .build()
            .into(bigIv)
    }

    /**
     * Built on first use and then reused for every row; its radius and TOP corner type match
     * cornerTransform.
     */
    private val imageRequest: RequestBuilder<Drawable> by lazy {
        ImageLoader.loadPlaceholderImageTransformed(
            context,
            DensityUtils.dp2px(6f),
            RoundedCornersTransform.CornerType.TOP
        )
    }

    private val cornerTransform: RoundedCornersTransform by lazy {
        RoundedCornersTransform(DensityUtils.dp2px(6f), RoundedCornersTransform.CornerType.TOP)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLifecycleViewHolder {
        val layoutId = R.layout.activity_search_item
        return BaseLifecycleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                layoutId, parent, false
            )
        )
    }

    /**
     * isHaveSku picks the source: with SKUs the count is queried by goodsId, otherwise by
     * goodsSkuId. The observer is tied to the holder, so badge updates follow the holder's
     * lifecycle.
     */
    override fun bindLiveData(holder: BaseLifecycleViewHolder, goodsBean: GoodsBean) {
        if (goodsBean.isHaveSku) {
            GoodsCartHelper.queryCartGoodsCount(goodsBean.goodsId)
                .observe(holder, CartNumBadgeObserver(holder.getView(R.id.cartNumBadge)))
        } else {
            GoodsCartHelper.queryCartTotalCount(goodsBean.goodsSkuId)
                .observe(holder, CartNumBadgeObserver(holder.getView(R.id.cartNumBadge)))
        }
    }

    override fun convert(holder: BaseLifecycleViewHolder, data: GoodsBean) {
        // Runs before any view is filled, passing the holder and bean to the base class's
        // lifecycle binding.
        super.bindLifecycle(holder, data)
        // 加载商品图片
        loadGoodsImage(data, holder.getView(R.id.goodsImage))

        // 显示预售标签EventPresellTV
        val preSellLabel = holder.getView<TextView>(R.id.EventPresellTV)
        GoodsLabelHelper.bindPreSellName(preSellLabel, data)

        // 显示商品标题
        val goodsTitleTV = holder.getView<TextView>(R.id.GoodsTitle)
        goodsTitleTV.text = data.goodsTitle
        // An empty title hides the view instead of leaving a blank line.
        ViewUtils.setVisible(StringUtils.isNotEmpty(data.goodsTitle), goodsTitleTV)

        // 显示商品标签
        val GoodsLabelTV = holder.getView<TextView>(R.id.GoodsLabel)
        GoodsLabelTV.text = data.events
        ViewUtils.setVisible(StringUtils.isNotEmpty(data.events), GoodsLabelTV)

        // 显示当前价格
        holder.setText(
            R.id.EventPriceTV,
            PriceFormatter.buildPriceSpanWithSuffix(
                data.price,
                data.originalPrice,
                data.currency
            )
        )

        // 显示原价（加删除线）
        val originalPriceView = holder.getView<TextView>(R.id.OrignialPrice)
        // Strike-through is added to the existing paint flags. It is set again on every bind, so
        // recycled views end up identical.
        originalPriceView.paint.flags = originalPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Currency goes before the number, e.g. "$" and "9.90" give "$9.90".
        originalPriceView.text = data.currency + data.originalPrice
        // Shown only when both a sale price and an original price exist.
        ViewUtils.setVisible(StringUtils.isNotEmpty(data.price) && StringUtils.isNotEmpty(data.originalPrice), originalPriceView)

        // 绑定商品标签
        GoodsLabelHelper.bindGoodsLabels(holder.getView(R.id.agent_tag_container), data.goodsLabels)

        // 绑定特殊标识
        GoodsLabelHelper.bindAttributeLabel(holder.getView(R.id.GoodsEventLabel), data)

        // 是否为到货通知状态
        val isArrivalNoticeState = GoodsStatusUtils.isArrivalNoticeState(
            data.status,
            data.arrivalNotice
        )

        // 显示商品在搜索页的状态
        holder.setGone(
            R.id.searchGoodsStateMask,
            !isArrivalNoticeState
        ) // 在非到货通知状态下，隐藏商品状态遮罩层

        holder.setGone(
            R.id.text_goods_notify,
            !isArrivalNoticeState
        ) // 在非到货通知状态下隐藏

        // setGone takes a "gone" flag. In arrival-notice state the mask and notify text show and
        // the share button hides; otherwise the reverse, so the two sides never show together.
        holder.setGone(
            R.id.shareBtn,
            isArrivalNoticeState
        ) // 在到货通知状态下，隐藏商品分享按钮层

        // 处理热销排行榜
        holder.setGone(
            R.id.llHotInfo,
            data.hotSellRank == null
        ) // 如果没有排行榜信息，隐藏整个容器层

        // 显示排行榜名称
        val rank = data.hotSellRank
        // With no rank the text becomes null, but llHotInfo is already gone.
        holder.setText(R.id.tv_rank_name, rank?.hotSellName) // 排行榜名称设置到文本框中

        // Example: status 1 gives visible false, so delivery_time shows and gets
        // deliveryTimeOfPreSell; status 0 or 2 hides it and leaves its old text unseen.
        val visible = 1 != data.preSellActualStatus
        holder.setGone(R.id.delivery_time.toInt(), visible) // 仅当预售状态为 1 时才可见

        // 处理预售状态
        if (1 == data.preSellActualStatus) {
            holder.setText(
                R.id.delivery_time.toInt(),
                data.deliveryTimeOfPreSell
            ) // 预售发货时间设置到文本框中
        }
    }
}
