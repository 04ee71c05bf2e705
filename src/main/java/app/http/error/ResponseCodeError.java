package app.http.error;

import app.http.callback.ToastAction;
import app.http.error.base.BaseHttpError;
import app.http.request.ErrorDispatcher;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;

import retrofit2.Response;

/**
 * @description: 接口响应码异常
 */
public class ResponseCodeError extends BaseHttpError {

    public final Response<?> response;

    /**
     * response must not be null. Its code from code() goes into both the exception message and the
     * toast.
     */
    public ResponseCodeError(Response<?> response) {
        super(new IllegalStateException("通信错误！response.code：" + response.code()));
        this.response = response;
    }

    @Override
    public void onError(ApiRequest<?> apiRequest, ErrorSource errorSource) {
        super.onError(apiRequest, errorSource);
        // The toast only reaches a view when errorSource is non-null.
        ErrorDispatcher.dispatch(errorSource, new ToastAction("connection error! code：" + response.code()));
    }

    @Override
    public String key() {
        return "ResponseCodeError";
    }
}
