/*
 * Callback run when a request fails, given the request and the source that receives view-level
 * error actions.
 */
package app.http.error.base;

import app.http.request.ErrorSource;
import app.net.request.ApiRequest;

/**
 * @description: 错误监听接口
 */
public interface ErrorListener {

    void onError(ApiRequest<?> apiRequest, ErrorSource errorSource);
}
