/*
 * Starts the app from a link whose af_dp parameter holds another app link and checks that the
 * inner goods page opens. It then reports two bad links from that page and checks each refusal
 * toast, and that the goods page stays on top.
 */
package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import app.barcode.ReportHelper;
import app.user.UserConfig;

/**
 * Rules: an app link that starts the app carries an af_dp link that wins over it and opens after the start;
 * links of another scheme and hosts without a parser are refused with their codes.
 */
@RunWith(BackendRunner.class)
public class DeepLinkRulesTest {

    @Test
    public void anAfDpLinkInTheLaunchLinkOpensAfterTheStartAndForeignOrUnknownLinksAreRefused() throws Exception {
        UserConfig.getInstance().setToken("web-links-token").setUserName("User 5").save();
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        String inner = "app://goodsDetail?goodsId=1002";
        // The inner link is URL-encoded so that its own '?', '=' and '://' stay inside the af_dp
        // value instead of splitting the outer query.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("app://home?af_dp=" + URLEncoder.encode(inner, "UTF-8")))
                .setClassName(RuntimeEnvironment.getApplication(), LoadingActivity.class.getName());
        host.start(launch);
        GoodsDetailsActivity goods = (GoodsDetailsActivity) host.runUntil(a -> a instanceof GoodsDetailsActivity);
        // Goods id 1002 comes from the inner link, which shows that af_dp won over the outer home
        // link.
        assertEquals(1002L, goods.getParams().getGoodsId());

        ReportHelper.report(goods, "https://example.org/goodsDetail?goodsId=1001");
        // One step lets the refusal toast be shown before it is checked.
        host.step();
        assertTrue(ShadowToast.showedToast("DeepLink Content Error![Code=151]"));
        ReportHelper.report(goods, "app://lottery?prize=1");
        host.step();
        assertTrue(ShadowToast.showedToast("No DeepLink Parser![Code=152]"));
        assertEquals(goods, host.top());
    }
}
