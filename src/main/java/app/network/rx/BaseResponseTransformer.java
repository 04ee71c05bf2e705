package app.network.rx;

import app.http.error.NetworkError;
import app.http.error.ResponseCodeError;
import app.http.error.base.ErrorListener;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import retrofit2.adapter.rxjava2.Result;
import okhttp3.ResponseBody;

/**
 * 网络检测转换器
 * <p>
 * 在过程中，进行错误统一处理
 */
public abstract class BaseResponseTransformer<Upstream, Downstream> implements ObservableTransformer<Upstream, Downstream> {

    /**
     * 处理错误
     *
     * @param request   请求
     * @param error     错误对象
     * @param presenter 错误处理对象
     */
    public void handleError(ApiRequest<?> request, ErrorSource presenter, Throwable error) {
        // Only errors that implement ErrorListener are dispatched; others are ignored here.
        // presenter may be null.
        if (error instanceof ErrorListener) {
            ((ErrorListener) error).onError(request, presenter);
        }
    }

    /**
     * 检查网络响应
     *
     * @param upstream 上游数据
     * @return ObservableSource
     */
    public ObservableSource<? extends Result<ResponseBody>> checkResponse(Result<ResponseBody> upstream) {
        //网络请求出错
        if (upstream.isError()) {
            return Observable.error(new NetworkError(upstream.error()));
        }
        //服务器返回出错信息
        if (upstream.response() == null || upstream.response().isSuccessful()) {
            // A null response() passes the response on, the same as response().isSuccessful() being
            // true; otherwise it fails with ResponseCodeError.
            return Observable.just(upstream);
        }
        return Observable.error(new ResponseCodeError(upstream.response()));
    }
}
