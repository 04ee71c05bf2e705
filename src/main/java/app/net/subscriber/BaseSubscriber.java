/*
 * Shows a loading indicator when subscribed and hides it once for each delivered response or
 * error. loadingShown decides whether the hide is posted before or after the result is handled.
 */
package app.net.subscriber;

import app.http.callback.LoadingAction;
import app.http.request.ErrorSource;

/**
 * 基础订阅实现 请求开始时显示loading，处理响应时隐藏loading
 */

public abstract class BaseSubscriber<T extends LogicResult> extends BaseObserver<T> {

    /** 为true时在处理响应前隐藏loading，否则在处理响应后隐藏 */
    public boolean loadingShown;

    public BaseSubscriber(ErrorSource eventSink) {
        super(eventSink);
    }

    @Override
    public final void onStart() {
        postEvent(new LoadingAction(true));
    }

    @Override
    public void beforeNext(boolean isError, T response, Throwable error) {
        // The two hooks test opposite values of the flag, so only one of them posts the hide.
        if (loadingShown) {
            postEvent(new LoadingAction(false));
        }
    }

    @Override
    public void afterNext(boolean isError, T response, Throwable error) {
        if (!loadingShown) {
            postEvent(new LoadingAction(false));
        }
    }

}
