/*
 * A view model for the checkout prompt, holding CheckoutPromptViewParams through ParamsViewModel.
 */
package app.order.check.prompt;

import com.ixrotix.panda.market.ui.order.check.prompt.entity.CheckoutPromptViewParams;

import app.base.viewmodel.ParamsViewModel;

public class CheckoutPromptViewModel extends ParamsViewModel<CheckoutPromptViewParams> {
}
