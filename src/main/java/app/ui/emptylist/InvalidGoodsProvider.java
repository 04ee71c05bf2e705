/*
 * Binds one invalid cart goods row, full width in a staggered grid. Its card shape comes from its
 * position compared with the counts kept on CartAdapter. The last invalid row gets a bottom card,
 * a rounded image background and no divider, and other rows get middle backgrounds. It also shows
 * the name, a rounded image, an optional spec line and a notice label.
 */
package app.ui.emptylist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.InvalidShopCartListBean;

import app.image.request.DefaultRequestFactory;
import app.image.transform.RoundedCornersTransform;
import app.tracking.ImageLoader;
import app.util.DensityUtils;
import app.util.StringUtils;

public class InvalidGoodsProvider extends QuickItemBinder<InvalidShopCartListBean> {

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
    public void convert(@NonNull BaseViewHolder holder, InvalidShopCartListBean data) {
        // The cast requires this binder to be registered on a CartAdapter; on any other adapter it
        // throws ClassCastException.
        CartAdapter adapter = (CartAdapter) getAdapter();
        // This equals the last invalid position when exactly one row sits between normal and
        // invalid goods. For example, 2 normal rows at 0–1, a header at 2 and invalid rows at 3–4
        // give 2 + 2 = 4.
        int lastItemPosition = adapter.getNormalCount() + adapter.getInvalidCount();
        // Both branches set the card and image backgrounds, because a recycled view keeps whatever
        // the previous bind left.
        if (holder.getBindingAdapterPosition() == lastItemPosition) {
            holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_card_bottom));
            holder.setBackgroundResource(R.id.fl_img, R.drawable.bg_invalid_goods_image_last);
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_card_middle));
            holder.setBackgroundColor(R.id.fl_img, ContextCompat.getColor(getContext(), R.color.color_invalid_goods_image));
        }
        holder.setText(R.id.tv_name, data.getGoodsName());
        DefaultRequestFactory.getInstance().withContext(getContext())
                .load(data.getGoodsPic())
                .placeholder(ImageLoader.loadPlaceholderImage(getContext(), 6))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(6.0F)))
                .placeholderRes(R.drawable.ic_goods_placeholder)
                .errorRes(R.drawable.ic_goods_placeholder)
                .into(holder.getView(R.id.iv_goods));
        // The divider is hidden on the last invalid row only, matching its bottom card.
        holder.setGone(R.id.divider_invalid, holder.getBindingAdapterPosition() == lastItemPosition);
        // The spec text is hidden when empty but still set, so a recycled view never shows an
        // earlier item's text.
        holder.setGone(R.id.tv_spec, StringUtils.isEmpty(data.getTobaccoAlcoholDesc()));
        holder.setText(R.id.tv_spec, data.getTobaccoAlcoholDesc());
        // The notice label shows only when the arrival notice equals 1; any other value hides it.
        holder.setGone(R.id.tv_notify, 1 != data.getArrivalNotice());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_invalid_goods;
    }
}
