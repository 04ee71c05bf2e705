/*
 * Describes one HTTP call (its URL, a JSON body or form fields, headers, an arbitrary flag and the
 * target data class) and turns the raw Retrofit Result into an RxJava Observable of the parsed
 * type. Setters chain by returning this. convertResult picks a converter in a fixed order: an
 * externally set dataConverter, then the subclass's createConverter, then the direct fastjson
 * parse in parseBody. Failures are delivered as Observable errors rather than thrown, and their
 * messages append toString for context.
 */
package app.net.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import app.http.error.CustomError;
import app.http.error.NetworkError;
import app.http.error.NullError;
import app.logger.AppLogger;
import app.util.ListUtils;

import java.util.Optional;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

import okhttp3.ResponseBody;

/**
 * API请求抽象类
 * <p>封装了网络请求的基本参数和方法</p>
 */
public abstract class ApiRequest<T> {

    /** 请求URL */
    public String url;

    /** 请求体对象 */
    public Object body;

    /** form表单 */
    public Map<String, Object> fields;

    /** 请求头 */
    public Map<String, Object> headers;

    /** 请求标识 */
    public Object flag;

    /** 数据类型 */
    public Class<T> dataType;

    /** 外部设置的响应数据转换器 */
    public Function<Result<ResponseBody>, Observable<T>> dataConverter;

    /**
     * 构造方法
     * @param url 请求URL
     * @param dataType 数据类型
     */
    public ApiRequest(String url, Class<T> dataType) {
        this(url, null, dataType);
    }

    /**
     * 构造方法
     * @param url 请求URL
     * @param body 请求体
     * @param dataType 数据类型
     */
    public ApiRequest(String url, Object body, Class<T> dataType) {
        this.url = url;
        this.body = body;
        this.dataType = dataType;
    }

    /**
     * 设置POST请求体
     * @param body 请求体对象
     * @return 当前请求对象
     */
    public ApiRequest<T> setBody(Object body) {
        this.body = body;
        return this;
    }

    /**
     * 设置请求的KV参数
     * @param key 参数KEY
     * @param value 参数值
     * @return 当前请求对象
     */
    public ApiRequest<T> addField(String key, Object value) {
        // Null keys or values are silently ignored, and the map is created only when the first
        // entry is added.
        if (key != null && value != null) {
            getOrCreateFields().put(key, value);
        }
        return this;
    }

    /**
     * 设置请求头
     * @param key 请求头KEY
     * @param value 请求头值
     * @return 当前请求对象
     */
    public ApiRequest<T> addHeader(String key, Object value) {
        if (key != null && value != null) {
            getOrCreateHeaders().put(key, value);
        }
        return this;
    }

    /**
     * 创建响应数据转换器
     * @return 响应数据转换器
     */
    public abstract Function<Result<ResponseBody>, Observable<T>> createConverter();

    /**
     * 构建参数化类型
     * @param types 参数类型数组
     * @return 构建好的参数化类型
     * @example
     * <pre>
     * buildParameterizedType(String.class, Integer.class) ===》 String<Integer>
     * buildParameterizedType(String.class, Integer.class, Boolean.class) ===》 String<Integer<Boolean>>
     * </pre>
     */
    public Type buildParameterizedType(Type... types) {
        // Trace for (A, B, C): at index 2, nestedType becomes C and is wrapped as B<C>; at index 1
        // that result is wrapped as A<B<C>>. The loop stops before index 0, so a single type or an
        // empty array returns null rather than the type itself.
        Type nestedType = null;

        if (types != null && types.length > 0) {
            for (int index = types.length - 1; index > 0; index--) {
                if (nestedType == null) {
                    nestedType = types[index];
                }
                // ParameterizedTypeImpl takes the type arguments, an owner type (none here) and
                // the raw type, so each step makes types[index - 1] generic over what has been
                // built so far.
                nestedType = new ParameterizedTypeImpl(new Type[]{nestedType}, null, types[index - 1]);
            }
        }

        return nestedType;
    }

    /**
     * 将网络响应结果转化为JavaBean
     * @param serverResponse 网络响应结果
     * @return 转化后的JavaBean
     */
    public Observable<T> convertResult(Result<ResponseBody> serverResponse) {
        try {
            //先加载外部的
            if (this.dataConverter != null) {
                // An external converter replaces the subclass one entirely, and anything either
                // converter throws is wrapped in a CustomError below.
                return this.dataConverter.apply(serverResponse);
            }

            //再调子类重写的
            if (this.createConverter() != null) {
                return this.createConverter().apply(serverResponse);
            }

            return this.parseBody(serverResponse);
        } catch (Exception e) {
            return Observable.error(new CustomError(e, "convertResult() exception，serverResponse：" + this));
        }
    }

    /**
     * 解析请求体
     * @param serverResponse 网络响应结果
     * @return 解析后的数据
     * @throws Exception 解析异常
     */
    public final Observable<T> parseBody(Result<ResponseBody> serverResponse) throws Exception {
        // Reading the body consumes it, so only one converter can parse a given response.
        String serverJson = this.readBodyString(serverResponse);

        if (TextUtils.isEmpty(serverJson)) {
            return Observable.error(new NullError("server response is empty! " + this.toString()));
        }
        // Non-JSON text is reported as a NetworkError, kept apart from the empty case, which is a
        // NullError.
        if (!this.isJsonResponse(serverJson)) {
            return Observable.error(new NetworkError(new Throwable("server response is not json! " + this.toString())));
        }

        T dataBean = JSON.parseObject(serverJson, this.dataType);

        if (dataBean != null) {
            return Observable.just(dataBean);
        } else {
            return Observable.error(new NullError("dataBean is null! " + this.toString()));
        }
    }

    /**
     * 获取这个请求的实际发送内容
     * @return 请求体对象
     */
    public Object getRequestBody() {
        // An explicit body always wins over fields, and with no body and no fields the result is
        // null. Fields are sent only when the body is null and the map has entries.
        if (body != null || !ListUtils.isNotEmpty(this.fields)) {
            return body;
        }

        // Having more than two fields only logs a hint; the map is still sent.
        if (this.fields.size() > 2) {
            AppLogger.logInfo("Request", "Request add()字段过多，建议使用 RequestParams 数据类传参！url：" + url);
        }

        return fields;
    }

    /**
     * 读取响应体字符串
     * @param serverResponse 网络响应结果
     * @return 响应体字符串
     * @throws Exception 读取异常
     */
    public String readBodyString(Result<ResponseBody> serverResponse) throws Exception {
        // A missing response, as when the Result carries only an error, or a missing body yields
        // null, which parseBody treats as an empty response.
        if (serverResponse.response() == null || serverResponse.response().body() == null) {
            return null;
        }
        return serverResponse.response().body().string();
    }

    /**
     * 获取数据类型
     * @return 数据类型
     */
    public Class<T> getDataType() {
        return this.dataType;
    }

    public <T2> Optional<T2> getFlagAs(Class<T2> type) {
        try {
            if (this.flag != null) {
                // A flag of another type makes cast throw ClassCastException, which is logged and
                // turned into an empty Optional, the same result as having no flag.
                return Optional.ofNullable(type.cast(this.flag));
            }
        } catch (Exception e) {
            AppLogger.logException(this.getClass().getSimpleName(), null, e);
        }
        return Optional.empty();
    }

    public Map<String, Object> getHeaders() {
        return this.headers;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * 设置请求标识
     * @param flag 请求标识
     * @return 当前请求对象
     */
    public ApiRequest<T> setFlag(Object flag) {
        this.flag = flag;
        return this;
    }

    /**
     * 获取或创建参数列表
     * @return 参数列表
     */
    public final Map<String, Object> getOrCreateFields() {
        Map<String, Object> fields = this.fields;
        if (fields == null) {
            fields = new HashMap<>(3);
        }
        // Written back on every call, so the first call stores the new map and later calls return
        // that same map.
        this.fields = fields;
        return fields;
    }

    /**
     * 获取或创建请求头列表
     * @return 请求头列表
     */
    public final Map<String, Object> getOrCreateHeaders() {
        Map<String, Object> headers = this.headers;
        if (headers == null) {
            headers = new HashMap<>(3);
        }
        this.headers = headers;
        return headers;
    }

    /**
     * 判断响应是否为JSON格式
     * @param responseStr 响应字符串
     * @return 是否为JSON格式
     */
    public final boolean isJsonResponse(String responseStr) {
        try {
            // Only whether fastjson parses the text as an object without throwing matters; the
            // parsed value is discarded.
            JSON.parseObject(responseStr);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Starts with a full-width comma because it is appended directly after the error messages
        // built in this class and its subclass.
        return "，" + this.getClass().getSimpleName() + "{" +
                "url=" + url +
                ", body=" + body +
                ", fields=" + fields +
                ", headers=" + headers +
                ", flag=" + flag +
                ", dataType=" + dataType +
                ", dataConverter=" + dataConverter +
                '}';
    }

}
