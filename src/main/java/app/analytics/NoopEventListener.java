/*
 * Implements every Sensors Analytics listener callback as an empty method, so subclasses override
 * only the ones they need.
 */
package app.analytics;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

public class NoopEventListener implements SAEventListener {

    @Override
    public void trackEvent(JSONObject jsonObject) {

    }

    @Override
    public void login() {

    }

    @Override
    public void identify() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void resetAnonymousId() {

    }
}
