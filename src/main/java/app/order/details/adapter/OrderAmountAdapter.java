/*
 * Fills each order amount row with a name and the current value, plus an old value drawn struck
 * through when one is present, each value prefixed by the currency text. The currency lives in a
 * field that setCurrency sets, so it should be set before rows bind. Rows already bound keep their
 * text until they rebind.
 */
package app.order.details.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderAmountFieldBean;

import app.util.StringUtils;

public class OrderAmountAdapter extends BaseQuickAdapter<OrderAmountFieldBean, BaseViewHolder> {

    public String mCurrency;

    public OrderAmountAdapter() {
        super(R.layout.item_order_amount, null);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderAmountFieldBean item) {
        holder.setText(R.id.tvOrderAmountName, item.getShowName());
        // Plain concatenation: currency "$" and value "12.50" give "$12.50". An unset currency
        // prints as "null".
        holder.setText(R.id.tvOrderAmount, String.format("%s%s", mCurrency, item.getShowValue()));
        // The old value view is hidden whenever its text is empty, and the check below uses the
        // same test, so text is only written while the view is visible.
        holder.setGone(R.id.tvOrderAmountOld, StringUtils.isEmpty(item.getShowOldValue()));
        if (StringUtils.isNotEmpty(item.getShowOldValue())) {
            TextView tvOrderAmountOld = holder.getView(R.id.tvOrderAmountOld);
            tvOrderAmountOld.setText(String.format("%s%s", mCurrency, item.getShowOldValue()));
            // The strike-through is added to the paint's existing flags.
            tvOrderAmountOld.getPaint().setFlags(tvOrderAmountOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }
}
