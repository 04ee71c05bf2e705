package com.ixrotix.panda.market.app.goods;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.sku.SkuDialogFragment;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import app.ui.base.BaseView;
import app.ui.goods.cart.GoodsCartHelper;

/** Opening the goods dialogs from a test (their views are found with CartViews). */
final class GoodsViews {

    private GoodsViews() {
    }

    /** Launches the app and opens the SKU dialog of the two-SKU dumplings on the main screen; done[0] gets what it reports. */
    static SkuDialogFragment openDumplingsSkuDialog(AppHost host, Boolean[] done) {
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        GoodsBean dumplings = AddToCartJobTest.goods(1008, 100801);
        dumplings.setHaveSku(true);

        MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observe((MainActivity) main, ok -> done[0] = ok);
        GoodsCartHelper.openSkuDialogForGoods((BaseView<?>) main, dumplings, result);
        SkuDialogFragment sku = CartViews.awaitDialog(host, main, SkuDialogFragment.class);
        host.runUntil(a -> CartViews.withText(CartViews.dialogView(sku), "Add to cart") != null);
        return sku;
    }
}
