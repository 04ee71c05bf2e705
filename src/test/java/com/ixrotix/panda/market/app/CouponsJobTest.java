/*
 * Prepares a user over the backend's API before the app opens: it logs in, redeems SPRING10 and
 * marks it used, so the valid list starts empty and the used list holds one coupon. The app then
 * reaches the coupons page from the account tab and opens the rules page, whose URL the test
 * fetches. It redeems welcome5 through the header input and opens the used and expired page from
 * the list's footer. Each page is waited on until a condition shows that its data has arrived.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.coupon.invalid.InvalidCouponActivity;
import com.ixrotix.panda.market.ui.account.coupon.valid.ValidCouponActivity;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;
import com.ixrotix.panda.market.widget.view.CouponConvertInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StandInState;

/**
 * From the "me" tab the user opens the coupons, reads their rules, redeems a code, sees the new coupon among the
 * valid ones, and opens the used and expired ones.
 */
@RunWith(BackendRunner.class)
public class CouponsJobTest {

    @Test
    public void theUserRedeemsACodeSeesTheCouponAndOpensTheUsedOnes() throws Exception {
        JSONObject login = AccountTests.login("44", "7700900303");
        // The user id from the login reply is passed to StandInState.useCoupon to mark that user's
        // coupon as used.
        long userId = login.getJSONObject("user").getLongValue("userId");
        LoginTests.post("/redPacket/exchangeRedPacket", new JSONObject().fluentPut("cdKey", "SPRING10"), login.getString("token"));
        StandInState.useCoupon(userId, "SPRING10");

        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        account.tvActionCouponLabel.performClick();

        // Waiting for the footer as well as the class ensures the list is set up; the footer's
        // first child is clicked later to open the used coupons.
        ValidCouponActivity valid = (ValidCouponActivity) host.runUntil(a -> a instanceof ValidCouponActivity
                && ((ValidCouponActivity) a).couponAdapter.getFooterLayout() != null);
        // Another second lets the first page of coupons settle, so an empty list is not merely one
        // that has not loaded yet.
        host.runFor(1000);
        assertEquals(0, valid.couponAdapter.getData().size());

        // "Rules" opens the page the stand-in serves.
        valid.findViewById(R.id.m_base_fl_title_right).performClick();
        // The wait also needs a loaded URL, since the web view receives it after the activity
        // starts.
        WebViewActivity rules = (WebViewActivity) host.runUntil(a -> a instanceof WebViewActivity
                && shadowOf(((WebViewActivity) a).getWebView()).getLastLoadedUrl() != null);
        String page = shadowOf(rules.getWebView()).getLastLoadedUrl();
        // market.host is the stub server URL set by BackendRunner, so the rules page must come
        // from that same server.
        assertTrue(page, page.startsWith(System.getProperty("market.host") + "/h5/coupon-rule"));
        // Reading the page over HTTP checks that the backend really serves the rules page at that
        // URL.
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Coupon rules</h1>"));
        rules.finish();
        host.runUntil(a -> a == valid);
        CouponConvertInputLayout input = (CouponConvertInputLayout) valid.couponAdapter.getHeaderLayout().getChildAt(0);
        // The code is typed in lower case, so this step also relies on the case-insensitive match.
        input.inputEditText.setText("welcome5");
        input.submitView.performClick();

        host.runUntil(a -> valid.couponAdapter.getData().size() == 1);
        assertEquals("Welcome coupon", valid.couponAdapter.getItem(0).getCouponBean().getRedPacketName());
        assertEquals("Orders over £30", valid.couponAdapter.getItem(0).getCouponBean().getThreshold());
        // A successful redemption is expected to empty the input.
        assertEquals("", input.inputEditText.getText().toString());
        assertTrue(AppHost.visibleTexts(valid).contains("Welcome coupon"));

        // The footer's first child opens the used and expired coupons.
        valid.couponAdapter.getFooterLayout().getChildAt(0).performClick();
        InvalidCouponActivity invalid = (InvalidCouponActivity) host.runUntil(a -> a instanceof InvalidCouponActivity
                && ((InvalidCouponActivity) a).couponAdapter.getData().size() == 1);
        assertEquals("Spring discount", invalid.couponAdapter.getItem(0).getCouponBean().getRedPacketName());
        assertEquals("Used", invalid.couponAdapter.getItem(0).getCouponBean().getRedPacketUserStatusString());
        // A percentage coupon shows its unit beside the amount.
        host.runUntil(a -> invalid.rvCoupon.getChildCount() > 0);
        // The amount and the unit are separate text views, so "10" and "% off" are each checked on
        // their own.
        assertTrue(AppHost.visibleTexts(invalid).toString(), AppHost.visibleTexts(invalid).containsAll(List.of("10", "% off")));
    }
}
