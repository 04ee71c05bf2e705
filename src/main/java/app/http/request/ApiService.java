/*
 * A single Retrofit endpoint that POSTs any body to a given URL with per-call headers. It emits a
 * Result, so HTTP and network failures arrive as values instead of stream errors.
 */
package app.http.request;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * @description: Retrofit 场景接口 api service
 */
public interface ApiService {

    @POST
    Observable<retrofit2.adapter.rxjava2.Result<ResponseBody>> fetch(@Url String url, @Body Object param, @HeaderMap Map<String, Object> header);
}
