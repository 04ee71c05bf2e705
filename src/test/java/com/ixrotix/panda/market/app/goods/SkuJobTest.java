/*
 * Opens the SKU dialog of the two-SKU dumplings through GoodsViews, adds to the cart and closes
 * the dialog. It then checks the local cart table and the result the dialog reports. The done
 * array is the slot that the dialog's LiveData observer in GoodsViews writes to. It stays null
 * until the dialog reports.
 */
package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.ui.sale.goods.sku.SkuDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * Goods with several SKUs open the SKU dialog, which preselects the SKU in stock; adding puts that SKU in the cart
 * and the dialog reports the action on closing.
 */
@RunWith(BackendRunner.class)
public class SkuJobTest {

    @Test
    public void theSkuDialogAddsTheSkuInStockAndReportsIt() {
        UserConfig.getInstance().setToken("goods-sku").setUserId(14);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        // A one-element array lets the observer lambda write its result back, since a lambda
        // cannot assign a local variable.
        Boolean[] done = new Boolean[1];
        SkuDialogFragment sku = GoodsViews.openDumplingsSkuDialog(host, done);
        assertNotNull(CartViews.withText(CartViews.dialogView(sku), "Frozen Dumplings 500g"));

        CartViews.withText(CartViews.dialogView(sku), "Add to cart").performClick();
        // The cart count comes from the local database for this test's user id, 14, and SKU
        // 100801. The wait ends once the count reaches 1.
        host.runUntil(a -> AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 14, 100801) == 1);
        assertEquals(1, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 14, 100801));

        // Closing the dialog is what makes it report; the result arrives only after the close.
        sku.getDialog().findViewById(com.ixrotix.panda.market.R.id.ivSkuClose).performClick();
        // Polls until the observer has written done[0]; before that it is still null.
        host.runUntil(a -> done[0] != null);
        assertEquals(Boolean.TRUE, done[0]);
    }
}
