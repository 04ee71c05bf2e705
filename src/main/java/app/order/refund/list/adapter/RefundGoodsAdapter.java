/*
 * Shows the goods images of one after-sales order inside a list row. Each item's image is loaded
 * with a rounded-corner transform and a placeholder, and the loading-failure picture is set for
 * both the error and the fallback case.
 */
package app.order.refund.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundSimpleGoodsBean;

import app.image.request.DefaultRequestFactory;
import app.util.DensityUtils;
import app.tracking.ImageLoader;
import app.image.transform.RoundedCornersTransform;

import java.util.List;

/**
 * 售后单商品列表adapter
 */

public class RefundGoodsAdapter extends BaseQuickAdapter<RefundSimpleGoodsBean,BaseViewHolder> {
    public RefundGoodsAdapter(List<RefundSimpleGoodsBean> items) {
        // The item list goes straight to the base adapter with the shared order goods item layout.
        super(R.layout.order_list_order_goods_item, items);
    }

    @Override
    public void convert(BaseViewHolder helper, RefundSimpleGoodsBean item) {
        // 商品图片
        DefaultRequestFactory.getInstance().withContext(getContext())
                .load(item.getGoodsImage())
                .placeholder(ImageLoader.loadPlaceholderImage(getContext(), 4))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(getContext(),4.0F)))
                .error(R.drawable.picture_loading_fail)
                .fallback(R.drawable.picture_loading_fail)
                .into(helper.getView(R.id.iv_image));
    }
}
