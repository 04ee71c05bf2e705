/*
 * Picks the channel for a channel id and a pay way id. The candidates are tried in the order they
 * were added, and the first whose id lists contain both ids wins. If none matches, a new
 * NoopPaymentChannel is used. The chosen channel receives the host and is kept as current for
 * getCurrent.
 */
package pay.channel;

import pay.channel.host.PaymentChannelHost;
import app.order.pay.card.AlipayChannel;
import app.order.pay.card.BankCardPayViewModel;
import app.order.pay.card.NoopPaymentChannel;
import app.order.pay.card.StripeChannel;
import app.order.pay.card.WechatPayChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentChannelSelector {

    public List<PaymentChannel> channels;
    public PaymentChannel current;

    public PaymentChannelSelector() {
        channels = new ArrayList<>();
        channels.add(new AlipayChannel());
        channels.add(new WechatPayChannel());
        channels.add(new StripeChannel());
        channels.add(new BankCardPayViewModel());
    }

    public PaymentChannel select(PaymentChannelHost host, int channelId, int payWayId) {
        // Example: channel 6 with pay way 1 matches AlipayChannel. Channel 6 with pay way 2 fails
        // Alipay's pay way check and matches WechatPayChannel.
        current = channels.stream().filter(channel -> matches(channel, channelId, payWayId))
                .findFirst().orElse(new NoopPaymentChannel());
        // Only the selected channel gets the host. For WechatPayChannel, this call also registers
        // its bus observer.
        current.setHost(host);
        return current;
    }

    public PaymentChannel getCurrent() {
        return current;
    }

    public final boolean matches(PaymentChannel channel, int channelId, int payWayId) {
        // Arrays.asList over Integer[] lets contains compare the boxed id with equals. A null
        // array never matches.
        boolean channelEquals = channel.getChannelIds() != null
                && Arrays.asList(channel.getChannelIds()).contains(channelId);
        boolean payWayEquals = channel.getPayWayIds() != null
                && Arrays.asList(channel.getPayWayIds()).contains(payWayId);
        return channelEquals && payWayEquals;
    }
}
