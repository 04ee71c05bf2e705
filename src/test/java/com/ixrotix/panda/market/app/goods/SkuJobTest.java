package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.sku.SkuDialogFragment;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.base.BaseView;
import app.ui.goods.cart.GoodsCartHelper;
import app.user.UserConfig;

/**
 * J14: goods with several SKUs open the SKU dialog, which preselects the SKU in stock; adding puts that SKU in the cart
 * and the dialog reports the action on closing.
 */
@RunWith(BackendRunner.class)
public class SkuJobTest {

    @Test
    public void theSkuDialogAddsTheSkuInStockAndReportsIt() {
        UserConfig.getInstance().setToken("goods-j14").setUserId(14);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity, 20000);
        GoodsBean dumplings = AddToCartJobTest.goods(1008, 100801);
        dumplings.setHaveSku(true);

        MutableLiveData<Boolean> result = new MutableLiveData<>();
        Boolean[] done = new Boolean[1];
        result.observe((MainActivity) main, ok -> done[0] = ok);
        GoodsCartHelper.openSkuDialogForGoods((BaseView<?>) main, dumplings, result);
        host.runUntil(a -> GoodsViews.withText(GoodsViews.dialogView(GoodsViews.dialog(a, SkuDialogFragment.class)), "Add to cart") != null, 10000);
        SkuDialogFragment sku = GoodsViews.dialog(main, SkuDialogFragment.class);
        assertNotNull(GoodsViews.withText(GoodsViews.dialogView(sku), "Frozen Dumplings 500g"));

        GoodsViews.withText(GoodsViews.dialogView(sku), "Add to cart").performClick();
        host.runUntil(a -> AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 14, 100801) == 1, 10000);
        assertEquals(1, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 14, 100801));

        sku.getDialog().findViewById(com.ixrotix.panda.market.R.id.ivSkuClose).performClick();
        host.runUntil(a -> done[0] != null, 5000);
        assertEquals(Boolean.TRUE, done[0]);
    }
}
