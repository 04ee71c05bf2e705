package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.location.error.LocationErrorActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.address.config.AddressConfig;

/**
 * A place outside the service area gets the location error page, with the areas in service to choose from.
 */
@RunWith(BackendRunner.class)
public class LocationErrorJobTest {

    @Test
    public void aPlaceOutsideTheServiceAreaShowsTheAreasInService() {
        AppHost host = AppHost.create().locateAt(48.8566, 2.3522);
        host.launch();
        Activity top = host.runUntil(a -> a instanceof LocationErrorActivity
                && AppHost.visibleTexts(a).toString().contains("London"));
        assertTrue(AppHost.visibleTexts(top).toString(), AppHost.visibleTexts(top).toString().contains("Central London"));
        assertEquals(0L, AddressConfig.getInstance().getPortalId());

        // Choosing an area in service opens the main screen there.
        RecyclerView regions = top.findViewById(R.id.rv_home_within_service_city);
        regions.getChildAt(0).performClick();
        assertTrue(host.runUntil(a -> a instanceof MainActivity) instanceof MainActivity);
        assertEquals(101L, AddressConfig.getInstance().getPortalId());
    }
}
