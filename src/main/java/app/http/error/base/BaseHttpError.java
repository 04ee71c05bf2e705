/*
 * Base for request errors. It extends Throwable with a cause and exposes a key and an optional
 * custom message. onError logs the key, message, request URL and exception message only in debug
 * mode. Subclasses call super.onError first, then add their own reaction.
 */
package app.http.error.base;

import app.config.AppConfig;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;
import app.logger.AppLogger;

/**
 * @description: 基础错误基类
 */
public abstract class BaseHttpError extends Throwable implements ErrorListener {

    public BaseHttpError(Throwable throwable) {
        super(throwable);
    }

    public abstract String key();

    /**
     * Returns null by default; subclasses override it to add text to the debug log.
     */
    public String getCustomMessage() {
        return null;
    }

    @Override
    public void onError(ApiRequest<?> apiRequest, ErrorSource errorSource) {
        // 【1】打印错误日志
        if (AppConfig.getInstance().isDebug()) {
            AppLogger.logErrorWithTag("HttpConn", "key:" + key() + ", customMsg:" + getCustomMessage() +
                    ", url:" + apiRequest.getUrl() + ", exMsg:" + this.getMessage());
        }
    }
}
