/*
 * Reacts to a result for one order: when the result code is 102, it asks the list fragment's view
 * model to cancel that order.
 */
package app.order.list.presenter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.ixrotix.panda.market.ui.order.list.OrderListFragment;
import com.ixrotix.panda.market.ui.order.list.entity.OrderRecordsBean;

import app.dialog.callback.ActivityResultListener;

public class OrderResultListener implements ActivityResultListener {

    public final OrderListFragment fragment;
    public final OrderRecordsBean bean;

    public OrderResultListener(OrderListFragment fragment, OrderRecordsBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onResult(int requestCode, int resultCode, @Nullable Intent data) {
        // requestCode and data are ignored. The view model is cast to OrderListPresenter, so the
        // fragment's view model must be of that type.
        if (resultCode == 102) {
            ((OrderListPresenter) OrderListFragment.getViewModelOf(fragment)).cancelOrder(bean);
        }
    }
}
