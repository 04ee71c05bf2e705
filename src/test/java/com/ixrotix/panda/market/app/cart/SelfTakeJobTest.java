package com.ixrotix.panda.market.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;
import com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.order.take.navigation.MapNavigationDialogFragment;
import order.selftake.map.SelfTakeMapFragment;

/**
 * Self pick-up: the checkout switches to pick-up at the region's store, shows it on the map with a pick-up time,
 * hands the store's place to a maps app (or says that none can open it), and places the order for payment.
 */
@RunWith(BackendRunner.class)
public class SelfTakeJobTest {

    @Test
    public void pickUpShowsTheStoreOnTheMapNavigatesThereAndPlacesTheOrder() throws Exception {
        AppHost host = AppHost.create();
        MainActivity main = CartViews.startWithCart(host, "cart-self-take", 2103, new long[] {100201, 1002, 2});
        CartViews.openCartTab(host, main, "Fresh Ginger 200g").tvToSettle.performClick();
        CheckoutActivity checkout = (CheckoutActivity) host.runUntil(a -> a instanceof CheckoutActivity
                && ((CheckoutActivity) a).rbCheckoutDeliveryTypeSelf.isShown());

        checkout.rbCheckoutDeliveryTypeSelf.performClick();
        host.runUntil(a -> checkout.tvPortalAddress.getText().toString().startsWith("Southwark Store")
                && checkout.tvCheckoutDeliveryTime.getText().toString().matches(".*\\d\\d:\\d\\d.*"));
        assertEquals(View.VISIBLE, checkout.clCheckoutMap.getVisibility());
        assertEquals(View.GONE, checkout.clCheckoutAddress.getVisibility());
        assertEquals(checkout.getString(R.string.pickup_time), checkout.tvCheckoutDeliveryTimeTitle.getText().toString());

        // The map looks at the store and carries its marker.
        SelfTakeMapFragment map = (SelfTakeMapFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.fl_checkout_map);
        MapboxMap[] ready = new MapboxMap[1];
        ((MapView) map.requireView().findViewById(R.id.map_view)).getMapAsync(m -> ready[0] = m);
        host.runUntil(a -> ready[0] != null);
        assertEquals(new LatLng(51.5074, -0.1278), ready[0].getCameraPosition().target);
        assertNotNull(ready[0].getStyle().getImage("take_order_icon_id"));

        // No maps app: the geo link can't open (a message says so), nor Google Maps' store page (no store either).
        checkout.ivMapNavigation.performClick();
        MapNavigationDialogFragment sheet = CartViews.awaitDialog(host, checkout, MapNavigationDialogFragment.class);
        CartViews.dialogView(sheet).findViewById(R.id.triple_price_text).performClick();
        assertEquals(checkout.getString(R.string.jd_dkf_tip_15), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        CartViews.dialogView(sheet).findViewById(R.id.triple_subtitle_text).performClick();
        assertEquals(checkout.getString(R.string.would_you_google_map), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no store, and not the app
        CartViews.dialogView(sheet).findViewById(R.id.text1_image).performClick();
        host.runUntil(a -> CartViews.dialog(checkout.getSupportFragmentManager(), MapNavigationDialogFragment.class) == null);

        // With a maps app installed, navigation hands it the store's place.
        AppHost.installApp("com.example.maps", Intent.ACTION_VIEW, "geo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap within 500 ms is dropped
        checkout.ivMapNavigation.performClick();
        MapNavigationDialogFragment navigation = CartViews.awaitDialog(host, checkout, MapNavigationDialogFragment.class);
        CartViews.dialogView(navigation).findViewById(R.id.triple_price_text).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("geo:51.5074,-0.1278?q=Southwark%20Store%2C%20Central%20London", open.getData().toString());

        checkout.tvCheckout.performClick();
        Activity payment = host.runUntil(a -> a instanceof PaymentActivity);
        assertTrue(String.valueOf(payment), payment instanceof PaymentActivity);
    }
}
