/*
 * Binds saved bank cards to list rows. Each row shows the card number masked by
 * BankCardUtils.maskCardNumber and the expiry as one formatted string. The list calls convert for
 * each row it shows.
 */
package pay.bankcard.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;

import app.bank.util.BankCardUtils;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardModel, BaseViewHolder> {

    public BankCardAdapter(List<BankCardModel> data) {
        super(R.layout.ui_order_pay_bank_card_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BankCardModel bankCard) {
        helper.setText(R.id.tv_bank_card_number,
                BankCardUtils.maskCardNumber(bankCard.getCardNumber()));
        // The year is passed before the month, matching the argument order of formatValidDate.
        helper.setText(R.id.tv_bank_card_valid,
                BankCardUtils.formatValidDate(bankCard.getValidYear(), bankCard.getValidMonth()));
    }
}
