/*
 * Builds one shared Retrofit instance for the app's service interfaces. Each request first gets
 * the common parameters added as headers, then passes through MockInterceptor, and only then goes
 * to the network. Calls are adapted to RxJava2 types, and bodies are converted with fastjson.
 * getInstance creates the client on first use; create then hands out service proxies that all
 * share that client, its base URL and its interceptors.
 */
package app.http.client;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.mock.MockInterceptor;
import app.network.params.RequestParamsBuilder;
import app.util2.AppHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @description: Retrofit 客户端：公共请求头、Mock 重定向、RxJava2 适配和 fastjson 转换
 */
public final class RetrofitClient {

    /**
     * Set once by getInstance and never replaced afterwards.
     */
    private static RetrofitClient instance;

    public final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                // Every request carries the common parameters (token, location, language ...) as headers;
                // a header the request sets itself (getPortal's latitude and longitude) is kept.
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The common parameters are built again for every request, so a changed value,
                    // such as a new token, applies to the next call without rebuilding the client.
                    for (Map.Entry<String, Object> param : new RequestParamsBuilder().buildCommonParams().entrySet()) {
                        if (chain.request().header(param.getKey()) == null) {
                            // A null parameter value is sent as an empty header, not skipped.
                            builder.header(param.getKey(), param.getValue() == null ? "" : String.valueOf(param.getValue()));
                        }
                    }
                    // OkHttp runs application interceptors in the order they are added, so
                    // MockInterceptor already sees these headers.
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new MockInterceptor())
                .build();
        // The slash is appended because Retrofit rejects a base URL whose path does not end in
        // "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(AppHelper.getAppComponent().getBaseUrl() + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(new FastJsonConverterFactory())
                .build();
    }

    /**
     * Synchronized, so two threads making the first call at the same time still create only one
     * client.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Request bodies are written as JSON; responses other than a raw ResponseBody are read from JSON.
     */
    public static final class FastJsonConverterFactory extends Converter.Factory {
        private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=UTF-8");

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Any declared body type is serialized, whatever its class.
            return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == ResponseBody.class) {
                // Returning null tells Retrofit this factory does not handle the type, so a raw
                // ResponseBody is left to Retrofit's built-in handling.
                return null;
            }
            return body -> {
                try {
                    return JSON.parseObject(body.string(), type);
                } finally {
                    // The body is closed even when the string cannot be parsed into the target
                    // type.
                    body.close();
                }
            };
        }
    }
}
