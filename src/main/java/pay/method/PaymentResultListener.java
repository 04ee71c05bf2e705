/*
 * Activity result listener tied to the payment screen. onResult ignores every result, so
 * registering it has no effect beyond holding the activity.
 */
package pay.method;

import android.content.Intent;

import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;

import app.dialog.callback.ActivityResultListener;

public class PaymentResultListener implements ActivityResultListener {

    public final PaymentActivity activity;

    public PaymentResultListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
    }
}
