// Stand-in for the JPush push SDK, which no registry serves here. A notification as handed to the app's receiver,
// with the one field the app reads.
package cn.jpush.android.api;

/**
 * A push notification.
 */
public class NotificationMessage {

    /** The notification's extras, a JSON string as sent, may be null. */
    public String notificationExtras;
}
