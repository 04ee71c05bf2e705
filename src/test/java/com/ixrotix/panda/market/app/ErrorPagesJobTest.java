/*
 * Starts MainActivity directly with empty view params and drives navigation into four failure
 * cases, checking each one's intent. An unknown route leads to the path error page, which names
 * the path. A route opened without view params leads to the params error page. A route opened
 * offline leads to the net error page, whose reload button opens the page once the network is
 * back. Last, redirectToReloading leads to the reloading page, which starts the loading page.
 * Intents are read with AppHost.nextStarted and started only when their page must be driven.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.error.NetErrorActivity;
import com.ixrotix.panda.market.base.base.activity.error.PathErrorActivity;
import com.ixrotix.panda.market.base.base.activity.error.ReloadingActivity;
import com.ixrotix.panda.market.base.base.activity.error.ViewParamsErrorActivity;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.about.AboutActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.navigation.router.NavigationUtils;

/**
 * The error and fallback pages.
 */
@RunWith(BackendRunner.class)
public class ErrorPagesJobTest {

    @Test
    public void theErrorPagesStandInForPagesThatCannotOpenAndReloadingStartsTheAppAgain() {
        AppHost host = AppHost.create();
        // Starting the main activity by intent with a DefaultViewParams extra skips launch and
        // location, which these checks do not need.
        MainActivity main = (MainActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(DefaultViewParams.KEY_VIEW_PARAMS, new DefaultViewParams()));

        // A path with no page.
        main.getProgressHost().navigateWithParams("/app/ui/no/SuchActivity", new DefaultViewParams());
        Intent pathError = AppHost.nextStarted();
        assertEquals(PathErrorActivity.class.getName(), pathError.getComponent().getClassName());
        // Starting the error page's intent shows that it renders the missing path in its text.
        assertTrue(AppHost.visibleTexts(host.start(pathError)).contains("Page not found: /app/ui/no/SuchActivity"));

        // A page opened without its view params.
        NavigationUtils.buildPostcard("/app/ui/account/about/AboutActivity").navigation(main);
        assertEquals(ViewParamsErrorActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // Offline, a page waits on the net error page, and opens on reload once online.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the reload.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.getProgressHost().navigateWithParams("/app/ui/account/about/AboutActivity", new DefaultViewParams());
        Intent netError = AppHost.nextStarted();
        assertEquals(NetErrorActivity.class.getName(), netError.getComponent().getClassName());
        // The network is back before the reload click, so the reload can open the page asserted
        // below.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        host.start(netError).findViewById(R.id.m_base_tv_reloading).performClick();
        // One step lets the click's work run before the next started intent is read.
        host.step();
        assertEquals(AboutActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // Reloading starts the app again from the loading page.
        BaseApplication.getInstance().redirectToReloading(main);
        Intent reloading = AppHost.nextStarted();
        assertEquals(ReloadingActivity.class.getName(), reloading.getComponent().getClassName());
        // The reloading page has to be started for it to start the loading page.
        host.start(reloading);
        assertEquals(LoadingActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
