/*
 * Follows a guest from a request for a gated page all the way through login. It waits for the
 * login page with area code +44, opens the agreement's terms link and comes back. It then enters a
 * number, reads the sent code from the backend's SMS record, types it digit by digit and waits for
 * the profile page that was first asked for. It ends by checking the stored token and phone
 * number.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.login.code.InputPhoneCodeActivity;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.account.personal.PersonalActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserConfig;

/**
 * A page behind the login gate asks a guest to log in; the guest logs in with the phone and
 * the SMS code, and the page asked for opens.
 */
@RunWith(BackendRunner.class)
public class PhoneLoginJobTest {

    @Test
    public void aGuestLogsInWithTheSmsCodeAndThePageBehindTheGateOpens() throws Exception {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        main.getProgressHost().navigateWithParams("/app/ui/account/personal/PersonalActivity", new DefaultViewParams());

        Activity top = host.runUntil(a -> a instanceof LoginActivity && "+44".contentEquals(((LoginActivity) a).tvAreaCode.getText()));
        LoginActivity login = (LoginActivity) top;
        assertEquals("+44", login.tvAreaCode.getText().toString());
        // The agreement's terms link opens the user agreement.
        Spanned agreement = (Spanned) login.tvUserProtocolAndPrivacyPolicy.getText();
        // The terms text is located by searching the agreement for the string resource; the
        // clickable span at that offset is its link.
        int terms = agreement.toString().indexOf(login.getString(R.string.user_agreement_terms));
        agreement.getSpans(terms, terms, ClickableSpan.class)[0].onClick(login.tvUserProtocolAndPrivacyPolicy);
        // The opened page's address must start with the backend host's user-agreement path.
        String page = AboutJobTest.openedPage(host);
        assertTrue(page, page.startsWith(System.getProperty("market.host") + "/h5/user-agreement"));
        // Finishing the agreement page and waiting for the same login instance brings the user
        // back to type the number.
        host.top().finish();
        host.runUntil(a -> a == login);
        login.etPhoneNumber.setText("7700900123");
        login.btnGetVerifyCode.performClick();

        InputPhoneCodeActivity codePage = (InputPhoneCodeActivity) host.runUntil(a -> a instanceof InputPhoneCodeActivity);
        assertTrue(AppHost.visibleTexts(codePage).contains("+44 7700900123"));
        // The code is read from the newest SMS for the number just entered, so it belongs to this
        // send.
        for (char digit : LoginTests.lastCode("44", "7700900123").toCharArray()) {
            codePage.pcrlVerifyCode.codeInput.setText(String.valueOf(digit));
        }

        // Reaching the profile page rather than the main screen shows the gate carried the
        // requested page through login.
        Activity personal = host.runUntil(a -> a instanceof PersonalActivity);
        assertTrue(personal instanceof PersonalActivity);
        assertTrue(UserConfig.getInstance().hasValidToken());
        assertEquals("7700900123", UserConfig.getInstance().getUserTelPhone());
    }
}
