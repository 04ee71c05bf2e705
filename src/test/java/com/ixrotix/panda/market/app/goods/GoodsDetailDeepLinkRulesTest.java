package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;
import webview.protocol.ProtocolUtils;

/**
 * goodsDetail link rules: a link that comes before the app has a page in the foreground is dropped, not kept;
 * the link's goodsId, goodsName and source topic reach the details page, and a specialTopicId that is not a
 * number is taken as 0.
 */
@RunWith(BackendRunner.class)
public class GoodsDetailDeepLinkRulesTest {

    @Test
    public void aLinkBeforeTheForegroundIsDroppedAndTheLinkParametersReachTheDetails() {
        UserConfig.getInstance().setToken("goods-link-rules").setUserId(152);
        String scheme = ProtocolUtils.getScheme();

        // No page has started yet: the app is not in the foreground, so the link opens nothing, now or later.
        BaseApplication.getInstance().getDelegate().dispatchUri(scheme + "goodsDetail?goodsId=1001&specialTopicId=0");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        assertTrue(main instanceof MainActivity);
        for (int i = 0; i < 20; i++) {
            host.step();
        }
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);

        BaseApplication.getInstance().getDelegate().dispatchUri(scheme
                + "goodsDetail?goodsId=1003&specialTopicId=spring&goodsName=Rice&sourceSpecialTopicName=Rice-week&sourceSpecialType=2");
        Activity rice = host.runUntil(a -> a instanceof GoodsDetailsActivity
                && AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        GoodsDetailsViewParams params = (GoodsDetailsViewParams) ((GoodsDetailsActivity) rice).getParams();
        assertEquals(1003, params.getGoodsId());
        assertEquals(0, params.getSpecialTopicId());
        assertEquals("Rice", params.getGoodsName());
        assertEquals("Rice-week", params.getSpecialTopicName());
        assertEquals("2", params.getSpecialTopicType());

        // A numeric topic id is kept; the new page opens over the details page on top.
        BaseApplication.getInstance().getDelegate().dispatchUri(scheme + "goodsDetail?goodsId=1001&specialTopicId=7");
        Activity pakChoi = host.runUntil(a -> a instanceof GoodsDetailsActivity && a != rice
                && AppHost.visibleTexts(a).contains("Pak Choi 300g"));
        params = (GoodsDetailsViewParams) ((GoodsDetailsActivity) pakChoi).getParams();
        assertEquals(1001, params.getGoodsId());
        assertEquals(7, params.getSpecialTopicId());
        assertFalse(rice.isFinishing());
    }
}
