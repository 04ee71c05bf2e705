package com.ixrotix.panda.market.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.common.jpush.CustomJPushMessageReceiver;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.user.UserConfig;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import stubserver.StandInState;

/**
 * The device registers for push at start and the stand-in keeps its id; while the app runs, opening a
 * notification opens the deep link in its extras, and a link opened from outside reaches its page, as the system
 * delivers both (the start page on top of the app's task). The launcher icon tapped again opens nothing new.
 */
@RunWith(BackendRunner.class)
public class DeepLinkPushJobTest {

    @Test
    public void theStartBindsThePushIdAndPushesAndLinksOpenTheirPagesWhileTheAppRuns() throws Exception {
        UserConfig.getInstance().setToken("web-push-token").setUserName("User 1").save();
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        host.runUntil(a -> StandInState.registrationId("web-push-token") != null);
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), StandInState.registrationId("web-push-token"));

        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"deepLink\":\"app://goodsDetail?goodsId=1003\"}";
        new CustomJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Activity goods = host.runUntil(a -> a instanceof GoodsDetailsActivity);
        assertEquals(GoodsDetailsActivity.class, goods.getClass());

        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("app://category?categoryId=3"))
                .setClass(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        host.runUntil(a -> a == main && AppHost.visibleTexts(a).contains("Prawn Crackers 60g"));
        assertTrue(goods.isFinishing());
        assertEquals(1, ((BottomNavigationBar) main.findViewById(R.id.bottom_nav_bar)).getCurrentSelectedPosition());

        assertTrue(host.launch().isFinishing());
    }
}
