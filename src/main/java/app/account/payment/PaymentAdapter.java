/*
 * Binds payment rows: each PaymentBean shows its image and name. The row's tv_number view and its
 * enabled state follow PayTypeChecker, so types it rejects appear disabled.
 */
package app.account.payment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;

import java.util.List;

import app.image.request.DefaultRequestFactory;

public class PaymentAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {
    public PaymentAdapter(List<PaymentBean> data) {
        super(R.layout.payment_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentBean item) {
        DefaultRequestFactory.getInstance().withContext(getContext())
                .load(item.getPayWayImg())
                .into(helper.getView(R.id.iv_prompt));

        helper.setText(R.id.tv_progress, item.getPayTypeName());
        // Visibility and enabled state are set on every bind, so a recycled row never keeps the
        // previous item's state. Type 4 gives a visible, enabled row; type 1 gives a hidden,
        // disabled one.
        helper.setVisible(R.id.tv_number, PayTypeChecker.isValidPayType(item.getPayType()));
        helper.itemView.setEnabled(PayTypeChecker.isValidPayType(item.getPayType()));
    }
}
