/*
 * Subscriber base for responses that carry a business-level success flag. onNext sends each
 * response to onSuccess or onLogicError, with the beforeNext and afterNext hooks around it, and
 * onError runs the same hooks with isError true around onFailure. Both delivery methods are final,
 * so subclasses change behavior only through these hooks.
 */
package app.net.subscriber;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import app.http.callback.ErrorAction;
import app.http.callback.ToastAction;
import app.http.request.ErrorDispatcher;
import app.http.request.ErrorSource;

import io.reactivex.observers.DisposableObserver;

/**
 * 自定义订阅 适用条件为只有成功的逻辑实现 如果需要额外的逻辑可以通过重写其他方法来实现
 *
 * @param <T> 响应数据类型
 */

public abstract class BaseObserver<T extends LogicResult> extends DisposableObserver<T> {
    public ErrorSource eventSink;

    public BaseObserver() {
    }

    public BaseObserver(ErrorSource eventSink) {
        this.eventSink = eventSink;
    }

    public void postEvent(ErrorAction event) {
        ErrorDispatcher.dispatch(eventSink, event);
    }

    @Override
    public final void onNext(T response) {
        beforeNext(false, response, null);
        if (response.isLogicOk()) {
            onSuccess(response);
        } else {
            onLogicError(response);
        }
        afterNext(false, response, null);
    }

    public void onLogicError(T response) {
        // Only BaseDataBean responses get a toast with their message; other LogicResult types fail
        // without any notice unless this method is overridden.
        if (response instanceof BaseDataBean) {
            postEvent(new ToastAction(((BaseDataBean) response).getSuperMessage()));
        }
    }

    public void beforeNext(boolean isError, T response, Throwable error) {

    }

    public void afterNext(boolean isError, T response, Throwable error) {

    }

    @Override
    public void onComplete() {
        // Clearing eventSink after a terminal event drops the reference to whatever receives the
        // events.
        this.eventSink = null;
    }

    @Override
    public final void onError(Throwable e) {
        beforeNext(true, null, e);
        onFailure(e);
        afterNext(true, null, e);
        eventSink = null;
    }

    public void onFailure(Throwable e) {}

    public abstract void onSuccess(T t);

}
