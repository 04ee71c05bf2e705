/*
 * Logs in, launches to MainActivity, then dispatches a goodsDetail URI built on ProtocolUtils'
 * scheme through the application delegate. The details page must open for goodsId 1003 and show
 * that goods' full name.
 */
package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;
import webview.protocol.ProtocolUtils;

/**
 * Deep link: a goodsDetail link opens the details page of its goods over the page on top.
 */
@RunWith(BackendRunner.class)
public class GoodsDetailDeepLinkJobTest {

    @Test
    public void aGoodsDetailLinkOpensTheGoodsDetails() {
        UserConfig.getInstance().setToken("goods-link").setUserId(151);
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        host.runUntil(a -> a instanceof MainActivity);

        // The link's goodsName is "Rice", yet the wait is for the full name, so the page must show
        // the name it loaded, not the one in the link.
        BaseApplication.getInstance().getDelegate()
                .dispatchUri(ProtocolUtils.getScheme() + "goodsDetail?goodsId=1003&specialTopicId=0&goodsName=Rice");
        Activity details = host.runUntil(a -> a instanceof GoodsDetailsActivity
                && AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        assertTrue(String.valueOf(details), details instanceof GoodsDetailsActivity);
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Jasmine Rice 5kg"));
    }
}
