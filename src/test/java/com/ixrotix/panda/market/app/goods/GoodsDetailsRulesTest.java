package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.ui.base.BaseView;
import app.user.UserConfig;

/**
 * The details page's rules: guests log in first; sold-out goods offer the back-in-stock notice instead of the cart
 * (the back-in-stock notice from the details page), whose answers the page tells apart; goods the stand-in lacks show as not available.
 */
@RunWith(BackendRunner.class)
public class GoodsDetailsRulesTest {

    @Test
    public void guestsLogInSoldOutGoodsTakeTheNoticeAndMissingGoodsAreNotAvailable() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);

        // Sold out: the notice instead of the cart; a guest asking for it is sent to log in.
        open(main, 1004, "Wheat Noodles 500g");
        GoodsDetailsActivity noodles = (GoodsDetailsActivity) host.runUntil(a -> a instanceof GoodsDetailsActivity
                && AppHost.visibleTexts(a).contains("Wheat Noodles 500g"));
        noodles.tvArrivalNotice.performClick();
        Intent login = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Logged in, asking for it keeps the page.
        UserConfig.getInstance().setToken("goods-rules").setUserId(41);
        for (int i = 0; i < 6; i++) {
            host.step(); // past the click throttle's half second
        }
        assertEquals(View.VISIBLE, noodles.tvArrivalNotice.getVisibility());
        assertEquals(View.GONE, noodles.scnvCartNum.getVisibility());
        ShadowToast.reset();
        noodles.tvArrivalNotice.performClick();
        host.step();
        host.step();
        assertFalse(noodles.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A SKU in stock has nothing to notify; one no longer sold closes the page.
        noodles.getViewModelInstance().checkGoodsNotice(100101L);
        host.runUntil(a -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not set the arrival notice", ShadowToast.getTextOfLatestToast());
        noodles.getViewModelInstance().checkGoodsNotice(999999L);
        host.runUntil(a -> noodles.isFinishing());
        assertEquals("This item is no longer available", ShadowToast.getTextOfLatestToast());
        assertTrue(noodles.isFinishing());

        // Goods the stand-in doesn't have: the empty page.
        open(main, 9999, "Gone");
        Activity gone = host.runUntil(a -> a instanceof GoodsDetailsActivity
                && AppHost.visibleTexts(a).contains("Item not available"));
        assertTrue(AppHost.visibleTexts(gone).contains("Item not available"));
        assertEquals(View.GONE, gone.findViewById(R.id.nsv_content).getVisibility());
    }

    private static void open(Activity from, long goodsId, String name) {
        ((BaseView<?>) from).getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
                new GoodsDetailsViewParams(goodsId, name));
    }
}
