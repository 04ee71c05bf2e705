/*
 * Fetches the device location through the platform LocationManager and relays every platform
 * callback to one LocationListener2. requestLocation builds a Criteria from the LocationConfig,
 * registers this object for either one fix or repeating updates, and arms a five-second timeout
 * handler. The first fix clears that timeout before it is forwarded. The listener, criteria and
 * handler fields are shared state that each new request overwrites, and stop unregisters this
 * object from LocationManager.
 */
package com.ixrotix.panda.android.lib.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import app.location.request.LocationHandler;
import app.location.request.LocationProvider;
import app.location.config.LocationConfig;
import app.location.listener.LocationListener2;

/**
 * 通过 {@link LocationManager} 请求位置信息
 */
public class DefaultLocationProvider implements LocationProvider, LocationListener {
    public LocationManager locationManager;
    public LocationListener2 locationListener;
    public Criteria criteria;
    public Handler timeoutHandler;

    public DefaultLocationProvider(Context context) {
        locationManager = (LocationManager)
                context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void requestLocation(LocationListener2 locationListener, LocationConfig providerConfig) {
        this.criteria = buildCriteria(providerConfig);
        this.locationListener = locationListener;

        // The debug flag selects a single fix. Otherwise updates repeat, with getInterval as the
        // minimum milliseconds and getDistance as the minimum metres between them. The null Looper
        // routes callbacks to the calling thread's Looper.
        if (providerConfig.isDebug()) {
            locationManager.requestSingleUpdate(criteria, this, null);
        } else {
            locationManager.requestLocationUpdates(providerConfig.getInterval(),
                    providerConfig.getDistance(), criteria, this, null);
        }

        // 超时处理
        if (timeoutHandler != null) {
            // Drops any timeout still pending from an earlier request, so only the newest request
            // can fire one.
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new LocationHandler(locationListener);
        // Posts message 1 for delivery after 5000 ms. onLocationChanged removes it, so it arrives
        // only if no fix comes within five seconds of this call.
        timeoutHandler.sendEmptyMessageDelayed(1, 5000L);
    }

    @Override
    public boolean isRunning() {
        // Before the first request criteria is null, so a default Criteria is used. With
        // enabledOnly true, null means no matching provider is enabled. That case and the passive
        // provider both give false.
        String bestProvider = locationManager.getBestProvider(criteria == null ? new Criteria() :
                criteria, true);
        return bestProvider != null && !LocationManager.PASSIVE_PROVIDER.equalsIgnoreCase(bestProvider);
    }

    /**
     * Reuses and modifies the config's own Criteria when it has one. Every listed field is
     * overwritten from a config getter; for example, the config priority goes to setAccuracy and
     * its delay to setPowerRequirement.
     */
    public final Criteria buildCriteria(LocationConfig providerConfig) {
        // 组合条件
        Criteria criteria = providerConfig.getCriteria();
        if (criteria == null) {
            criteria = new Criteria();
        }

        criteria.setAccuracy(providerConfig.getPriority());
        criteria.setVerticalAccuracy(providerConfig.getTimeout());
        criteria.setSpeedAccuracy(providerConfig.getRetries());
        criteria.setBearingAccuracy(providerConfig.getCount());
        criteria.setPowerRequirement(providerConfig.getDelay());
        criteria.setAltitudeRequired(providerConfig.isSingleShot());
        criteria.setBearingRequired(providerConfig.isKeepAlive());
        criteria.setSpeedRequired(providerConfig.isPassive());
        criteria.setCostAllowed(providerConfig.isNetworkEnabled());
        return criteria;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any fix cancels the pending timeout before the listener sees it.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (locationListener != null) {
            locationListener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (locationListener != null) {
            locationListener.onStatusChanged(provider, status, extras);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (locationListener != null) {
            locationListener.onProviderEnabled(provider);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (locationListener != null) {
            locationListener.onProviderDisabled(provider);
        }
    }

    @Override
    public void stop() {
        locationManager.removeUpdates(this);
    }
}
