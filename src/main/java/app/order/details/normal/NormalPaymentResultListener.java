/*
 * Handles a result delivered to the normal order details fragment. Only for result code 102 does
 * it ask that fragment's view model to send the cancel request and reload the order; any other
 * code is ignored.
 */
package app.order.details.normal;

import android.content.Intent;

import com.ixrotix.panda.market.ui.order.details.normal.NormalOrderDetailsFragment;

import app.dialog.callback.ActivityResultListener;

public class NormalPaymentResultListener implements ActivityResultListener {

    public final NormalOrderDetailsFragment fragment;

    public NormalPaymentResultListener(NormalOrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 102) {
            NormalOrderDetailsViewModel viewModel = fragment.getViewModelInstance();
            viewModel.reloadOrder();
        }
    }
}
