/*
 * Logs a user in through the backend before the app starts, opens the account tab, then the
 * profile, and logs out through the confirm prompt. It then checks both sides: the app holds no
 * token or phone and the key_log_out event fired. The account tab must show the guest label with
 * the unpaid-order badge hidden, and the backend must refuse the old token with code 401. An
 * observer registered on the event bus before the tab opens records the event in an atomic flag.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.account.personal.PersonalActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.atomic.AtomicBoolean;

import app.activity.LiveDataBus;
import app.user.UserConfig;

/**
 * From the "me" tab the user opens the profile, which shows the phone, and logs out: the
 * stand-in ends the session, the app clears it, posts key_log_out and the tab turns to the guest.
 */
@RunWith(BackendRunner.class)
public class LogoutJobTest {

    @Test
    public void theProfileShowsThePhoneAndLoggingOutEndsTheSessionAndLeavesAGuest() throws Exception {
        // The token is kept so that, after logout, the backend can be asked whether that same
        // session still works.
        String token = AccountTests.login("44", "7700900302").getString("token");
        AtomicBoolean loggedOut = new AtomicBoolean();

        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        // The observer is registered before the tab opens; observeForever needs no lifecycle
        // owner, so it keeps listening across the pages opened below.
        LiveDataBus.get("key_log_out", Object.class).observeForever(x -> loggedOut.set(true));
        AccountFragment account = AccountTests.openAccountTab(host);
        MainActivity main = (MainActivity) account.requireActivity();
        account.tvUsername.performClick();

        PersonalActivity personal = (PersonalActivity) host.runUntil(a -> a instanceof PersonalActivity);
        assertEquals("7700900302", personal.tvPhoneNumber.getText().toString());
        personal.tvLogout.performClick();
        host.runUntil(a -> prompt(personal) != null);
        prompt(personal).getView().findViewById(R.id.tv_normal_prompt_positive).performClick();

        host.runUntil(a -> a instanceof MainActivity);
        // The main screen comes back to the front (AppHost leaves the pages below running).
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        // The two ClassParameter values must match the parameter types of performResume exactly,
        // or the reflective lookup fails.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back to the front"));
        // The wait ends only once the guest label shows, so the assertions below read the state
        // after the tab has refreshed.
        host.runUntil(a -> "Log in / Sign up".contentEquals(account.tvUsername.getText()));
        assertFalse(UserConfig.getInstance().hasValidToken());
        assertEquals("", UserConfig.getInstance().getUserTelPhone());
        assertTrue(loggedOut.get());
        // The old token is posted to the user centre; a 401 in the response envelope shows the
        // server ended the session, not only the app.
        assertEquals(401, LoginTests.post("/user/center", new JSONObject(), token).getIntValue("code"));
        assertEquals("Log in / Sign up", account.tvUsername.getText().toString());
        assertEquals(View.GONE, account.tvOrderWaitPayBadge.getVisibility());
    }

    /**
     * Unlike the prompt helper in LoginRulesTest, this one counts a prompt once its view exists,
     * which the click on its positive button needs.
     */
    static NormalPromptDialogFragment prompt(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NormalPromptDialogFragment && f.getView() != null) {
                return (NormalPromptDialogFragment) f;
            }
        }
        return null;
    }
}
