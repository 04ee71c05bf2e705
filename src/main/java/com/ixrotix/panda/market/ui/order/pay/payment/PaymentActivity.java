/*
 * Shows the pay screen for one order and runs its payment. onShow polls pay info and fills in the
 * order number, currency, amount and method list, then starts a countdown keyed key_payment whose
 * ticks go to updateCountdown, which enables confirm only while time remains. Tapping a method
 * recalculates the amount; confirm asks the lazily made PaymentChannelSelector for a handler by
 * channel and pay type and starts the payment. The handler reports back through onPayResult,
 * activity results are forwarded to it through onResultReceived, and onBeforeDestroy stops the
 * countdown and detaches the handler.
 */
package com.ixrotix.panda.market.ui.order.pay.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.countdown.CountdownManager;
import app.util.ListUtils;
import app.util.NumberUtils;
import app.util.MathUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.ixrotix.panda.market.R;
import app.tracking.AppsFlyerTracker;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import pay.method.PaymentMethodAdapter;
import pay.method.PaymentResultListener;
import pay.method.PaymentViewModel;
import pay.channel.PaymentChannelSelector;
import pay.channel.host.PaymentChannelHost;
import app.util2.ToolbarHelper;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PayInfoBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentViewParams;
import com.ixrotix.panda.market.ui.order.pay.payment.factory.entity.PayResultModel;
import com.ixrotix.panda.market.ui.order.pay.result.entity.PayResultViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;

public class PaymentActivity extends BaseAnalyticsActivity<PaymentViewParams, PaymentViewModel> implements PaymentChannelHost {

    @BindView(R.id.tv_pay_left_time_title)
    public TextView tvPayLeftTimeTitle;
    @BindView(R.id.tv_pay_left_time)
    public TextView tvPayLeftTime;
    @BindView(R.id.tv_pay_currency)
    public TextView tvPayCurrency;
    @BindView(R.id.tv_pay_amount)
    public TextView tvPayAmount;
    @BindView(R.id.tv_pay_order_sn)
    public TextView tvPayOrderSn;
    @BindView(R.id.rv_payment)
    public RecyclerView rvPayment;
    @BindView(R.id.tv_confirm_pay)
    public TextView tvConfirmPay;
    @BindView(R.id.group_payment)
    public Group groupPayment;

    /**
     * Created lazily by getPayHelper; its current handler stays null until select runs from
     * onViewClick, which is why callers check getCurrent for null.
     */
    public PaymentChannelSelector selector;
    public PaymentMethodAdapter adapter;

    /**
     * Creates one selector on first use and returns that same instance afterwards, so the handler
     * chosen in onViewClick is the one later given activity results and detached on destroy.
     */
    public final PaymentChannelSelector getPayHelper() {
        if (selector == null) {
            selector = new PaymentChannelSelector();
        }

        return selector;
    }

    /**
     * Runs when a payment method row is tapped: recomputes the shown amount from the order's pay
     * money plus the row's floating amount, then marks that row selected. If pay info has not
     * arrived yet or the row is null, the amount text stays as it was, but the selection still
     * moves.
     */
    public final void onPayTypeClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PayInfoBean data = ((PaymentViewModel) getViewModelInstance()).getPayInfo().getValue();
        PaymentBean item = this.adapter.getItem(position);
        if (data != null && item != null) {
            // The shown amount never drops below 0.01. For example, if the sum is 0
            // or -2.5, the screen shows 0.01.
            double payAmount = MathUtils.add(data.getPayMoney(), item.getFloatingAmount());
            tvPayAmount.setText(String.valueOf(Math.max(0.01, payAmount)));
        }

        // notifyDataSetChanged redraws every row, so the old selected row loses its mark as the
        // new one gains it.
        this.adapter.setSelectedIndex(position);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Shows a payment-failed dialog; an empty message falls back to the default failure text. The
     * dialog reports back through a PaymentResultListener with request code 1.
     */
    public void showPrompt(String errorMessage) {
        NormalPromptViewParams p = new NormalPromptViewParams()
                .setPromptTitle(getString(R.string.tip_title_payment_failed))
                .setPromptContent(StringUtils.isEmpty(errorMessage)
                        ? getString(R.string.tip_content_payment_failed)
                        : errorMessage)
                .setNegativeBtnText(getString(R.string.label_see_already));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", p, output -> output.showWithCallback(
                getSupportFragmentManager(), new PaymentResultListener(this), (short) 1
        ));
    }

    @Override
    public long getOrderId() {
        return getParams().getOrderId();
    }

    @Override
    public Class<PaymentViewModel> getViewModelClass() {
        return PaymentViewModel.class;
    }

    /**
     * Called by the payment handler with the outcome; the work is posted through the view model's
     * live data instead of running in place.
     */
    @Override
    public void onPayResult(PayResultModel model) {
        ((PaymentViewModel) getViewModelInstance()).getLiveData().postValue(o -> {
            // On success it asks for the pay status by the pay order number, opens the result
            // screen for this order and records the purchase; on failure it shows the prompt with
            // the handler's message.
            if (model.isSucceed()) {
                ((PaymentViewModel) getViewModelInstance()).queryPayStatus(model.getPayOrderNumber());
                getProgressHost().navigateWithParams("/app/ui/order/pay/result/PayResultActivity", new PayResultViewParams(getOrderId()));

                PayInfoBean data = ((PaymentViewModel) getViewModelInstance()).getPayInfo().getValue();
                // The tracked amount is parsed back from the amount text, so it is the floored
                // value on screen, e.g. 0.01 when the sum was below that; the currency is null
                // when pay info is missing.
                AppsFlyerTracker.trackCompletedPurchase(
                        getParams().getOrderId(),
                        NumberUtils.parseDouble(tvPayAmount.getText().toString()),
                        data == null ? null : data.getCurrencyStr()
                );
            } else {
                showPrompt(model.getMessage());
            }
        });
    }

    @Override
    public void onResultReceived(ActivityResultModel result) {
        if (getPayHelper().getCurrent() != null) {
            getPayHelper().getCurrent().onActivityResult(result);
        }
    }

    /**
     * Builds the adapter with no data and hooks row taps; onShow's observer and onViewClick both
     * use this adapter, so it has to exist before pay info arrives.
     */
    @Override
    public void onRestoreState(Bundle bundle) {
        adapter = new PaymentMethodAdapter(null);
        rvPayment.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onPayTypeClick);
    }

    @Override
    public void onBeforeDestroy() {
        // Stops the countdown under the same key onShow started it with, then clears the current
        // handler's host reference to this activity.
        CountdownManager.getInstance().remove("key_payment");
        if (getPayHelper().getCurrent() != null) {
            getPayHelper().getCurrent().setHost(null);
        }
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Registers the confirm button as a click source; onViewClick handles its id.
        setClickListeners(tvConfirmPay);
    }

    @Override
    public void onShow(Bundle bundle) {
        ((PaymentViewModel) getViewModelInstance()).pollPayInfo(getLauncherViewCode()).observe(this, data -> {
            ViewUtils.show(groupPayment);
            tvPayOrderSn.setText(data.getOrderSn());
            tvPayCurrency.setText(data.getCurrency());
            // With no pay methods, the raw pay money is shown without the 0.01 floor; otherwise
            // the first method's floating amount is added, and a null first entry counts as 0.
            // Example: pay money 100 and floating amount -3 show 97.0.
            if (ListUtils.isEmpty(data.getPayTypeList())) {
                tvPayAmount.setText(String.valueOf(data.getPayMoney()));
            } else {
                PaymentBean first = data.getPayTypeList().get(0);
                double payAmount = MathUtils.add(data.getPayMoney(), first == null ? 0 : first.getFloatingAmount());
                tvPayAmount.setText(String.valueOf(Math.max(0.01, payAmount)));
            }
            adapter.setList(data.getPayTypeList());

            // residuePayTime is in seconds and the countdown takes milliseconds, so 900 becomes
            // 900000; each tick is passed to updateCountdown.
            CountdownManager.getInstance()
                    .startCountdown("key_payment", data.getResiduePayTime() * 1000L)
                    .observe(this, this::updateCountdown);
        });
    }

    /**
     * Turns the milliseconds left into mm:ss. For example, 125000 gives 125 seconds, which is 2
     * minutes and 5 seconds, shown as 02:05. Minutes are not capped, so 6000 seconds shows 100:00.
     */
    public final void updateCountdown(long time) {
        long seconds = time / 1000L;

        int minute = (int) (seconds / 60);
        int second = (int) (seconds % 60);
        String minuteText = ((minute < 10) ? ("0" + minute) : String.valueOf(minute));
        String secondText = ((second < 10) ? ("0" + second) : String.valueOf(second));

        // The button is enabled only while time is positive; at exactly 0 it is also greyed out,
        // the label says the order is overdue and the title is hidden.
        tvConfirmPay.setEnabled(time > 0);
        if (time == 0) {
            tvConfirmPay.setBackgroundResource(R.drawable.shape_rect_r22_c00);
            tvConfirmPay.setTextColor(ContextCompat.getColor(this, R.color.c99));
            tvPayLeftTime.setText(R.string.pay_order_is_overdue);
            ViewUtils.hide(tvPayLeftTimeTitle);
        } else {
            tvPayLeftTime.setText(minuteText + ":" + secondText);
        }
    }

    @Override
    public void onBackPressed() {
        // Screens opened with launcher view code 20028 go to the main screen on back instead of
        // closing normally.
        if (getLauncherViewCode() == 20028) {
            getProgressHost().navigateTo("/app/app/main/MainActivity");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onViewClick(View v) {
        // Pays with the row at the adapter's selected index, and the item-count check stops an
        // empty list from starting a payment. The selector picks a handler by the row's channel
        // and pay type, and that handler runs startPay with the row.
        if (v.getId() == R.id.tv_confirm_pay && adapter.getItemCount() > 0) {
            PaymentBean item = adapter.getItem(adapter.getSelectedIndex());
            getPayHelper().select(this, item.getChannel(), item.getPayType()).startPay(item);
        }
    }

    @Override
    public void onCreated(Bundle bundle) {
        // The toolbar back button goes through onBackPressed, so it follows the same launcher-code
        // rule as the system back key.
        ToolbarHelper.setTitleLeftListener(this, v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ToolbarHelper.setTitleCenterText(this, R.string.title_pay_activity);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getTitle2() {
        return "在线支付页";
    }

    @Override
    public WeakReference<BaseMvvmActivity<?, ?>> getActivityRef() {
        // A new weak reference is made on every call, each pointing at this activity.
        return new WeakReference<>(this);
    }

    @Override
    public int getContainerViewResId() {
        return 20039;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment;
    }
}
