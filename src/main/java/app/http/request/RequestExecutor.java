package app.http.request;

import app.net.request.ApiRequest;

import j.a.l_2;
import j.a.x.c.a;

/**
 * @description: 请求具体的执行者
 */
public class RequestExecutor {

    public final ErrorSource errorSource;

    public RequestExecutor(ErrorSource errorSource) {
        this.errorSource = errorSource;
    }

    /**
     * Results are observed on the scheduler a.a() returns. Every request carries this executor's
     * error source.
     */
    public <T> l_2<T> request(ApiRequest<T> req) {
        return RequestFactory.requestWithSource(req, errorSource)
                .observeOn(a.a());
    }
}
