package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.error.ReloadingActivity;
import com.ixrotix.panda.market.ui.account.about.AboutActivity;
import com.ixrotix.panda.market.ui.account.country.SwitchCountryActivity;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * J43: from About the user switches the country to Canada: after confirming, the stand-in ends the
 * session, the app forgets the user, keeps the new country and starts again.
 */
@RunWith(BackendRunner.class)
public class SwitchCountryJobTest {

    @Test
    public void switchingToCanadaLogsOutKeepsTheCountryAndRestartsTheApp() throws Exception {
        String token = AccountTests.login("44", "7700900306").getString("token");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        account.tvActionAboutUsLabel.performClick();
        AboutActivity about = (AboutActivity) host.runUntil(a -> a instanceof AboutActivity, 10000);
        about.tvSwitchCountry.performClick();

        SwitchCountryActivity page = (SwitchCountryActivity) host.runUntil(a -> a instanceof SwitchCountryActivity, 10000);
        host.step();
        assertEquals("United Kingdom", page.countryAdapter.getItem(0).getEnglishName());
        assertEquals("Canada", page.countryAdapter.getItem(1).getEnglishName());
        page.rvCountry.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.runUntil(a -> LogoutJobTest.prompt(page) != null, 5000);
        assertEquals("Switching the country logs you out. Switch to Canada?", ((TextView) LogoutJobTest.prompt(page).getView()
                .findViewById(R.id.tv_normal_prompt_title)).getText().toString());
        LogoutJobTest.prompt(page).getView().findViewById(R.id.tv_normal_prompt_positive).performClick();

        Intent restart = AppHost.nextStarted(5000);
        assertEquals(ReloadingActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("CA", UserConfig.getInstance().getCountryCode());
        assertFalse(UserConfig.getInstance().hasValidToken());
        host.runUntil(a -> false, 1000);
        assertEquals(401, LoginTests.post("/user/center", new JSONObject(), token).getIntValue("code"));
    }
}
