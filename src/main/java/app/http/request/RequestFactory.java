/*
 * Builds request observables. Each call creates the Retrofit service and POSTs the request's URL,
 * body and headers. It then composes the raw result through a CurrencyTransformer that yields T,
 * optionally carrying an error source for view notifications. Null bodies and headers are swapped
 * for shared placeholders first.
 */
package app.http.request;

import app.http.client.RetrofitClient;
import app.net.request.ApiRequest;
import app.network.rx.CurrencyTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @description: 网络请求工厂
 */
public class RequestFactory {

    /**
     * 构建可执行请求的任务
     */
    public static <T> Observable<T> request(ApiRequest<T> apiRequest) {
        // Without an error source, the transformer gets only the request.
        return execute(apiRequest, new CurrencyTransformer<>(apiRequest));
    }

    /**
     * 通过 Transformer 传递 ErrorSource
     */
    public static <T> Observable<T> requestWithSource(ApiRequest<T> apiRequest, ErrorSource errorSource) {
        return execute(apiRequest, new CurrencyTransformer<>(apiRequest, errorSource));
    }

    public static <T> Observable<T> execute(ApiRequest<T> req, ObservableTransformer<retrofit2.adapter.rxjava2.Result<ResponseBody>, T> transformer) {
        return createService(ApiService.class)
                .fetch(req.getUrl(),
                        nonNullObject(req.getRequestBody()),
                        nonNullMap(req.getHeaders()))
                .compose(transformer);
    }

    /**
     * Asks the shared Retrofit client for a service proxy on every request.
     */
    public static <T> T createService(Class<T> svc) {
        return RetrofitClient.getInstance().create(svc);
    }


    /**
     * Placeholders created lazily on first need and then shared by all requests; creation is not
     * synchronized.
     */
    public static Object emptyObject;
    public static Map<String, Object> emptyMap;

    public static Object nonNullObject(Object value) {
        if (value != null) {
            return value;
        } else {
            if (emptyObject == null) {
                emptyObject = new Object();
            }
            return emptyObject;
        }
    }

    public static Map<String, Object> nonNullMap(Map<String, Object> map) {
        if (map != null) {
            return map;
        } else {
            if (emptyMap == null) {
                emptyMap = new HashMap<>(0);
            }
            return emptyMap;
        }
    }

}
