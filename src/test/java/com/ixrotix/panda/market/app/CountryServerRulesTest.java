package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.config.server.ServerConfig;
import app.http.request.ApiUrlBuilder;
import app.user.UserConfig;

/**
 * The server of a country: with the setting market.serverSwitch on, requests go to the saved
 * country's server from ServerConfig (GB and CA are on this machine), a country without one stays
 * on the host; with it off every country talks to the host.
 */
@RunWith(BackendRunner.class)
public class CountryServerRulesTest {

    private static final String HOST = "http://host.test";

    @After
    public void switchOff() {
        System.clearProperty("market.serverSwitch");
    }

    @Test
    public void withTheSwitchOnRequestsGoToTheSavedCountrysServer() {
        System.setProperty("market.serverSwitch", "true");
        UserConfig.getInstance().setCountryCode("CA").save();
        assertEquals("http://127.0.0.1:8091", ApiUrlBuilder.getBaseUrl(HOST));
        UserConfig.getInstance().setCountryCode("GB").save();
        assertEquals("http://127.0.0.1:8090", ApiUrlBuilder.getBaseUrl(HOST));
        UserConfig.getInstance().setCountryCode("FR").save();
        assertEquals(HOST, ApiUrlBuilder.getBaseUrl(HOST));
        assertEquals("GB", ServerConfig.getInstance().getDefaultCountry());
    }

    @Test
    public void withTheSwitchOffEveryCountryTalksToTheHost() {
        UserConfig.getInstance().setCountryCode("CA").save();
        assertEquals(HOST, ApiUrlBuilder.getBaseUrl(HOST));
        assertEquals("CA", ServerConfig.getInstance().getDefaultCountry());
    }
}
