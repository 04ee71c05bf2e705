/*
 * Shows payment methods as rows with an icon, a name and a radio button. Only the row at
 * selectedIndex is checked, and the last row hides its divider. setSelectedIndex does not redraw
 * rows, so the caller must notify the adapter after changing the index.
 */
package pay.method;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;

import app.image.request.DefaultRequestFactory;

import java.util.List;

public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is checked until the index is set.
     */
    public int selectedIndex;

    public PaymentMethodAdapter(List<PaymentBean> data) {
        super(R.layout.ui_order_pay_pay_method_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentBean item) {
        DefaultRequestFactory.getInstance().withContext(getContext()).load(item.getPayWayImg())
                .into(helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getPayTypeName());
        // Example: with three items, rows 0 and 1 show the split view and row 2 hides it.
        helper.setVisible(R.id.v_split, helper.getAdapterPosition() != getItemCount() - 1);
        ((RadioButton)helper.getView(R.id.rb_select))
                .setChecked(selectedIndex == helper.getAdapterPosition());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
