// Stand-in for the JPush push SDK, which no registry serves here. The base of the app's push receiver: a broadcast
// receiver that turns the SDK's in-app broadcasts into the callbacks the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives the push SDK's events. Subclasses override the callbacks they need; each does nothing here.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /** Broadcast within the app when the device has been registered; the id is read back from JPushInterface. */
    public static final String ACTION_REGISTERED = "cn.jpush.android.stand_in.REGISTERED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_REGISTERED.equals(intent.getAction())) {
            onRegister(context, JPushInterface.getRegistrationID(context));
        }
    }

    /** A custom message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    /** The user opened a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    /** A notification arrived. */
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    /** The connection to the push server changed. */
    public void onConnected(Context context, boolean isConnected) {
    }

    /** The device was registered with this registration id. */
    public void onRegister(Context context, String registrationId) {
    }
}
