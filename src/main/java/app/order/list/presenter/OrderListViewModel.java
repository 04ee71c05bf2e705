/*
 * ViewModel for the order list screen, whose OrderListViewParams are held through the
 * SavedStateHandle given to its base class; it adds no behaviour of its own.
 */
package app.order.list.presenter;

import androidx.annotation.NonNull;

import com.ixrotix.panda.market.ui.order.list.entity.OrderListViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;

public class OrderListViewModel extends LiveDataParamsViewModel<OrderListViewParams> {

    public OrderListViewModel(@NonNull SavedStateHandle store) {
        super(store);
    }

}
