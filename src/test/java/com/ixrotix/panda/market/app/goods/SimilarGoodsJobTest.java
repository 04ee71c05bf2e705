package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.similar.SimilarGoodsActivity;
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.ui.base.BaseView;
import app.user.UserConfig;

/**
 * A sold-out goods opens the similar goods page, which lists the other goods of its category that are on sale.
 */
@RunWith(BackendRunner.class)
public class SimilarGoodsJobTest {

    @Test
    public void aSoldOutGoodsListsTheGoodsOnSaleInItsCategory() {
        UserConfig.getInstance().setToken("goods-similar").setUserId(17);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);

        // As the cart's sold-out line does.
        ((BaseView<?>) main).getProgressHost().navigateWithParams("/app/ui/sale/goods/similar/SimilarGoodsActivity",
                new SimilarGoodsViewParams(100401));
        Activity similar = host.runUntil(a -> a instanceof SimilarGoodsActivity
                && AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        List<String> texts = AppHost.visibleTexts(similar);
        assertTrue(texts.toString(), texts.contains("Similar items"));
        assertTrue(texts.contains("Jasmine Rice 5kg"));
        assertTrue(texts.contains("Frozen Dumplings 500g"));
        // Not the goods itself, nor goods of other categories.
        assertFalse(texts.contains("Wheat Noodles 500g"));
        assertFalse(texts.contains("Pak Choi 300g"));
    }
}
