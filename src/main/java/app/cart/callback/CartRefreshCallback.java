/*
 * Reloads the cart through the fragment's CartViewModel whenever a result arrives, whatever its
 * request or result code.
 */
package app.cart.callback;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.cart.CartFragment;

import app.dialog.callback.ActivityResultListener;

public class CartRefreshCallback implements ActivityResultListener {
    public final CartFragment fragment;

    public CartRefreshCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        ((CartViewModel) this.fragment.getViewModelInstance()).loadCart();
    }
}
