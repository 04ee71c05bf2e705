/*
 * Binds one valid cart goods row, full width in a staggered grid. convert picks a card background
 * from the row's place among the normal goods. It then fills the name, with a pre-sale icon when
 * flagged, plus the spec, a rounded image, the prices, the checked state and the quantity
 * controls. pickBackgroundRes reads the normal count from CartAdapter and assumes normal goods
 * start at position 0. bindPrice and bindQuantity set the visibility of their optional views on
 * each bind.
 */
package app.ui.emptylist;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;

import app.image.request.DefaultRequestFactory;
import app.image.transform.RoundedCornersTransform;
import app.sale.label.GoodsLabelHelper;
import app.tracking.ImageLoader;
import app.tracking.PriceFormatter;
import app.ui.goods.cart.GoodsCartHelper;
import app.util.DensityUtils;
import app.util.StringUtils;

public class NormalGoodsProvider extends QuickItemBinder<NormalShopCartListBean> {

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //在瀑布流中占满整行
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NormalShopCartListBean data) {
        int res = pickBackgroundRes(holder);
        holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), res));
        //预售商品在名称前加图标
        if (1 == data.getPreSellActualStatus()) {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_pre_sell_label);
            // If the icon drawable can't be loaded, the name falls back to plain text without the
            // label.
            if (drawable != null) {
                GoodsLabelHelper.bindLabelWithIcon(holder.getView(R.id.tv_name), data.getGoodsName(), drawable);
            } else {
                holder.setText(R.id.tv_name, data.getGoodsName());
            }
        } else {
            holder.setText(R.id.tv_name, data.getGoodsName());
        }
        holder.setText(R.id.tv_spec_count, data.getSpecValue());
        DefaultRequestFactory.getInstance().withContext(getContext())
                .load(data.getGoodsPic())
                .placeholder(ImageLoader.loadPlaceholderImage(getContext(), 6))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(getContext(), 6.0F)))
                .placeholderRes(R.drawable.ic_goods_placeholder)
                .errorRes(R.drawable.ic_goods_placeholder)
                .into(holder.getView(R.id.iv_goods));
        //设置商品价格
        bindPrice(holder, data);
        //设置选中状态
        ImageView selector = holder.getView(R.id.iv_selector);
        // Only an isCheck value of 1 counts as checked; the selector's selected state drives its
        // image.
        selector.setSelected(1 == data.getIsCheck());
        //设置增加或减少数量图片根据增加或减少数量
        bindQuantity(holder, data);
        holder.setGone(R.id.tv_spec, StringUtils.isEmpty(data.getTobaccoAlcoholDesc()));
        holder.setText(R.id.tv_spec, data.getTobaccoAlcoholDesc());
    }

    /**
     * Returns the card drawable for this row and also hides the divider on the last normal row.
     * With a normal count of 3, position 0 gets the top card, 1 the middle and 2 the bottom. With
     * a count of 1, the single row gets the fully rounded card.
     */
    public final int pickBackgroundRes(@NonNull BaseViewHolder holder) {
        CartAdapter adapter = (CartAdapter) getAdapter();
        int lastItemPosition = adapter.getNormalCount() - 1;
        boolean isLastItemPosition = lastItemPosition == holder.getAdapterPosition();
        //最后一个item不显示分割线
        holder.setGone(R.id.divider_effective, isLastItemPosition);
        // This is tested before position 0 so a lone row gets all four corners rounded instead of
        // only the top ones.
        if (lastItemPosition == 0) {
            //整个圆角背景
            return R.drawable.bg_card_round;
        } else if (holder.getAdapterPosition() == 0) {
            //顶部圆角背景
            return R.drawable.bg_card_top;
        } else if (isLastItemPosition) {
            //底部圆角背景
            return R.drawable.bg_card_bottom;
        } else {
            //中间的
            return R.drawable.bg_card_middle;
        }
    }

    /**
     * Shows the count and enables the plus button through its selected state when GoodsCartHelper
     * reports the count is within stock, type and restriction limits. It shows the limit label
     * once a positive restriction is reached: restriction 5 with count 5 shows it, while
     * restriction 0 never does.
     */
    public final void bindQuantity(@NonNull BaseViewHolder holder, NormalShopCartListBean data) {
        holder.setText(R.id.tv_result, data.getGoodsCount() + "");
        // 添加购物车数量加号是否可用
        ImageView ivAdd = holder.getView(R.id.iv_add);
        int goodsCount = data.getGoodsCount();
        int stock = data.getStock();
        int goodsType = data.getGoodsType();
        int restrictionAmount = data.getRestrictionAmount();
        ivAdd.setSelected(GoodsCartHelper.isQuantityWithinLimit(goodsCount, stock, goodsType, restrictionAmount));
        holder.setVisible(R.id.tv_limit_purchases, restrictionAmount > 0 && restrictionAmount <= goodsCount);
        // The purchase-limit text is only rewritten when the limit is reached; otherwise the view
        // keeps its earlier text.
        if (restrictionAmount > 0 && restrictionAmount <= goodsCount) {
            holder.setText(R.id.tv_purchases, getContext().getString(R.string.cart_purchase_limit, restrictionAmount));
        }
    }

    /**
     * The main price view gets a span built from price, original price and currency; the second
     * view holds the struck-through original price.
     */
    public final void bindPrice(@NonNull BaseViewHolder holder, NormalShopCartListBean data) {
        holder.setText(R.id.tv_only_price, PriceFormatter.buildPriceSpanWithSuffix(data.getPrice(), data.getOriginalPrice(), data.getCurrency()));
        // The struck-through original price shows only when both prices exist. For example,
        // currency "$" and original "12.00" give "$12.00".
        if (StringUtils.isNotEmpty(data.getPrice()) && StringUtils.isNotEmpty(data.getOriginalPrice())) {
            holder.setVisible(R.id.tv_sale_price, true);
            TextView tvPrice = holder.getView(R.id.tv_sale_price);
            tvPrice.setText(String.format("%s%s", data.getCurrency(), data.getOriginalPrice()));
            TextPaint textPaint = tvPrice.getPaint();
            // OR keeps the existing paint flags and adds strike-through. The flag is not cleared
            // in the else branch, where the view is hidden instead.
            textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.setGone(R.id.tv_sale_price, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_normal_goods;
    }
}
