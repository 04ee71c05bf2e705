// Stand-in for the JPush push SDK, which no registry serves here. The SDK's service, which the app extends; the real
// one keeps the connection to the push server, which can't be had here, so it holds no connection and binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's service.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
