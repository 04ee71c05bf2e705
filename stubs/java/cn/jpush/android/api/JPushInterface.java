// Stand-in for the JPush push SDK, which no registry serves here. It keeps the device's push registration on the
// device: the first time the id is asked for it makes one, keeps it and hands it to the app's push receivers. Reports
// that the real SDK sends to its server are kept in a local file instead (no network).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * The push SDK's entry point: the registration id and the report of an opened notification.
 */
public final class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String OPENED_FILE = "jpush_opened.txt";

    private JPushInterface() {
    }

    /**
     * Returns this device's registration id. The first call registers the device: it makes the id, keeps it and
     * broadcasts it within the app to the push receivers ({@link JPushMessageReceiver#onRegister}).
     */
    public static synchronized String getRegistrationID(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
            Intent intent = new Intent(JPushMessageReceiver.ACTION_REGISTERED);
            intent.setPackage(app.getPackageName());
            app.sendBroadcast(intent);
        }
        return id;
    }

    /**
     * Records that the user opened the notification with this message id. The real SDK reports it to its server;
     * here one line "msgId romType time" is appended to a file in the app's files folder.
     */
    public static synchronized void reportNotificationOpened(Context context, String msgId, byte romType) {
        if (msgId == null || msgId.isEmpty()) {
            return;
        }
        try (Writer out = new FileWriter(new java.io.File(context.getFilesDir(), OPENED_FILE), true)) {
            out.write(msgId + " " + romType + " " + System.currentTimeMillis() + "\n");
        } catch (IOException e) {
            // The report is a record only; the app goes on without it.
        }
    }
}
