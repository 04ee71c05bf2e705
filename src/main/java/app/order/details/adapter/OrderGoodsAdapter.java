/*
 * Fills each ordered goods row with the goods name, its price prefixed by the currency text, its
 * spec text, a localized count line and a rounded cover image. Price text depends on the currency
 * field that setCurrency fills, so that call has to come before rows bind.
 */
package app.order.details.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderGoodsBean;

import app.image.request.DefaultRequestFactory;
import app.tracking.ImageLoader;
import app.util.DensityUtils;
import app.image.transform.RoundedCornersTransform;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    public String mCurrency;

    public OrderGoodsAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderGoodsBean item) {
        holder.setText(R.id.tvOrderGoodsName, item.getGoodsName());
        holder.setText(R.id.tvOrderGoodsPrice, String.format("%s%s", mCurrency, item.getGoodsPrice()));
        holder.setText(R.id.tvOrderGoodsInfo, item.getGoodsSpe());
        // The count is made a string before it goes into the format resource, so 3 is passed as
        // "3".
        holder.setText(R.id.tvOrderGoodsCount, getContext().getString(R.string.order_goods_count, "" + item.getGoodsCount()));
        // Corners are rounded by 4dp, converted to pixels for the screen density. The same
        // drawable is the placeholder and the error image; the default cover also shows while
        // loading.
        DefaultRequestFactory.getInstance().withContext(getContext())
                .load(item.getGoodsImage())
                .options(ImageLoader.loadPlaceholderImage(getContext(), 4))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(getContext(), 4.0F)))
                .placeholder(R.drawable.ic_goods_placeholder)
                .error(R.drawable.ic_goods_placeholder)
                .into((ImageView) holder.getView(R.id.ivOrderGoods));
    }

    /**
     * Only affects later bindings; rows already on screen show the new currency once they are
     * rebound.
     */
    public void setCurrency(String currency) {
        mCurrency = currency;
    }
}
