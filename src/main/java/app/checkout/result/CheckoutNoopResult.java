/*
 * Result listener for the checkout screen that ignores every result: it keeps the host activity,
 * but onResult has an empty body.
 */
package app.checkout.result;

import android.content.Intent;

import app.dialog.callback.ActivityResultListener;

import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

public class CheckoutNoopResult implements ActivityResultListener {
    public final CheckoutActivity activity;

    public CheckoutNoopResult(CheckoutActivity host) {
        this.activity = host;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

    }
}
