/*
 * Contract a channel uses to report its result and to reach the order id and the paying activity.
 * The activity is held through a WeakReference, so a channel does not keep it alive.
 */
package pay.channel.host;

import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;
import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;

import java.lang.ref.WeakReference;

public interface PaymentChannelHost {
    void onPayResult(PayResultModel paySignModel);

    long getOrderId();

    WeakReference<BaseMvvmActivity<?, ?>> getActivityRef();
}
