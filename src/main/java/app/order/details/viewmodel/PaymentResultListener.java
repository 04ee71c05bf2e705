/*
 * Receives the payment prompt's result. Only for result code 102 does it navigate the host to the
 * payment screen, with parameters built from the stored order id.
 */
package app.order.details.viewmodel;

import android.content.Intent;

import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentViewParams;

import app.ui.base.BaseView;
import app.dialog.callback.ActivityResultListener;

public class PaymentResultListener implements ActivityResultListener {

    public final long orderId;
    /**
     * Kept so that navigation goes through the same view that showed the prompt.
     */
    public final BaseView host;

    public PaymentResultListener(PaymentPromptHelper promptHelper, BaseView host, long orderId) {
        this.host = host;
        this.orderId = orderId;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 102) {
            PaymentViewParams params = new PaymentViewParams(orderId);
            host.getProgressHost().navigateWithParams("/app/ui/order/pay/payment/PaymentActivity", params);
        }
    }
}
