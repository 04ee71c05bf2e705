package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;


import com.ixrotix.panda.market.ui.account.coupon.valid.ValidCouponActivity;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.widget.view.CouponConvertInputLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of redeeming a code on the coupons page: any case is accepted; an unknown code, a code past its last day and a code
 * redeemed before are refused with the stand-in's message, and the list keeps what it had.
 */
@RunWith(BackendRunner.class)
public class CouponRedemptionRulesTest {

    @Test
    public void unknownExpiredAndRepeatedCodesAreRefusedAndOnlyTheGoodOneAddsACoupon() throws Exception {
        AccountTests.login("44", "7700900304");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        account.tvActionCouponLabel.performClick();

        ValidCouponActivity valid = (ValidCouponActivity) host.runUntil(a -> a instanceof ValidCouponActivity);
        // The first page has loaded and its refresh has ended: a refresh still ending ignores the one a redeemed code asks for.
        host.runUntil(a -> AppHost.visibleTexts(a).contains("No coupons") && valid.srlCoupon.getState() == RefreshState.None);
        CouponConvertInputLayout input = (CouponConvertInputLayout) valid.couponAdapter.getHeaderLayout().getChildAt(0);

        assertEquals("This code is not valid", redeem(host, input, "NOSUCHCODE"));
        assertEquals("This code has expired", redeem(host, input, "WINTER3"));
        assertEquals("Coupon redeemed", redeem(host, input, " welcome5 "));
        host.runUntil(a -> valid.couponAdapter.getData().size() == 1);
        assertEquals("You have redeemed this code already", redeem(host, input, "WELCOME5"));
        host.runFor(1000);
        assertEquals(1, valid.couponAdapter.getData().size());
        assertEquals("Welcome coupon", valid.couponAdapter.getItem(0).getCouponBean().getRedPacketName());
    }

    private static String redeem(AppHost host, CouponConvertInputLayout input, String code) {
        ShadowToast.reset();
        input.inputEditText.setText(code);
        input.submitView.performClick();
        host.runUntil(a -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
