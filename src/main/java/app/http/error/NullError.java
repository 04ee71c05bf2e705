/*
 * Wraps a message in a NullPointerException used as the cause. On error it adds an info log of the
 * key and message and dispatches nothing to the view.
 */
package app.http.error;

import app.http.error.base.BaseHttpError;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;
import app.logger.AppLogger;

/**
 * @description: 空指针异常
 */
public class NullError extends BaseHttpError {

    public NullError(String message) {
        super(new NullPointerException(message));
    }

    @Override
    public void onError(ApiRequest<?> apiRequest, ErrorSource errorSource) {
        super.onError(apiRequest, errorSource);
        // With a cause-only constructor, getMessage is the cause's toString, so "x" logs as
        // "NullError -> java.lang.NullPointerException: x".
        AppLogger.logInfo(null, key() + " -> " + getMessage());
    }

    @Override
    public String key() {
        return "NullError";
    }
}
