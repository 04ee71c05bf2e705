package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.login.bind.BindPhoneActivity;
import com.ixrotix.panda.market.ui.account.login.code.InputPhoneCodeActivity;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.account.personal.PersonalActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.UserConfig;

/**
 * WeChat login. WeChat is not installed here, so the app says so; the test then plays
 * WeChat's part and hands its authorisation answer to WXEntryActivity. An account with no phone
 * binds one with an SMS code, and the page asked for opens.
 */
@RunWith(BackendRunner.class)
public class WechatLoginJobTest {

    @Test
    public void aWechatAccountWithNoPhoneBindsOneWithTheSmsCodeAndIsLoggedIn() throws Exception {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        main.getProgressHost().navigateWithParams("/app/ui/account/personal/PersonalActivity", new DefaultViewParams());
        LoginActivity login = (LoginActivity) host.runUntil(a -> a instanceof LoginActivity);

        login.ivLoginWechat.performClick();
        assertEquals(login.getString(R.string.wechat_app_not_installed), ShadowToast.getTextOfLatestToast());

        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer("wechat-auth-7")).setup();
        BindPhoneActivity bind = (BindPhoneActivity) host.runUntil(
                a -> a instanceof BindPhoneActivity && "+44".contentEquals(((BindPhoneActivity) a).tvAreaCode.getText()));
        bind.etPhoneNumber.setText("7700900456");
        bind.btnGetVerifyCode.performClick();

        InputPhoneCodeActivity codePage = (InputPhoneCodeActivity) host.runUntil(a -> a instanceof InputPhoneCodeActivity);
        for (char digit : LoginTests.lastCode("44", "7700900456").toCharArray()) {
            codePage.pcrlVerifyCode.codeInput.setText(String.valueOf(digit));
        }

        Activity personal = host.runUntil(a -> a instanceof PersonalActivity);
        assertTrue(personal instanceof PersonalActivity);
        assertTrue(UserConfig.getInstance().hasValidToken());
        assertEquals("7700900456", UserConfig.getInstance().getUserTelPhone());
    }

    /** The intent WeChat sends back after the user allows the login, as its SDK checks it. */
    static Intent wechatAnswer(String authCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = authCode;
        return wechatAnswer(resp, WXEntryActivity.class);
    }

    /** The intent WeChat sends back to an entry page with its answer, as its SDK checks it. */
    public static Intent wechatAnswer(com.tencent.mm.opensdk.modelbase.BaseResp resp, Class<?> entry) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        String wechatPackage = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechatPackage)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechatPackage));
    }
}
