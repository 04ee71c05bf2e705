/*
 * A view model for checkout tips, holding CheckoutTipsViewParams through ParamsViewModel.
 */
package app.order.check.tips;

import com.ixrotix.panda.market.ui.order.check.tips.entity.CheckoutTipsViewParams;

import app.base.viewmodel.ParamsViewModel;

public class CheckoutTipsViewModel extends ParamsViewModel<CheckoutTipsViewParams> {
}
