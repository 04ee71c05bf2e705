/*
 * Only keeps the checkout list view params, restored through the SavedStateHandle given to the
 * base class, and adds no loading or state of its own.
 */
package checkout.list;

import androidx.lifecycle.SavedStateHandle;

import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutListViewParams;

import app.base.viewmodel.LiveDataParamsViewModel;

public class CheckoutListViewModel extends LiveDataParamsViewModel<CheckoutListViewParams> {

    public CheckoutListViewModel(SavedStateHandle handle) {
        super(handle);
    }

}
