/*
 * Holds the settings for one location request as public fields with default values. Callers change
 * most of them by assigning the fields directly, since only priority and debug have setters; the
 * getters just return the current field values. criteria starts as null and distance and interval
 * start at zero, so a request that reads them unchanged gets no criteria and zero values.
 */
package app.location.config;

import android.location.Criteria;

public class LocationConfig {

    public int priority = 2;

    /**
     * The product 0 * 1000 * 60 evaluates to 0, so there is no delay by default.
     */
    public int delay = 0 * 1000 * 60;

    public int retries = 0;

    public int timeout = 0;

    public float distance;

    public long interval;
    public int count = 0;

    public boolean singleShot = false;
    public boolean keepAlive = false;
    public boolean passive = false;
    public boolean networkEnabled = true;
    public Criteria criteria = null;

    public boolean debug = false;

    public int getCount() {
        return this.count;
    }

    public boolean isKeepAlive() {
        return this.keepAlive;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean isSingleShot() {
        return this.singleShot;
    }

    public boolean isNetworkEnabled() {
        return this.networkEnabled;
    }

    public boolean isPassive() {
        return this.passive;
    }

    public Criteria getCriteria() {
        return this.criteria;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public int getRetries() {
        return this.retries;
    }

    public long getInterval() {
        return this.interval;
    }

    public float getDistance() {
        return this.distance;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getDelay() {
        return this.delay;
    }

}
