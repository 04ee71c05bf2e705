/*
 * Result listener that behaves like CheckoutRefreshResult: it refreshes the checkout activity's
 * progress host for any request code, result code or data.
 */
package app.checkout.result;

import android.content.Intent;

import app.dialog.callback.ActivityResultListener;

import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

public class CheckoutRetryResult implements ActivityResultListener {
    public final CheckoutActivity activity;

    public CheckoutRetryResult(CheckoutActivity host) {
        this.activity = host;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        activity.getProgressHost().refresh();
    }
}
