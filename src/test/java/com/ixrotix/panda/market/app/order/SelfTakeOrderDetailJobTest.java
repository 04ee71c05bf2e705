package com.ixrotix.panda.market.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AccountTests;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.order.list.OrderListFragment;
import com.ixrotix.panda.market.ui.other.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.HttpURLConnection;
import java.net.URL;

import app.binding.ImagePairBinding;
import app.order.details.take.SelfTakeOrderDetailsFragment;
import app.order.take.barcode.BarcodeDialogFragment;
import app.order.take.navigation.MapNavigationDialogFragment;
import stubserver.StandInState;

/**
 * Self pick-up: an order ready to pick up shows its pick-up code from the order list, opens in the self-take details page with the store's address, and its
 * pick-up code is drawn as a barcode; directions to the store are offered; the title bar opens customer service.
 */
@RunWith(BackendRunner.class)
public class SelfTakeOrderDetailJobTest {

    @Test
    public void anOrderReadyToPickUpShowsTheStoreAndItsPickUpCodeAsABarcode() throws Exception {
        long userId = AccountTests.login("44", "7700903301").getJSONObject("user").getLongValue("userId");
        StandInState.addOrder(userId, 93301, 6, 2, false, 100101);
        AppHost host = AppHost.create();
        OrderListFragment list = OrderViews.openOrderList(host, 1);
        // The list's "awaiting pickup" label shows the pick-up code too.
        list.rvOrderList.getChildAt(0).findViewById(R.id.tv_order_pickup_label).performClick();
        BarcodeDialogFragment fromList = CartViews.awaitDialog(host, list.getActivity(), BarcodeDialogFragment.class);
        assertNotNull(CartViews.withText(CartViews.dialogView(fromList), "093301"));
        fromList.dismiss();
        list.rvOrderList.getChildAt(0).performClick();

        Activity detail = host.runUntil(a -> OrderViews.shown(a, SelfTakeOrderDetailsFragment.class) != null
                && AppHost.visibleTexts(a).contains("Ready to pick up"));
        assertNotNull(AppHost.visibleTexts(detail).toString(), OrderViews.shown(detail, SelfTakeOrderDetailsFragment.class));
        View pickupCode = CartViews.withText(detail.getWindow().getDecorView(), "Show the pick-up code");
        assertNotNull(AppHost.visibleTexts(detail).toString(), pickupCode);

        pickupCode.performClick();
        BarcodeDialogFragment barcode = CartViews.awaitDialog(host, detail, BarcodeDialogFragment.class);
        View root = CartViews.dialogView(barcode);
        assertNotNull(CartViews.withText(root, "093301"));
        host.runUntil(a -> ((android.widget.ImageView) root.findViewById(0x7f0902d2)).getDrawable() instanceof BitmapDrawable);
        assertEquals(true, ((android.widget.ImageView) root.findViewById(0x7f0902d2)).getDrawable() instanceof BitmapDrawable);
        barcode.dismiss();

        // Directions to the store offer the maps apps.
        CartViews.withText(detail.getWindow().getDecorView(), "Directions").performClick();
        MapNavigationDialogFragment maps = CartViews.awaitDialog(host, detail, MapNavigationDialogFragment.class);
        assertNotNull(maps);
        maps.dismiss();

        // The title bar's "Customer service" opens its page, which the stand-in serves.
        CartViews.withText(detail.getWindow().getDecorView(), "Customer service").performClick();
        WebViewActivity service = (WebViewActivity) host.runUntil(a -> a instanceof WebViewActivity
                && shadowOf(((WebViewActivity) a).getWebView()).getLastLoadedUrl() != null);
        String loaded = shadowOf(service.getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(System.getProperty("market.host") + "/h5/customer-service?"));
        assertEquals(200, ((HttpURLConnection) new URL(loaded).openConnection()).getResponseCode());
    }
}
