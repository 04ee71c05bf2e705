package app.network.rx;

import app.http.error.NetworkError;
import app.http.error.ResponseCodeError;
import app.http.error.base.ErrorListener;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;

import j.a.l_2;
import j.a.q;
import j.a.r;

import o.v.a.e_2;
import okhttp3.ResponseBody;

/**
 * 网络检测转换器
 * <p>
 * 在过程中，进行错误统一处理
 */
public abstract class BaseResponseTransformer<Upstream, Downstream> implements r<Upstream, Downstream> {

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
    public q<? extends e_2<ResponseBody>> checkResponse(e_2<ResponseBody> upstream) {
        //网络请求出错
        if (upstream.c()) {
            return l_2.error(new NetworkError(upstream.a()));
        }
        //服务器返回出错信息
        if (upstream.d() == null || upstream.d().e()) {
            // A null d() passes the response on, the same as d().e() being true; otherwise it
            // fails with ResponseCodeError.
            return l_2.just(upstream);
        }
        return l_2.error(new ResponseCodeError(upstream.d()));
    }
}
