package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.ixrotix.panda.market.ui.sale.goods.sku.SkuDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.base.BaseView;
import app.user.UserConfig;
import stubserver.StandInState;

/**
 * In the SKU dialog, a sold-out SKU offers the back-in-stock notice; asking for it counts as the dialog's action.
 * Sold-out goods without SKUs offer it on their details page.
 */
@RunWith(BackendRunner.class)
public class ArrivalNoticeJobTest {

    @Test
    public void aSoldOutSkuTakesTheBackInStockNotice() {
        UserConfig.getInstance().setToken("goods-notice").setUserId(16);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        Boolean[] done = new Boolean[1];
        SkuDialogFragment sku = GoodsViews.openDumplingsSkuDialog(host, done);

        // The second SKU is sold out: choosing it turns the button into the notice.
        RecyclerView chips = sku.getDialog().findViewById(R.id.rvSku);
        chips.getChildAt(1).performClick();
        host.step();
        assertNotNull(CartViews.withText(CartViews.dialogView(sku), "Notify me"));
        CartViews.withText(CartViews.dialogView(sku), "Notify me").performClick();
        host.runUntil(a -> sku.getViewModelInstance().isActionDone());

        sku.getDialog().findViewById(R.id.ivSkuClose).performClick();
        host.runUntil(a -> done[0] != null);
        assertEquals(Boolean.TRUE, done[0]);

        // Sold-out goods without SKUs offer the notice on their details page: a button with its word and a size.
        ((BaseView<?>) host.top()).getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
                new GoodsDetailsViewParams(1004, "Wheat Noodles 500g"));
        GoodsDetailsActivity details = (GoodsDetailsActivity) host.runUntil(a -> a instanceof GoodsDetailsActivity
                && ((GoodsDetailsActivity) a).tvArrivalNotice.isShown());
        host.step();
        assertEquals("Notify me", details.tvArrivalNotice.getText().toString());
        assertTrue(details.tvArrivalNotice.getWidth() > 0 && details.tvArrivalNotice.getHeight() > 0);
        details.tvArrivalNotice.performClick();
        host.runUntil(a -> StandInState.arrivalNotices("goods-notice").contains(100401L));
        assertTrue(StandInState.arrivalNotices("goods-notice").contains(100401L));
    }
}
