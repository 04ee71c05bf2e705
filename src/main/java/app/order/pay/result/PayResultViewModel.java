/*
 * Gives the pay result screen a view model typed to PayResultViewParams, with the SavedStateHandle
 * handed to LiveDataParamsViewModel.
 */
package app.order.pay.result;

import com.ixrotix.panda.market.ui.order.pay.result.entity.PayResultViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;

/**
 *  支付结果页面viewModel
 */

public class PayResultViewModel extends LiveDataParamsViewModel<PayResultViewParams> {
    public PayResultViewModel(SavedStateHandle owner) {
        super(owner);
    }
}
