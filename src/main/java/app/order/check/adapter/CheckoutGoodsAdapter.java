/*
 * Shows the goods in a checkout as a list of cover images. Each item's picture is loaded with
 * rounded corners into the row's image view.
 */
package app.order.check.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutGoodsBean;

import app.image.request.DefaultRequestFactory;
import app.image.transform.RoundedCornersTransform;
import app.tracking.ImageLoader;
import app.util.DensityUtils;

import java.util.List;

public class CheckoutGoodsAdapter extends BaseQuickAdapter<CheckoutGoodsBean, BaseViewHolder> {

    public CheckoutGoodsAdapter(List<CheckoutGoodsBean> items) {
        // The row layout and the caller's list are handed to the base adapter, which calls convert
        // for each item.
        super(R.layout.layout_re_order_check_00_item_01, items);
    }

    /**
     * Only the goods picture is bound; the rest of the row keeps whatever the inflated layout
     * shows.
     */
    @Override
    public void convert(BaseViewHolder helper, CheckoutGoodsBean item) {

        // The default cover shows until the image arrives; corners are rounded by 4dp, turned
        // into pixels for the current screen density.
        DefaultRequestFactory.getInstance().withContext(getContext())
                .load(item.getGoodsPic())
                .placeholder(ImageLoader.loadPlaceholderImage(getContext(), 4))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(getContext(), 4.0F)))
                .into((ImageView) helper.getView(R.id.layout_re_order_check_00_item_01_iv_goods_pic));
    }
}
