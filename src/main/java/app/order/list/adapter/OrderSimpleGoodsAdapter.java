/*
 * Shows each goods item's image in an order row, loaded through the app's image request factory
 * with 4 dp rounded corners.
 */
package app.order.list.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.list.entity.OrderSimpleGoodsBean;

import app.image.request.DefaultRequestFactory;
import app.util.DensityUtils;
import app.tracking.ImageLoader;
import app.image.transform.RoundedCornersTransform;

import java.util.List;

public class OrderSimpleGoodsAdapter extends BaseQuickAdapter<OrderSimpleGoodsBean, BaseViewHolder> {

    public OrderSimpleGoodsAdapter(List<OrderSimpleGoodsBean> data) {
        super(R.layout.item_order_simple_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderSimpleGoodsBean bean) {
        // Builds a new request on every bind. It uses a placeholder from ImageLoader with the same
        // 4 passed in, and a corner radius converted from dp to pixels by DensityUtils.
        // image_placeholder serves as both the error and the fallback drawable, so ivImage always
        // shows something.
        DefaultRequestFactory.getInstance()
                .withContext(getContext())
                .load(bean.getGoodsImage())
                .placeholder(ImageLoader.loadPlaceholderImage(getContext(), 4))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(getContext(), 4.0F)))
                .error(R.drawable.image_placeholder)
                .fallback(R.drawable.image_placeholder)
                .into((ImageView) helper.getView(R.id.ivImage));
    }
}
