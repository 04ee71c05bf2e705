/*
 * Turns a raw Retrofit result stream for one request into parsed server data. The stream fails on
 * a network error, an unsuccessful HTTP response, an expired token, or data that is not a
 * BaseDataBean. apply runs the base response check, then the request's own conversion, then the
 * server-data check, and passes any error to the base handler together with the presenter if it is
 * still reachable. Beans whose class carries ClassMarker are also handed to a currency class that
 * is found by reflection and loaded once.
 */
package app.network.rx;

import android.text.TextUtils;

import com.ixrotix.panda.market.base.net.entity.RemoteBean;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import app.annotation.ClassMarker;
import app.http.error.CustomError;
import app.http.error.TokenError;
import app.http.request.ErrorSource;
import app.net.request.ApiRequest;
import app.logger.AppLogger;
import app.util2.AppHelper;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import retrofit2.adapter.rxjava2.Result;
import okhttp3.ResponseBody;

/**
 * 网络检测转换器
 * <p>
 * 在过程中，进行错误统一处理
 */
public class CurrencyTransformer<T> extends BaseResponseTransformer<Result<ResponseBody>, T> {

    /**
     * 请求对象
     */
    public ApiRequest<T> request;
    /**
     * 货币处理类
     */
    public Class<?> currencyClass;
    /**
     * 错误处理对象的弱引用
     */
    public final WeakReference<ErrorSource> presenterRef;


    /**
     * 构造方法
     *
     * @param request 要发送请求的对象
     */
    public CurrencyTransformer(ApiRequest<T> request) {
        this(request, null);
    }

    /**
     * 构造方法
     *
     * @param request 要发送请求的对象
     */
    public CurrencyTransformer(ApiRequest<T> request, ErrorSource presenter) {
        this.request = request;
        // Held weakly, so get() returns null once the presenter is collected; the single-argument
        // constructor always stores null here.
        this.presenterRef = new WeakReference<>(presenter);
    }

    /**
     * doOnError only observes the error: after handleError runs, the same error still reaches the
     * subscriber.
     */
    @Override
    public ObservableSource<T> apply(Observable<Result<ResponseBody>> upstream) {
        //针对服务端逻辑处理
        return upstream
                //检查responseCode
                .flatMap(this::checkResponse)
                //解析responseBody为serverData
                .flatMap(request::convertResult)
                //检查serverData的code
                .flatMap(checkServerData())
                //处理异常信息
                .doOnError(error -> handleError(request, presenterRef.get(), error));
    }

    public final String getCurrencyClassName() {
        String name = AppHelper.getAppComponent().getCurrencyClassName();
        // A null or empty configured name falls back to the built-in default class name.
        if (TextUtils.isEmpty(name)) {
            name = "com.ixrotix.panda.lib.currency.business.BusinessCurrency";
        }
        return name;
    }

    /**
     * 获取Currency 类对象
     */
    public final synchronized Class<?> getCurrencyClass() {
        // The class is loaded once and then reused. If loading fails, the error is logged, null is
        // returned, and the next call tries again.
        if (currencyClass == null) {
            try {
                currencyClass = Class.forName(getCurrencyClassName());
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
            }
        }
        return currencyClass;
    }

    /**
     * 数据持有者进行判断
     *
     * @return 转换函数
     */
    public final Function<T, ObservableSource<? extends T>> checkServerData() {
        return serverData -> {
            if (serverData instanceof BaseDataBean) {
                BaseDataBean bean = (BaseDataBean) serverData;
                // An expired token ends the stream with TokenError before currency handling, so
                // such beans are never converted.
                if (isUnauthorized(bean.getSuperCode())) {
                    return Observable.error(new TokenError(request));
                }
                applyCurrency(bean);
                return Observable.just(serverData);
            }
            return Observable.error(new CustomError(null, "serverData 不是BaseDataBean对象！"));
        };
    }

    /**
     * 判断登录是否过期
     */
    public final boolean isUnauthorized(int code) {
        return code == RemoteBean.CODE_TOKEN_ERROR;
    }

    public final void applyCurrency(BaseDataBean bean) {
        ClassMarker ClassMarker = bean.getClass().getAnnotation(ClassMarker.class);
        if (ClassMarker != null) {
            //使用反射去调用货币兑换的逻辑
            try {
                Class<?> currencyClass = getCurrencyClass();
                if (currencyClass != null) {
                    // Looks up a public method named after the bean's simple class name; for
                    // example, a bean of class OrderBean needs setCurrency4OrderBean(OrderBean).
                    // invoke passes null as the receiver, so the method must be static.
                    Method currencyMethod = currencyClass.getMethod("setCurrency4" + bean.getClass().getSimpleName(), bean.getClass());
                    currencyMethod.setAccessible(true);
                    currencyMethod.invoke(null, bean);
                }
            } catch (Exception e) {
                // A missing method or a failing call is only logged, and the bean still goes
                // downstream.
                AppLogger.logErrorWithTag("setCurrency", "自动设置货币出错！" + e.getMessage());
            }
        }
    }
}
