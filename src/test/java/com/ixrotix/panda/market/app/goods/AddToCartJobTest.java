/*
 * As user 13, adds pak choi twice and takes one out through GoodsCartHelper, and after each step
 * checks the helper's LiveData result, the badge text on MainActivity and the row count in
 * AppDatabase. It then empties the local cart and syncs from the server to see the count come
 * back. goods builds the bare GoodsBean that AddToCartGatesTest also uses.
 */
package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.base.BaseView;
import app.ui.goods.cart.GoodsCartHelper;
import app.user.UserConfig;

/**
 * A logged-in user adds goods from a card; the stand-in's cart, the local cart mirror and the cart badge follow.
 */
@RunWith(BackendRunner.class)
public class AddToCartJobTest {

    @Test
    public void addingTwiceAndTakingOneOutMovesTheCartTheLocalMirrorAndTheBadge() {
        UserConfig.getInstance().setToken("goods-add").setUserId(13);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        GoodsBean pakChoi = goods(1001, 100101);

        Boolean[] added = new Boolean[1];
        // The observer writes into a one-slot array because a lambda can't assign a local; null
        // means no answer yet.
        GoodsCartHelper.tryAddCartItem((BaseView<?>) main, null, pakChoi).observe((MainActivity) main, ok -> added[0] = ok);
        host.runUntil(a -> added[0] != null);
        assertEquals(Boolean.TRUE, added[0]);
        added[0] = null;
        GoodsCartHelper.tryAddCartItem((BaseView<?>) main, null, pakChoi).observe((MainActivity) main, ok -> added[0] = ok);
        // The wait needs "2" on screen as well as the result, so the badge check doesn't race the
        // UI.
        host.runUntil(a -> added[0] != null && AppHost.visibleTexts(a).contains("2"));
        assertTrue(AppHost.visibleTexts(main).contains("2"));
        assertEquals(2, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 13, 100101));

        Boolean[] removed = new Boolean[1];
        GoodsCartHelper.decreaseCartCount((BaseView<?>) main, pakChoi).observe((MainActivity) main, ok -> removed[0] = ok);
        host.runUntil(a -> removed[0] != null && AppHost.visibleTexts(a).contains("1"));
        assertTrue(AppHost.visibleTexts(main).contains("1"));
        assertEquals(1, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 13, 100101));

        // The server's list replaces the local mirror.
        AppDatabase.getInstance().cartGoodsDao().deleteAllCartGoods("GB", 13);
        // With the local rows deleted, only the sync can bring the count back, and 1 is the
        // server's count after add, add and remove.
        GoodsCartHelper.syncCartFromServer();
        host.runUntil(a -> AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 13, 100101) == 1);
        assertEquals(1, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 13, 100101));
    }

    /**
     * Sets only the two ids and the two price strings, which is all these tests pass to
     * GoodsCartHelper; the callers here give 1001/100101, 1007/100701 and 1004/100401.
     */
    static GoodsBean goods(long goodsId, long goodsSkuId) {
        GoodsBean bean = new GoodsBean();
        bean.setGoodsId(goodsId);
        bean.setGoodsSkuId(goodsSkuId);
        bean.setPrice("1.25");
        bean.setOriginalPrice("1.50");
        return bean;
    }
}
