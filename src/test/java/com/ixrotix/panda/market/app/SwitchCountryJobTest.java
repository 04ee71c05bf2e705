/*
 * Logs in through the backend, then drives the account tab to About, to the country list, and to
 * Canada, and confirms the prompt that LogoutJobTest.prompt finds. A new MainActivity, different
 * from the one captured before confirming, marks the restart. The test then checks four things:
 * the old screens are destroyed, the stored country code, the token as the app holds it, and the
 * server's answer to the old token.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.about.AboutActivity;
import com.ixrotix.panda.market.ui.account.country.SwitchCountryActivity;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * From About the user switches the country to Canada: after confirming, the stand-in ends the
 * session, the app forgets the user, keeps the new country and starts again on a cleared task.
 */
@RunWith(BackendRunner.class)
public class SwitchCountryJobTest {

    @Test
    public void switchingToCanadaLogsOutKeepsTheCountryAndRestartsTheApp() throws Exception {
        // The token is kept so the server can be asked about it again after the switch.
        String token = AccountTests.login("44", "7700900306").getString("token");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        account.tvActionAboutUsLabel.performClick();
        AboutActivity about = (AboutActivity) host.runUntil(a -> a instanceof AboutActivity);
        about.tvSwitchCountry.performClick();

        SwitchCountryActivity page = (SwitchCountryActivity) host.runUntil(a -> a instanceof SwitchCountryActivity);
        // One step lets the list bind its rows before the items and view holders are read.
        host.step();
        assertEquals("United Kingdom", page.countryAdapter.getItem(0).getEnglishName());
        assertEquals("Canada", page.countryAdapter.getItem(1).getEnglishName());
        // This needs row 1 laid out; otherwise the view holder is null and the tap throws.
        page.rvCountry.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.runUntil(a -> LogoutJobTest.prompt(page) != null);
        assertEquals("Switching the country logs you out. Switch to Canada?", ((TextView) LogoutJobTest.prompt(page).getView()
                .findViewById(R.id.tv_normal_prompt_title)).getText().toString());
        // The old main screen is captured before confirming, so the wait below can tell the
        // restarted one apart.
        Activity oldMain = account.requireActivity();
        LogoutJobTest.prompt(page).getView().findViewById(R.id.tv_normal_prompt_positive).performClick();

        // The restart (ReloadingActivity, with CLEAR_TASK) closes the old pages and starts the app again.
        host.runUntil(a -> a instanceof MainActivity && a != oldMain);
        assertTrue(oldMain.isDestroyed() && about.isDestroyed() && page.isDestroyed());
        assertEquals("CA", UserConfig.getInstance().getCountryCode());
        assertFalse(UserConfig.getInstance().hasValidToken());
        // A 401 for the old token shows the server ended the session, beyond the app forgetting it
        // locally.
        assertEquals(401, LoginTests.post("/user/center", new JSONObject(), token).getIntValue("code"));
    }
}
