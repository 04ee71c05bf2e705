/*
 * Wraps a throwable with a caller-supplied message. On error it runs the base debug log, then logs
 * the key and message at info level.
 */
package app.http.error;

import app.http.error.base.BaseHttpError;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;
import app.logger.AppLogger;

/**
 * @description: 自定义异常
 */
public class CustomError extends BaseHttpError {

    public String errorMsg;

    public CustomError(Throwable throwable, String dialogMessage) {
        super(throwable);
        this.errorMsg = dialogMessage;
    }

    @Override
    public void onError(ApiRequest<?> apiRequest, ErrorSource errorSource) {
        super.onError(apiRequest, errorSource);

        // With no message given, a fixed fallback text is logged instead, so new CustomError(ex,
        // null) logs "ExError -> " followed by that text.
        final String message = getCustomMessage() != null ? getCustomMessage() : "通信发生异常了！";
        AppLogger.logInfo(null, key() + " -> " + message);
    }

    @Override
    public String getCustomMessage() {
        return errorMsg;
    }

    @Override
    public String key() {
        return "ExError";
    }
}
