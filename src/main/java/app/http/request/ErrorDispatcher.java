/*
 * Hands an error action to the view layer by setting it on the source's live data. The set is
 * posted to the main thread because setValue must run there; a null source drops the action.
 */
package app.http.request;

import app.http.callback.ErrorAction;
import app.thread.main.MainThreadPoster;

/**
 * @description: 请求错误调度器
 */
public final class ErrorDispatcher {

    public static void dispatch(ErrorSource errorSource, ErrorAction errorAction) {
        if (errorSource != null) {
            MainThreadPoster.getInstance().runOnMainThread(() -> errorSource.getLiveData().setValue(errorAction));
        }
    }
}
