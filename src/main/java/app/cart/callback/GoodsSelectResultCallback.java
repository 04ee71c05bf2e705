/*
 * On result code 102, records the held goods-detail track beans with IdTracker and then asks
 * CartViewModel to settle the selected goods ids. Other codes are ignored.
 */
package app.cart.callback;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.cart.CartFragment;

import app.analytics.IdTracker;
import app.dialog.callback.ActivityResultListener;

import java.util.List;

public class GoodsSelectResultCallback implements ActivityResultListener {
    public final CartFragment fragment;
    /**
     * Both lists are raw, so element types are not checked here; callers must pass what
     * addLoadedIds and settleCart expect.
     */
    public final List goodsDetailTrackBeans;
    public final List selectedGoodsId;

    public GoodsSelectResultCallback(CartFragment fragment, List goodsDetailTrackBeans,
                                     List selectedGoodsId) {
        this.fragment = fragment;
        this.goodsDetailTrackBeans = goodsDetailTrackBeans;
        this.selectedGoodsId = selectedGoodsId;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 102){
            // Tracking runs before settling, in the same call.
            IdTracker.getInstance().addLoadedIds(this.goodsDetailTrackBeans);
            ((CartViewModel) this.fragment.getViewModelInstance()).settleCart(this.selectedGoodsId);
        }
    }
}
