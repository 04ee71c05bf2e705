/*
 * Logged in as user 15, navigates from MainActivity to the details route for goods 1001. It then
 * checks that the page shows that goods, a "Goes well with" section and a related goods, and no
 * countdown.
 */
package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.base.BaseView;
import app.user.UserConfig;

/**
 * A goods card opens the details page, which shows the goods from the stand-in and its related goods.
 */
@RunWith(BackendRunner.class)
public class GoodsDetailsJobTest {

    @Test
    public void aGoodsCardOpensItsDetailsWithRelatedGoods() {
        // The token is set before launch so the pages load as a logged-in user.
        UserConfig.getInstance().setToken("goods-details").setUserId(15);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);

        ((BaseView<?>) main).getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
                new GoodsDetailsViewParams(1001, "Pak Choi 300g"));
        // The wait is for the related goods' name, not just the page, so the related list has
        // loaded before the asserts run.
        Activity details = host.runUntil(a -> a instanceof GoodsDetailsActivity
                && AppHost.visibleTexts(a).contains("Fresh Ginger 200g"));
        assertTrue(details instanceof GoodsDetailsActivity);
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Pak Choi 300g"));
        assertTrue(AppHost.visibleTexts(details).contains("Goes well with"));
        assertTrue(AppHost.visibleTexts(details).contains("Fresh Ginger 200g"));
        // No countdown runs for these goods: its container hides it, so no 00:00:00 is shown.
        assertFalse(((GoodsDetailsActivity) details).scdtvCountDown.isShown());
    }
}
