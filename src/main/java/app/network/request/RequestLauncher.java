/*
 * Sends a bind-device request for a non-blank device id and discards the response through
 * DefaultResponseObserver. A blank or null id sends nothing.
 */
package app.network.request;

import app.api.UserApi;
import app.http.request.RequestFactory;
import app.util.StringUtils;

public final class RequestLauncher {

    public static void launch(String deviceId) {
        if (StringUtils.isNotBlank(deviceId)) {
            RequestFactory.request(UserApi.bindDevice(deviceId))
                    .subscribe(new DefaultResponseObserver());
        }
    }
}
