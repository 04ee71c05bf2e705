/*
 * Gives order detail fragments the OrderDetailViewModel scoped to their host activity, so every
 * fragment in that activity shares one instance and the order detail it has loaded.
 */
package app.order.details.base;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import androidx.lifecycle.ViewModelProvider;

import app.base.viewmodel.BaseViewModel;
import app.fragment.TrackedFragment;
import app.order.details.viewmodel.OrderDetailViewModel;

public abstract class BaseOrderDetailsFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>>
        extends TrackedFragment<TParams, TViewModel> {

    public OrderDetailViewModel getOrderDetailViewModel() {
        return new ViewModelProvider(getActivity())
                .get(OrderDetailViewModel.class);
    }
}
