/*
 * Checks both branches of the similar goods page for a user logged in before launch. An SKU that
 * has nothing similar gets the empty layout. An SKU with similar goods lists them, and tapping one
 * opens its details page. Both pages are opened through the progress host's route navigation, the
 * second one from the first. That leaves two SimilarGoodsActivity instances on the stack at once.
 */
package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;
import com.ixrotix.panda.market.ui.sale.goods.similar.SimilarGoodsActivity;
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.base.BaseView;
import app.user.UserConfig;

/**
 * Branches: a goods with nothing similar shows the empty layout instead of items; tapping a similar goods
 * opens its details.
 */
@RunWith(BackendRunner.class)
public class SimilarGoodsBranchesTest {

    /**
     * Route path used by both navigations; the progress host resolves it to the similar goods
     * activity.
     */
    private static final String SIMILAR = "/app/ui/sale/goods/similar/SimilarGoodsActivity";

    @Test
    public void nothingSimilarShowsTheEmptyLayoutAndASimilarGoodsOpensItsDetails() {
        UserConfig.getInstance().setToken("goods-similar-branches").setUserId(171);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);

        // A SKU the stand-in doesn't sell: an empty list comes back.
        ((BaseView<?>) main).getProgressHost().navigateWithParams(SIMILAR, new SimilarGoodsViewParams(999999));
        // The empty page is matched by its empty-layout text, so the wait ends only once the empty
        // result has been rendered.
        Activity empty = host.runUntil(a -> a instanceof SimilarGoodsActivity
                && AppHost.visibleTexts(a).contains("No similar items"));
        assertTrue(AppHost.visibleTexts(empty).toString(), AppHost.visibleTexts(empty).contains("No similar items"));

        ((BaseView<?>) empty).getProgressHost().navigateWithParams(SIMILAR, new SimilarGoodsViewParams(100401));
        // The check a != empty is needed because the empty page is still alive and is also a
        // SimilarGoodsActivity; the wait must pick the page opened second.
        Activity similar = host.runUntil(a -> a instanceof SimilarGoodsActivity && a != empty
                && AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        assertFalse(AppHost.visibleTexts(similar).contains("No similar items"));

        // The matched view is the text inside a list row. The loop climbs parents until it reaches
        // the view whose parent is the RecyclerView, which is the row itself, and the click goes
        // to that row.
        View item = CartViews.withText(similar.getWindow().getDecorView(), "Jasmine Rice 5kg");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Matching on the name shows that the details page opened for the goods that was tapped.
        Activity details = host.runUntil(a -> a instanceof GoodsDetailsActivity
                && AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        assertTrue(details instanceof GoodsDetailsActivity);
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Jasmine Rice 5kg"));
    }
}
