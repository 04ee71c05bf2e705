/*
 * View model for the bank card list, typed on BankCardListViewParams. It adds nothing to its base
 * beyond passing the SavedStateHandle up.
 */
package pay.bankcard.list;

import com.ixrotix.panda.market.ui.order.pay.bank.list.entity.BankCardListViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;

public class BankCardListViewModel extends LiveDataParamsViewModel<BankCardListViewParams> {

    public BankCardListViewModel(SavedStateHandle handle) {
        super(handle);
    }
}
