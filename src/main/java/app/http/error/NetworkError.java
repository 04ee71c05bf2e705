/*
 * Reports connectivity failures. After the base debug log, it dispatches a toast action carrying
 * the network-error string resource to the error source's live data.
 */
package app.http.error;

import com.ixrotix.panda.market.base.R;

import app.http.callback.ToastAction;
import app.http.error.base.BaseHttpError;
import app.http.request.ErrorDispatcher;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;

/**
 * @description: 通信异常
 */
public class NetworkError extends BaseHttpError {

    public NetworkError(Throwable throwable) {
        super(throwable);
    }

    @Override
    public void onError(ApiRequest<?> apiRequest, ErrorSource errorSource) {
        super.onError(apiRequest, errorSource);

        // If errorSource is null, nothing is shown, because the dispatcher drops the action.
        ErrorDispatcher.dispatch(errorSource, new ToastAction(R.string.m_base_net_error_tip));
    }

    @Override
    public String getCustomMessage() {
        return "通信有问题，如：无网络、服务器链接不上等。";
    }

    @Override
    public String key() {
        return "ResultError";
    }
}
