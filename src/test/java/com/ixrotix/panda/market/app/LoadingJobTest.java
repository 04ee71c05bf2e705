/*
 * Launches the app at coordinates inside the service area, waits for the main screen and checks
 * that the stored portal id is 101 and the country code GB.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.address.config.AddressConfig;
import app.user.UserConfig;

/**
 * The launcher locates the device and resolves its service area.
 */
@RunWith(BackendRunner.class)
public class LoadingJobTest {

    @Test
    public void theLauncherLocatesTheDeviceAndOpensTheMainScreenOfItsServiceArea() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity top = host.runUntil(a -> a instanceof MainActivity);
        // The top activity's string is the failure message, so a failed run names the page the
        // launcher stopped on.
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        assertEquals(101L, AddressConfig.getInstance().getPortalId());
        assertEquals("GB", UserConfig.getInstance().getCountryCode());
    }
}
