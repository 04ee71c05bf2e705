/*
 * Holds the ids and remark of one cart line. When a result arrives with code 102, it asks the
 * fragment's CartViewModel to delete that line; other codes do nothing.
 */
package app.cart.callback;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.cart.CartFragment;

import app.dialog.callback.ActivityResultListener;

public class CartSkuResultCallback implements ActivityResultListener {
    public final CartFragment fragment;
    public final long goodsId;
    public final long goodsSkuId;
    public final String remark;
    public final long shopCartId;

    /**
     * The argument order is shopCartId, goodsSkuId, goodsId, remark, which differs from the field
     * order. Swapping the three long ids would still compile.
     */
    public CartSkuResultCallback(CartFragment fragment, long shopCartId, long goodsSkuId, long goodsId,
                                 String remark) {
        this.fragment = fragment;
        this.shopCartId = shopCartId;
        this.goodsSkuId = goodsSkuId;
        this.goodsId = goodsId;
        this.remark = remark;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 102){
            ((CartViewModel) this.fragment.getViewModelInstance()).deleteCartItem(this.shopCartId, this.goodsSkuId, this.goodsId, this.remark);
        }
    }
}
