package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.common.jpush.CustomJPushMessageReceiver;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.user.UserConfig;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import stubserver.StandInState;

/**
 * J36: the device registers for push at start and the stand-in keeps its id; opening a notification
 * opens the deep link in its extras.
 */
@RunWith(BackendRunner.class)
public class DeepLinkPushJobTest {

    @Test
    public void theStartBindsThePushIdAndOpeningANotificationOpensItsGoodsLink() throws Exception {
        UserConfig.getInstance().setToken("web-push-token").setUserName("User 1").save();
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        host.runUntil(a -> a instanceof MainActivity, 20000);
        host.runUntil(a -> false, 1500);
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), StandInState.registrationId("web-push-token"));

        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"deepLink\":\"market://goodsDetail?goodsId=1003\"}";
        new CustomJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Activity goods = host.runUntil(a -> a instanceof GoodsDetailsActivity, 15000);
        assertEquals(GoodsDetailsActivity.class, goods.getClass());
    }
}
