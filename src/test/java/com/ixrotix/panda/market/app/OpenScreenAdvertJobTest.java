package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.loading.advert.OpenScreenAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.splash.advert.AdvertManager;

/**
 * The open-screen advert, fetched while the main screen shows, opens at the next start and counts down to the
 * main screen.
 */
@RunWith(BackendRunner.class)
public class OpenScreenAdvertJobTest {

    @Test
    public void theAdvertFetchedOnHomeShowsAtTheNextStartThenTheMainScreen() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity first = host.runUntil(a -> a instanceof MainActivity && AdvertManager.getInstance().hasLocalPic());
        assertTrue(AdvertManager.getInstance().hasLocalPic());

        // The user leaves the app, then starts it again.
        first.finish();
        host.step();
        host.launch();
        assertTrue(host.runUntil(a -> a instanceof OpenScreenAdvertActivity) instanceof OpenScreenAdvertActivity);
        assertTrue(host.runUntil(a -> a instanceof MainActivity && a != first) instanceof MainActivity);
    }
}
