/*
 * Mutable holder grouping a reusable flag, a card payment method and a client key for a token
 * request; the constructor and setters store values as given, without null or format checks.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add.entity;

public class WorldPayTokenRequestParams {
    public boolean reusable;
    public WorldPayCardRequestParams paymentMethod;
    public String clientKey;

    /**
     * The paymentMethod reference is stored rather than copied, so later changes to that object
     * show up through this holder.
     */
    public WorldPayTokenRequestParams(boolean reusable, WorldPayCardRequestParams paymentMethod, String clientKey) {
        this.reusable = reusable;
        this.paymentMethod = paymentMethod;
        this.clientKey = clientKey;
    }

    public String getClientKey() {
        return clientKey;
    }

    public WorldPayCardRequestParams getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isReusable() {
        return reusable;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setPaymentMethod(WorldPayCardRequestParams paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setReusable(boolean reusable) {
        this.reusable = reusable;
    }
}
