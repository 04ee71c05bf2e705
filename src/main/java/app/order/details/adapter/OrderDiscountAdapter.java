/*
 * Fills each discount row with an icon loaded from the item's image path, a name, an optional
 * prompt line and the discount amount shown as a negative value in the set currency. The amount
 * prefix comes from the currency field, so setCurrency must run before rows bind.
 */
package app.order.details.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderDiscountBean;

import app.image.request.DefaultRequestFactory;
import app.util.StringUtils;

public class OrderDiscountAdapter extends BaseQuickAdapter<OrderDiscountBean, BaseViewHolder> {

    public String mCurrency;

    public OrderDiscountAdapter() {
        super(R.layout.item_order_discount);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDiscountBean item) {
        DefaultRequestFactory.getInstance()
                .withContext(getContext())
                .load(item.getShowImgPath())
                .placeholder(R.drawable.ic_order_discount_placeholder)
                .into((ImageView) holder.getView(R.id.ivOrderDiscountIcon));
        holder.setText(R.id.tvOrderDiscount, item.getShowName());
        holder.setText(R.id.tvOrderDiscountQuestion, item.getShowPrompt());
        // Rows without a prompt hide that view entirely instead of showing empty text.
        holder.setGone(R.id.tvOrderDiscountQuestion, StringUtils.isEmpty(item.getShowPrompt()));
        // The minus sign goes before the currency, so "$" and "3" give "-$3".
        holder.setText(R.id.tvOrderDiscountAmount, String.format("%s%s", "-" + mCurrency, item.getDiscountAmount()));
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }
}
