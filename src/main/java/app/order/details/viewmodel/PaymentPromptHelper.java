/*
 * Shows a confirmation prompt before paying for an order, with its text and button labels read
 * from string resources through the host's context. The dialog opens through the host's progress
 * host with a PaymentResultListener, which opens the payment screen when the dialog returns result
 * code 102.
 */
package app.order.details.viewmodel;

import androidx.fragment.app.FragmentManager;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;

import app.ui.base.BaseView;

public class PaymentPromptHelper {

    public void showPaymentPrompt(long orderId, BaseView<?> host, FragmentManager manager) {
        NormalPromptViewParams params = new NormalPromptViewParams()
                .setPromptContent(host.getContext2().getString(R.string.payment_prompt_content))
                .setNegativeBtnText(host.getContext2().getString(R.string.cancel))
                .setPositiveBtnText(host.getContext2().getString(R.string.payment_prompt_positive));
        host.getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params, showAction ->
                showAction.showWithCallback(manager, new PaymentResultListener(this, host, orderId), (short) 1));
    }
}
