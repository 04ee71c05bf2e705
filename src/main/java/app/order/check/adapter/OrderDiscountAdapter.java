/*
 * Lists the discounts applied at checkout. Each row shows an icon loaded from the item's image
 * path, a name, an optional prompt and the discount amount as a negative figure.
 */
package app.order.check.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderDiscountBean;

import app.image.request.DefaultRequestFactory;
import app.util.StringUtils;

public class OrderDiscountAdapter extends BaseQuickAdapter<OrderDiscountBean, BaseViewHolder> {

    public OrderDiscountAdapter() {
        // Starts with no list, so rows appear only once data is set on the base adapter.
        super(R.layout.layout_re_order_check_00_item_08, null);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDiscountBean item) {
        //折扣图标
        DefaultRequestFactory.getInstance().withContext(getContext())
                .load(item.getShowImgPath())
                .placeholder(R.drawable.ic_placeholder_1_1)
                .into((ImageView) helper.getView(R.id.layout_re_order_check_00_item_08_iv_avatar));
        ////折扣标题
        helper.setText(R.id.layout_re_order_check_00_item_08_tv_name, item.getShowName());
        ////折扣说明
        helper.setText(R.id.layout_re_order_check_00_item_08_tv_prompt, item.getShowPrompt());
        // The prompt text is set first and the view is then hidden when that text is empty. The
        // amount below is shown as "- ", then the currency, then the amount, so "$" and "2.00"
        // give "- $2.00".
        helper.setGone(R.id.layout_re_order_check_00_item_08_tv_prompt,
                StringUtils.isEmpty(item.getShowPrompt()));
        ////折扣金额
        helper.setText(R.id.layout_re_order_check_00_item_08_tv_price,
                "- " + item.getCurrency() + item.getDiscountAmount());
    }
}
