/*
 * Result listener that asks the checkout activity's progress host to refresh, whatever the request
 * code, result code or data.
 */
package app.checkout.result;

import android.content.Intent;

import app.dialog.callback.ActivityResultListener;

import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

public class CheckoutRefreshResult implements ActivityResultListener {
    public final CheckoutActivity activity;

    public CheckoutRefreshResult(CheckoutActivity host) {
        this.activity = host;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        activity.getProgressHost().refresh();
    }
}
