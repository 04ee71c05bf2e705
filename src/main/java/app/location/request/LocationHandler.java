/*
 * Handler that turns a message whose what equals 0x01 into an onLocationChanged(null) call on its
 * listener; every other message is ignored.
 */
package app.location.request;

import android.os.Handler;
import android.os.Message;

import app.location.listener.LocationListener2;

public class LocationHandler extends Handler {

    public LocationListener2 listener;

    public LocationHandler(LocationListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // Listeners must accept a null location, because that is the only value this path ever
        // passes.
        if (msg.what == 0x01) {
            if (listener != null) {
                listener.onLocationChanged(null);
            }
        }
    }
}
