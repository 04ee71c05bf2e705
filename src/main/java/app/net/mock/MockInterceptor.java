/*
 * Redirects an outgoing OkHttp request to the mock server when MockConfig has mocking enabled and
 * lists its path, keeping the method, body, headers and tag. A mock reply is used only if it is
 * HTTP 200 with a non-empty body. Otherwise the reply is closed and the original request is sent
 * unchanged.
 */
package app.net.mock;

import android.text.TextUtils;

import app.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Mock 拦截器 重定向请求到Mock地址
 * 拦截器第一步拿到拦截链，所以我们可以在这里新创建一个请求，然后去给chain.proceed(）。
 * 因为我要替换，所以先拿到Request,然后根据这个request去创建新的request。
 */
public class MockInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        //判断是否满足mock开启
        if(MockConfig.getInstance().isMockEnabled()){
            //解析URL
            String mockUrl = MockConfig.getInstance().resolveMockUrl(originalRequest.url().toString());

            if (StringUtils.isNotEmpty(mockUrl)) {
                //走Mock
                Request request = new Request.Builder()
                        .url(mockUrl)
                        .method(originalRequest.method(), originalRequest.body())
                        .headers(originalRequest.headers())
                        .tag(originalRequest.tag())
                        .build();

                Response response = chain.proceed(request);
                // peekBody copies the body without consuming it, so the returned response can
                // still be read downstream.
                if (response.code() == 200 && !TextUtils.isEmpty(response.peekBody(Integer.MAX_VALUE).string())) {
                    return response;
                }
                // Closing the rejected response releases its resources before the second proceed
                // call.
                response.close();
            }
        }

        //无mock地址或mock返回无效 走正常请求
        return chain.proceed(originalRequest);
    }


}
