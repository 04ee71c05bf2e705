/*
 * Binds one goods row of the category list: image, title, event banner, labels, price with
 * struck-through original price, ranking, pre-sell delivery text and cart controls. convert fills
 * the static views and reads the currency from the owning CategoryGoodsAdapter, so the provider
 * only works when registered there. bindLiveData separately ties the row's cart controls to cart
 * counts observed for the holder's lifecycle. Goods in arrival-notice state (status 0 and
 * arrivalNotice 1) show the rush-buy views instead of cart controls and get no cart observation.
 */
package app.ui.sale.category.goods

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.ImageLoader
import app.ui.recycler.binder.BaseRecyclerAdapter
import app.home.recommend.cart.CartControlsObserver
import app.image.transform.RoundedCornersTransform
import app.sale.label.GoodsLabelHelper
import app.sale.label.GoodsStatusUtils
import app.tracking.PriceFormatter
import app.ui.goods.cart.GoodsCartHelper
import app.util.StringUtils
import app.util.ViewUtils
import app.util.dp
import com.bumptech.glide.Glide
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean
import com.ixrotix.panda.market.widget.view.recycler.lifecycle.BaseLifecycleViewHolder

/**
 * 分类商品列表中的商品条目
 */
class GoodsItemProvider : BaseRecyclerAdapter<GoodsBean, BaseLifecycleViewHolder>() {

    /**
     * Gathers the row's cart views into one observer; haveSku tells it whether the count comes
     * from a multi-SKU or a single-SKU query.
     */
    private fun buildGoodsViews(holder: BaseLifecycleViewHolder, haveSku:Boolean): CartControlsObserver {
        return  CartControlsObserver(
            holder.getView<ConstraintLayout>(R.id.cart_place),
            holder.getView<ImageView>(R.id.cart_minus_icon),
            holder.getView<ImageView>(R.id.cart_add_icon),
            holder.getView<TextView>(R.id.cart_count),
            holder.getView<TextView>(R.id.tv_goods_specs), haveSku
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLifecycleViewHolder {
        return BaseLifecycleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sale_item_category_second_goods, parent, false))
    }

    /**
     * Created once per provider on first use and shared by every row's image request.
     */
    private val roundCornerTransform by lazy {
        RoundedCornersTransform(6f.dp)
    }

    private val roundCornerRequest by lazy {
        ImageLoader.loadPlaceholderImage(context, 6)
    }

    private fun loadGoodsImage(bean: GoodsBean, holder: BaseLifecycleViewHolder) {
        // Shows the thumbnail request while goodsPic loads, rounds the corners, and uses the
        // default placeholder both while loading and on error.
        Glide.with(context)
            .load(bean.goodsPic)
            .thumbnail(roundCornerRequest)
            .transform(roundCornerTransform)
            .placeholder(R.drawable.default_placeholder)
            .error(R.drawable.default_placeholder)
            .into(holder.getView(R.id.iv_goods_image))
    }

    private fun bindPrice(holder: BaseLifecycleViewHolder, bean: GoodsBean,categoryAdapter: CategoryGoodsAdapter) {
        holder.setText(R.id.tv_price, PriceFormatter.buildPriceSpanWithSuffix(bean.price, bean.originalPrice, categoryAdapter.currency))
        // The original price is shown only when both prices are non-empty; currency "$" with
        // originalPrice "12.00" shows "$12.00" struck through.
        val showOriginal = StringUtils.isNotEmpty(bean.price) && StringUtils.isNotEmpty(bean.originalPrice)
        holder.setVisible(R.id.tv_original_price,showOriginal)
        if (showOriginal){
            holder.getView<TextView>(R.id.tv_original_price).apply {
                text = "${categoryAdapter.currency}${bean.originalPrice}"
                // 设置删除线
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    override fun bindLiveData(holder: BaseLifecycleViewHolder, item: GoodsBean) {
        // Arrival-notice goods keep their cart controls hidden by convert, so no cart count is
        // observed for them.
        if (GoodsStatusUtils.isArrivalNoticeState(item.status, item.arrivalNotice)) {
            return
        }

        // Multi-SKU goods observe the count for the whole goodsId, single-SKU goods observe the
        // count for their goodsSkuId; both observers live as long as the holder's lifecycle.
        if (item.isHaveSku) {
            // 多SKU商品
            GoodsCartHelper.queryCartGoodsCount(item.goodsId).observe(holder, buildGoodsViews(holder, true))
        } else {
            // 单SKU商品
            GoodsCartHelper.queryCartTotalCount(item.goodsSkuId).observe(holder, buildGoodsViews(holder, false))
        }
    }

    override fun convert(holder: BaseLifecycleViewHolder, data: GoodsBean) {
        super.convert(holder, data)
        // The cast throws if this provider is used in any other adapter.
        val categoryAdapter: CategoryGoodsAdapter = adapter as CategoryGoodsAdapter
        GoodsLabelHelper.bindPreSellName(holder.getView(R.id.tv_presell_name), data)
        holder.setText(R.id.tv_goods_name, data.goodsTitle)
        ViewUtils.setVisible(StringUtils.isNotEmpty(data.events), holder.getView(R.id.top_banner_goods))
        holder.setText(R.id.top_banner_goods, data.events)
        loadGoodsImage(data, holder)
        bindPrice(holder, data, categoryAdapter)
        GoodsLabelHelper.bindGoodsLabels(holder.getView(R.id.tv_label_tag), data.goodsLabels)
        GoodsLabelHelper.bindAttributeLabel(holder.getView(R.id.img_inland_tax), data)
        val isArrivalNotice = GoodsStatusUtils.isArrivalNoticeState(data.status, data.arrivalNotice)
        // Both rush-buy views are shown only in arrival-notice state and hidden in every other
        // state.
        holder.setGone(R.id.tv_rushbuy, !isArrivalNotice)
        holder.setGone(R.id.cl_rushbuy, !isArrivalNotice)
        if (isArrivalNotice) {
            ViewUtils.hide(
                holder.getView(R.id.cart_minus_icon),
                holder.getView(R.id.cart_count),
                holder.getView(R.id.cart_add_icon),
                holder.getView(R.id.cart_place)
            )
        }
        // The rank icon is hidden for status 0 or a missing rank; the rank name is filled in only
        // for status 1 with a rank present.
        holder.setGone(R.id.iv_goods_rank_icon,data.status == 0|| data.hotSellRank == null)
        if(1 == data.status && null != data.hotSellRank){
            holder.setText(R.id.tv_goods_rank,data.hotSellRank?.hotSellName)
        }
        // Pre-sell text appears only when preSellActualStatus is 1, and it then shows
        // deliveryTimeOfPreSell.
        holder.setGone(R.id.tv_pre_sell_name,1 != data.preSellActualStatus)
        if(1 == data.preSellActualStatus){
            holder.setText(R.id.tv_pre_sell_name,data.deliveryTimeOfPreSell)
        }
    }
}
