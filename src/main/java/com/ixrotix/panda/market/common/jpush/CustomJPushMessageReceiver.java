/*
 * Handles JPush callbacks. Opening a notification launches LoadingActivity with the notification's
 * extras string. A successful device registration hands the registration ID to
 * RequestLauncher.launch. Custom messages, notification arrivals and connection changes are
 * ignored.
 */
package com.ixrotix.panda.market.common.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;

import app.network.request.RequestLauncher;

@SuppressWarnings("unused")
public class CustomJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // 收到自定义消息，不做处理
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // 这里收到一个通知，用户点击打开了
        Intent intent = new Intent(context, LoadingActivity.class);
        Bundle bundle = new Bundle();
        // The extras string is forwarded unparsed under the JPush extra key, so any parsing
        // happens in the launched screen.
        bundle.putString("cn.jpush.android.EXTRA", notificationMessage.notificationExtras);
        intent.putExtras(bundle);
        // NEW_TASK is needed because the start comes from a receiver context, not an Activity.
        // CLEAR_TOP drops any activities above an existing LoadingActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // 通知到达，不做处理
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // 连接状态发生变化
    }

    @Override
    public void onRegister(Context context, String s) {
        // 设备注册成功，提交注册 ID
        RequestLauncher.launch(s);
    }
}
