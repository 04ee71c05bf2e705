/*
 * Base for payment channels. Each channel declares the channel ids and pay way ids it serves,
 * starts a payment from a PaymentBean, and may receive activity results. A channel reaches the
 * activity, the order id and the result callback only through the host given to setHost, so
 * setHost must run before any other call.
 */
package pay.channel;

import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayOrderInfoRequestParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;

import androidx.lifecycle.ViewModelProvider;

import pay.method.PaymentViewModel;
import pay.channel.host.PaymentChannelHost;

public abstract class PaymentChannel {

    public PaymentChannelHost host;

    /**
     * Every request carries the host's order id and the payment's pay way id; each channel then
     * adds its own channel type.
     */
    public PayOrderInfoRequestParams createPayParams(PaymentBean payment) {
        PayOrderInfoRequestParams params = new PayOrderInfoRequestParams();
        params.setOrderId(getOrderId());
        params.setPayWayId(payment.getPayWayId());
        return params;
    }

    public void onActivityResult(ActivityResultModel model) {
    }

    public abstract void startPay(PaymentBean payment);

    public abstract Integer[] getChannelIds();

    public abstract Integer[] getPayWayIds();

    public final BaseMvvmActivity<?, ?> getActivity() {
        // Returns null once the activity behind the weak reference has been collected; the host
        // must already be set.
        return getHost().getActivityRef().get();
    }

    public final PaymentViewModel getViewModel() {
        // Resolving through the activity's ViewModelProvider returns the activity's existing
        // PaymentViewModel, so channels share its state with the screen.
        return new ViewModelProvider(getActivity()).get(PaymentViewModel.class);
    }

    public final long getOrderId() {
        return getHost().getOrderId();
    }

    public final PaymentChannelHost getHost() {
        return host;
    }

    public void setHost(PaymentChannelHost host) {
        this.host = host;
    }
}
