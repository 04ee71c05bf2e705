/*
 * Binds each GoodsBean into a product card: a top-rounded image, title, description, current price
 * with a struck-through original price, labels, status tags, pre-sale delivery text and an
 * exposure event. bindLiveData is separate from convert and attaches a cart-count observer tied to
 * the holder's lifecycle. The observer queries by goods id when the item has SKUs and by SKU id
 * otherwise. Load-more paging comes from the LoadMoreModule interface through addLoadMoreModule.
 */
package app.home.recommend.cart;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.widget.view.recycler.lifecycle.BaseLifecycleViewHolder;

import app.image.request.DefaultRequestFactory;
import app.sale.home.tracking.HomeExposureTracker;
import app.sale.label.GoodsLabelHelper;
import app.sale.label.GoodsStatusUtils;
import app.tracking.ImageLoader;
import app.tracking.PriceFormatter;
import app.ui.goods.cart.GoodsCartHelper;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.image.transform.RoundedCornersTransform;
import app.widget.recycler.lifecycle.BaseLifecycleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GoodsListAdapter extends BaseLifecycleAdapter<GoodsBean, BaseLifecycleViewHolder> implements LoadMoreModule {

    public GoodsListAdapter() {
        // This single item layout holds every view id that convert and bindLiveData look up.
        super(R.layout.goods_adapter_goods_list);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        // Each call wraps the given adapter in a new module, which is where load-more paging hooks
        // attach.
        return new BaseLoadMoreModule(adapter);
    }

    public final void loadGoodsImage(BaseViewHolder helper, GoodsBean item) {
        // 6 dp in pixels for the current density, e.g. 18 px at a density factor of 3.0. The
        // placeholder and the loaded image use the same radius and TOP corner type, so only the
        // top corners are rounded and nothing jumps when the real image replaces the placeholder.
        int radius = DensityUtils.dp2px(getContext(), 6);
        DefaultRequestFactory.getInstance().withContext(getContext())
                .signature(item.getGoodsPic())
                .setTransitions(ImageLoader.loadPlaceholderImageTransformed(getContext(), radius,
                        RoundedCornersTransform.CornerType.TOP))
                .setTransform(new RoundedCornersTransform(radius,
                        RoundedCornersTransform.CornerType.TOP))
                .into(helper.getView(R.id.iv_goods_img));
    }

    @Override
    public void bindLiveData(BaseLifecycleViewHolder viewHolder, GoodsBean item) {
        // The holder is the lifecycle owner, so cart updates follow the holder's lifecycle. Items
        // with SKUs count cart entries by goodsId; items without SKUs count by goodsSkuId.
        if (item.isHaveSku()) {
            GoodsCartHelper.queryCartGoodsCount(item.getGoodsId()).observe(viewHolder, new CartNumBadgeObserver(viewHolder.getView(R.id.tv_goods_cart_num)));
        } else {
            GoodsCartHelper.queryCartTotalCount(item.getGoodsSkuId()).observe(viewHolder, new CartNumBadgeObserver(viewHolder.getView(R.id.tv_goods_cart_num)));
        }
    }

    @Override
    public void convert(BaseLifecycleViewHolder helper, GoodsBean item) {
        loadGoodsImage(helper, item);
        GoodsLabelHelper.bindGoodsName(helper.getView(R.id.tv_goods_title), item);
        helper.setText(R.id.tv_goods_name, item.getGoodsTitle());
        // Views are hidden when their text is empty, so a blank title or description takes no
        // space in the card.
        helper.setGone(R.id.tv_goods_name, StringUtils.isEmpty(item.getGoodsTitle()));
        helper.setText(R.id.tv_goods_desc, item.getEvents());
        helper.setGone(R.id.tv_goods_desc, StringUtils.isEmpty(item.getEvents()));

        helper.setText(R.id.tv_goods_cur_price,
                PriceFormatter.buildPriceSpanWithSuffix(item.getPrice(), item.getOriginalPrice(), item.getCurrency()));
        TextView tvGoodsOriginPrice = helper.getView(R.id.tv_goods_origin_price);
        // The original price shows only when both price and original price are non-empty. Its
        // strike-through and text are still set on every bind, even when the view is hidden.
        ViewUtils.setVisible(StringUtils.isNotEmpty(item.getPrice()) && StringUtils.isNotEmpty(item.getOriginalPrice()), tvGoodsOriginPrice);
        // The flag is OR'd into the existing paint flags, so other flags on the view are kept.
        tvGoodsOriginPrice.getPaint().setFlags(tvGoodsOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Currency and amount are joined with no separator, e.g. "$" and "12.00" give "$12.00".
        tvGoodsOriginPrice.setText(item.getCurrency() + item.getOriginalPrice());
        GoodsLabelHelper.bindGoodsLabels(helper.getView(R.id.tv_goods_label), item.getGoodsLabels());

        GoodsLabelHelper.bindAttributeLabel(helper.findView(R.id.iv_active_director_tag), item);

        helper.setGone(R.id.tv_goods_NBA, !GoodsStatusUtils.isArrivalNoticeState(item.getStatus(), item.getArrivalNotice()));

        // A recycled view may still hold an old rank name, but the tag is hidden whenever
        // hotSellRank is null. The text is set only when a rank exists.
        helper.setGone(R.id.iv_hot_activity_tag, item.getHotSellRank() == null);
        if (item.getHotSellRank() != null) {
            helper.setText(R.id.tv_hot_activity_director, item.getHotSellRank().getHotSellName());
        }
        /*预售*/
        helper.setGone(R.id.tv_preSell_time, 1 != item.getPreSellActualStatus());
        // Only status 1 shows the pre-sale delivery time; any other value hides it.
        if (1 == item.getPreSellActualStatus()) {
            helper.setText(R.id.tv_preSell_time, item.getDeliveryTimeOfPreSell());
        }

        // 曝光统计
        HomeExposureTracker.sendHomeGoodsExposureData(helper.itemView, helper.getBindingAdapterPosition(), "", item.getGoodsId());
    }
}
