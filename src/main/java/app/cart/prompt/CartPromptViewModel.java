/*
 * Declares no members. All state and behaviour come from ParamsViewModel typed to
 * CartPromptViewParams.
 */
package app.cart.prompt;

import com.ixrotix.panda.market.ui.account.cart.prompt.entity.CartPromptViewParams;

import app.base.viewmodel.ParamsViewModel;

public class CartPromptViewModel extends ParamsViewModel<CartPromptViewParams> {
}
