package com.ixrotix.panda.market.app.analytics;

import static org.junit.Assert.assertEquals;

import com.ixrotix.panda.market.app.BackendRunner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.analytics.SensorsTracker;
import app.config.server.ServerConfig;

/**
 * The tracking URL per country: with the server switch off every country tracks to the host's /sa; with it on, each
 * listed country tracks to its own server and any other (or none) to the host's.
 */
@RunWith(BackendRunner.class)
public class TrackingUrlRulesTest {

    @Test
    public void eachListedCountryTracksToItsOwnServerOnlyWithTheServerSwitchOn() {
        String hostTrack = System.getProperty("market.host") + "/sa";
        ServerConfig config = ServerConfig.getInstance();
        assertEquals(hostTrack, SensorsDataAPI.sharedInstance().getServerUrl());
        assertEquals(hostTrack, config.getSaTrackServerUrl("GB"));
        assertEquals(hostTrack, config.getSaTrackServerUrl("CA"));

        System.setProperty("market.serverSwitch", "true");
        try {
            assertEquals("http://127.0.0.1:8090/sa", config.getSaTrackServerUrl("GB"));
            assertEquals("http://127.0.0.1:8091/sa", config.getSaTrackServerUrl("CA"));
            assertEquals(hostTrack, config.getSaTrackServerUrl("FR"));
            assertEquals(hostTrack, config.getSaTrackServerUrl(""));
            assertEquals(hostTrack, config.getSaTrackServerUrl(null));

            // The portal's country moves the SDK to that country's server.
            SensorsTracker.getInstance().setServerUrl("CA");
            assertEquals("http://127.0.0.1:8091/sa", SensorsDataAPI.sharedInstance().getServerUrl());
        } finally {
            System.clearProperty("market.serverSwitch");
        }
        SensorsTracker.getInstance().setServerUrl("CA");
        assertEquals(hostTrack, SensorsDataAPI.sharedInstance().getServerUrl());
    }
}
