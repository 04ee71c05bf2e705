/*
 * Result listener that calls backWithResult(1009) on the checkout activity's progress host, but
 * only when the returning screen reports result code 1003. Other codes are ignored.
 */
package app.checkout.result;

import android.content.Intent;

import app.dialog.callback.ActivityResultListener;

import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

public class CheckoutReloadResult implements ActivityResultListener {
    public final CheckoutActivity activity;

    public CheckoutReloadResult(CheckoutActivity host) {
        this.activity = host;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1003) {
            activity.getProgressHost().backWithResult(1009);
        }
    }
}
