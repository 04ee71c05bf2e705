/*
 * Contract for a source that starts a location request, stops it and reports whether it is
 * running.
 */
package app.location.request;

import app.location.config.LocationConfig;
import app.location.listener.LocationListener2;

public interface LocationProvider {

    void requestLocation(LocationListener2 listener, LocationConfig config);

    void stop();

    boolean isRunning();

}
