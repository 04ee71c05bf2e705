package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.coupon.valid.ValidCouponActivity;
import com.ixrotix.panda.market.ui.account.coupon.valid.dialog.ValidCouponDialogFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.user.UserConfig;

/**
 * The discount banner on home tells a logged-in user how far the next delivery offer is; a
 * tap opens the sheet of the user's red packets.
 */
@RunWith(BackendRunner.class)
public class HomeDiscountJobTest {

    @Test
    public void theDiscountBannerShowsTheNextOfferAndOpensTheSheetOfMyRedPackets() {
        UserConfig.getInstance().setToken("home2-discount");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity
                && AppHost.visibleTexts(a).contains("Buy £20 more for £2 off"));
        // An empty cart: £20 to go for the first delivery offer.
        assertTrue(AppHost.visibleTexts(main).contains("Buy £20 more for £2 off"));
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().get(0);

        // The user claims the new-user red packets on the home page, then taps the banner.
        View claim = null;
        for (int i = 0; i < 20 && claim == null; i++) {
            home.rvHome.scrollBy(0, 150);
            host.step();
            claim = main.findViewById(R.id.tv_coupon_action);
        }
        claim.performClick();
        // Once claimed, the app opens the user's coupons; the user comes back to the home page.
        host.runUntil(a -> a instanceof ValidCouponActivity).onBackPressed();
        host.runUntil(a -> a == main && AppHost.visibleTexts(a).contains("Claimed"));
        home.ddvContent.performClick();
        host.runUntil(a -> sheet((FragmentActivity) a) != null
                && texts(sheet((FragmentActivity) a).getView()).contains("New user red packet"));
        ValidCouponDialogFragment sheet = sheet((FragmentActivity) main);
        assertNotNull(sheet);
        assertTrue(texts(sheet.getView()).contains("£3"));
        assertTrue(texts(sheet.getView()).contains("£5"));
    }

    private static ValidCouponDialogFragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ValidCouponDialogFragment) {
                return (ValidCouponDialogFragment) f;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
