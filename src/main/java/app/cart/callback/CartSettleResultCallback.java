/*
 * Handles an activity result for the cart settlement held in model. Result code 102 runs
 * settlement of that model with a stock check; any other code reloads the cart.
 */
package app.cart.callback;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.account.cart.entity.model.CartSettleModel;

import app.dialog.callback.ActivityResultListener;

public class CartSettleResultCallback implements ActivityResultListener {
    public final CartFragment fragment;
    public final CartSettleModel model;


    public CartSettleResultCallback(CartFragment fragment, CartSettleModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only 102 leads to settlement; every other code, including a cancelled result, reloads
        // the cart instead.
        if (resultCode == 102) {
            ((CartViewModel) this.fragment.getViewModelInstance()).settleWithStockCheck(this.model);
        } else {
            ((CartViewModel) this.fragment.getViewModelInstance()).loadCart();
        }
    }
}
