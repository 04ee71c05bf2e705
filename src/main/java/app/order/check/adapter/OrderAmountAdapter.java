/*
 * Lists the amount lines of a checkout. Each row has a title, a price prefixed by its currency, an
 * optional struck-through old price and an optional prompt.
 */
package app.order.check.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderAmountFieldBean;

import app.util.StringUtils;

public class OrderAmountAdapter extends BaseQuickAdapter<OrderAmountFieldBean, BaseViewHolder> {

    public OrderAmountAdapter() {
        // Starts with no list, so rows appear only once data is set on the base adapter.
        super(R.layout.layout_re_order_check_00_item_07, null);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderAmountFieldBean item) {
        helper.setText(R.id.layout_re_order_check_00_item_07_tv_title_name, item.getShowName());
        // Currency and value are joined with no separator, so "$" and "12.50" show as "$12.50".
        helper.setText(R.id.layout_re_order_check_00_item_07_tv_price,
                item.getCurrency() + item.getShowValue());
        // The old-price view is hidden when its value is empty, so a strike flag left on a reused
        // view from an earlier row never shows.
        helper.setGone(R.id.layout_re_order_check_00_item_07_tv_price_last_item,
                StringUtils.isEmpty(item.getShowOldValue()));
        if (StringUtils.isNotEmpty(item.getShowOldValue())) {
            final TextView mTvLast = helper.getView(R.id.layout_re_order_check_00_item_07_tv_price_last_item);
            mTvLast.setText(String.format("%s%s", item.getCurrency(), item.getShowOldValue()));
            //添加删除线
            mTvLast.getPaint().setFlags(mTvLast.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Only the visibility of the prompt view is set here, never its text.
        helper.setGone(R.id.layout_re_order_check_00_item_07_tv_prompt,
                StringUtils.isEmpty(item.getShowPrompt()));
    }
}
