/*
 * Binds the pay screen's eight views into the activity's public fields and clears them again. The
 * constructor looks up each id in the source view and casts it; Utils fails with the quoted field
 * name when a view is missing or has the wrong type. unbind nulls the same eight fields, so the
 * activity must not touch them afterwards.
 */
package com.ixrotix.panda.market.ui.order.pay.payment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    public PaymentActivity target;

    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        target.tvPayLeftTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_left_time_title, "field 'tvPayLeftTimeTitle'", TextView.class);
        target.tvPayLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_left_time, "field 'tvPayLeftTime'", TextView.class);
        target.tvPayCurrency = Utils.findRequiredViewAsType(source, R.id.tv_pay_currency, "field 'tvPayCurrency'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvPayOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_sn, "field 'tvPayOrderSn'", TextView.class);
        target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment, "field 'rvPayment'", RecyclerView.class);
        target.tvConfirmPay = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
        target.groupPayment = Utils.findRequiredViewAsType(source, R.id.group_payment, "field 'groupPayment'", Group.class);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) {
            // Unbinding twice throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvPayLeftTimeTitle = null;
        target.tvPayLeftTime = null;
        target.tvPayCurrency = null;
        target.tvPayAmount = null;
        target.tvPayOrderSn = null;
        target.rvPayment = null;
        target.tvConfirmPay = null;
        target.groupPayment = null;
    }
}
