/*
 * A view model holding CheckoutRemarkViewParams through LiveDataParamsViewModel, which receives
 * the SavedStateHandle given to the constructor.
 */
package app.order.check.remark;

import com.ixrotix.panda.market.ui.order.check.remark.entity.CheckoutRemarkViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;

public class CheckoutRemarkViewModel extends LiveDataParamsViewModel<CheckoutRemarkViewParams> {

    public CheckoutRemarkViewModel(SavedStateHandle handle) {
        super(handle);
    }
}
