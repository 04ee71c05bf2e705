/*
 * Listener base class where only onLocationChanged must be implemented; the three provider and
 * status callbacks default to doing nothing.
 */
package app.location.listener;

import android.location.Location;
import android.os.Bundle;

public abstract class LocationListener2 {

    public abstract void onLocationChanged(Location location);

    public void onProviderDisabled(String provider) {

    }

    public void onProviderEnabled(String provider) {

    }

    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
