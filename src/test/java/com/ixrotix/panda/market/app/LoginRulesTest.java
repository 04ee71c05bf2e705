/*
 * Sends a login code for one number and types a code that cannot match the one sent. It checks the
 * error toast, that no token is stored and that the code page stays. It then uses up the number's
 * remaining sends by posting directly to the backend. The next send from the login page must bring
 * a prompt with the refusal text while the login page stays on top.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.login.code.InputPhoneCodeActivity;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.user.UserConfig;

/**
 * Error paths: a wrong SMS code is refused with the server's message and logs nobody in; a
 * send the server refuses (code 5122, too many codes today) is shown as a prompt, not the code page.
 */
@RunWith(BackendRunner.class)
public class LoginRulesTest {

    @Test
    public void aWrongCodeLogsNobodyInAndARefusedSendIsPromptedOnTheLoginPage() throws Exception {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        // Asking for a page behind the login gate as a guest brings up the login page.
        main.getProgressHost().navigateWithParams("/app/ui/account/personal/PersonalActivity", new DefaultViewParams());
        // The wait also needs the area code label to read +44, so the number is typed only after
        // the page has set its area code.
        LoginActivity login = (LoginActivity) host.runUntil(a -> a instanceof LoginActivity
                && "+44".contentEquals(((LoginActivity) a).tvAreaCode.getText()));
        login.etPhoneNumber.setText("7700900321");
        login.btnGetVerifyCode.performClick();

        InputPhoneCodeActivity codePage = (InputPhoneCodeActivity) host.runUntil(a -> a instanceof InputPhoneCodeActivity);
        // The real code is read from the backend's SMS record. The wrong code then differs in its
        // first digit: 111111 if the real one starts with 9, otherwise 999999.
        String wrong = LoginTests.lastCode("44", "7700900321").startsWith("9") ? "111111" : "999999";
        // Each digit is set on the code input separately, one entry per digit; no submit button is
        // pressed.
        for (char digit : wrong.toCharArray()) {
            codePage.pcrlVerifyCode.codeInput.setText(String.valueOf(digit));
        }
        host.runUntil(a -> "The code is wrong or has expired".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("The code is wrong or has expired", ShadowToast.getTextOfLatestToast());
        assertFalse(UserConfig.getInstance().hasValidToken());
        // Running the host for another 500 ms and still finding the code page shows the wrong code
        // did not move the user on.
        assertTrue(host.runFor(500) instanceof InputPhoneCodeActivity);

        // Four more sends today use up the number's five: the next one is refused.
        for (int i = 0; i < 4; i++) {
            LoginTests.post("/system/sendShortMessage", new JSONObject().fluentPut("areaCode", "44").fluentPut("phone", "7700900321").fluentPut("registerWay", 1));
        }
        // Finishing the code page returns to the same login instance, whose send button is pressed
        // again.
        codePage.finish();
        host.runUntil(a -> a == login);
        login.btnGetVerifyCode.performClick();
        host.runUntil(a -> prompt(login) != null);
        assertEquals("This number has had too many codes today. Please call our customer service.",
                prompt(login).tvNormalPromptContent.getText().toString());
        assertEquals(login, host.top());
    }

    /**
     * A prompt counts only once its dialog exists, so the wait above keeps running until the
     * dialog has been created.
     */
    static NormalPromptDialogFragment prompt(LoginActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof NormalPromptDialogFragment && ((NormalPromptDialogFragment) f).getDialog() != null) {
                return (NormalPromptDialogFragment) f;
            }
        }
        return null;
    }
}
