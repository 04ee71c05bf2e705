package app.http.request;

import app.net.request.ApiRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @description: 请求具体的执行者
 */
public class RequestExecutor {

    public final ErrorSource errorSource;

    public RequestExecutor(ErrorSource errorSource) {
        this.errorSource = errorSource;
    }

    /**
     * Results are observed on AndroidSchedulers.mainThread(). Every request carries this executor's
     * error source.
     */
    public <T> Observable<T> request(ApiRequest<T> req) {
        return RequestFactory.requestWithSource(req, errorSource)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
