/*
 * Stores a delivery or pickup slot chosen on another screen. It reads the date and time extras,
 * hands them to the view model's setDeliverySlot, which files them under the pickup or delivery
 * fields, and then has the activity redraw the delivery time.
 */
package app.checkout.result;

import android.content.Intent;

import app.dialog.callback.ActivityResultListener;

import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

/**
 * 保存配送时间
 */
public class CheckoutSlotResult implements ActivityResultListener {
    public final CheckoutActivity activity;

    public CheckoutSlotResult(CheckoutActivity host) {
        this.activity = host;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Both a 1003 result and non-null data are required, because the extras are read from
        // data; otherwise nothing is stored or redrawn.
        if (resultCode == 1003 && data != null) {
            String deliveryDate = data.getStringExtra("key_delivery_date");
            String deliveryTime = data.getStringExtra("key_delivery_time");
            activity.getViewModelInstance().setDeliverySlot(deliveryDate, deliveryTime);
            activity.updateDeliveryTime();
        }
    }
}
