/*
 * Fallback channel whose startPay does nothing. Its id arrays are empty, so it never matches any
 * channel id or pay way id in a selector lookup.
 */
package app.order.pay.card;

import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;

import pay.channel.PaymentChannel;

public class NoopPaymentChannel extends PaymentChannel {

    @Override
    public void startPay(PaymentBean payment) {
    }

    @Override
    public Integer[] getChannelIds() {
        return new Integer[0];
    }

    @Override
    public Integer[] getPayWayIds() {
        return new Integer[0];
    }
}
