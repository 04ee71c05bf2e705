/*
 * On result code 102, marks the bean's SKU as pending in IdTracker and asks CartViewModel to raise
 * that cart line's count by one. Other codes do nothing.
 */
package app.cart.callback;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;

import app.analytics.IdTracker;
import app.dialog.callback.ActivityResultListener;

public class ShopCartResultCallback implements ActivityResultListener {
    public final CartFragment fragment;
    public final NormalShopCartListBean bean;

    public ShopCartResultCallback(CartFragment fragment, NormalShopCartListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The new count is the bean's count plus one, so a count of 2 sends an update to 3 with
        // the last flag set to true.
        if(resultCode == 102){
            IdTracker.getInstance().addPendingId(bean.getGoodsSkuId());
            ((CartViewModel) this.fragment.getViewModelInstance()).updateGoodsCount(this.bean.getShopCartId(), this.bean.getGoodsCount() + 1, true);
        }
    }
}
