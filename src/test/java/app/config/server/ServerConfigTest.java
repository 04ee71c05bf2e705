/*
 * Checks that ServerConfig maps country codes to the entries of the m_base_app_server_url array by
 * position, and that ApiUrlBuilder.getBaseUrl swaps in the country's server only while
 * market.serverSwitch is set.
 */
package app.config.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.base.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.http.request.ApiUrlBuilder;
import app.user.UserConfig;

/**
 * The country-to-server lookup, and the base URL that requests take from it.
 */
@RunWith(BackendRunner.class)
public class ServerConfigTest {

    @After
    public void switchOff() {
        // The switch is a JVM-wide property, so clearing it keeps each later test starting with
        // the switch off.
        System.clearProperty("market.serverSwitch");
    }

    @Test
    public void eachCountryHasTheServerAtItsIndexAndAnUnknownOneHasNone() {
        String[] servers = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.m_base_app_server_url);
        ServerConfig config = ServerConfig.getInstance();
        assertEquals(servers[0], config.getServerUrl("GB"));
        assertEquals(servers[1], config.getServerUrl("CA"));
        assertNull(config.getServerUrl("FR"));
        assertNull(config.getServerUrl(""));

        // With a country that has no server, the default country comes out as GB.
        UserConfig.getInstance().setCountryCode("FR");
        assertEquals("GB", config.getDefaultCountry());
    }

    @Test
    public void requestsUseTheCountryServerOnlyWhenSwitchingIsOn() {
        UserConfig.getInstance().setCountryCode("CA");
        // Switch off: the given URL comes back unchanged even though CA has a server.
        assertEquals("http://host", ApiUrlBuilder.getBaseUrl("http://host"));

        System.setProperty("market.serverSwitch", "true");
        assertEquals(ServerConfig.getInstance().getServerUrl("CA"), ApiUrlBuilder.getBaseUrl("http://host"));
        UserConfig.getInstance().setCountryCode("FR");
        // Switch on, but FR has no server, so the given URL is kept.
        assertEquals("http://host", ApiUrlBuilder.getBaseUrl("http://host"));
    }
}
