/*
 * Request whose response JSON is a RemoteBean envelope around a payload of the requested
 * BaseDataBean subclass. Its converter is never null, so ApiRequest.convertResult uses it whenever
 * no external dataConverter is set, and the direct parse in parseBody is bypassed. The with
 * methods wrap the base setters only to return BeanRequest, which keeps the subclass type when
 * chaining.
 */
package app.net.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.net.entity.RemoteBean;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import app.http.error.CustomError;
import app.http.error.NullError;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

import okhttp3.ResponseBody;

/**
 * 数据请求类
 * @param <T> 数据类型，必须继承自BaseDataBean
 */
public class BeanRequest<T extends BaseDataBean> extends ApiRequest<T> {

    /**
     * 构造方法
     * @param url 请求URL
     * @param dataType 数据类型
     */
    public BeanRequest(String url, Class<T> dataType) {
        super(url, dataType);
    }

    /**
     * 创建响应数据转换器
     * @return 响应数据转换器
     */
    @Override
    public Function<Result<ResponseBody>, Observable<T>> createConverter() {
        return serverResponse -> {
            String serverJson = null;
            try {
                serverJson = this.readBodyString(serverResponse);

                if (TextUtils.isEmpty(serverJson)) {
                    return Observable.error(new NullError("server response is empty! " + this.toString()));
                }
                // buildParameterizedType(RemoteBean.class, dataType) yields RemoteBean<dataType>,
                // so fastjson fills the data field with the requested class.
                RemoteBean<T> bean = JSON.parseObject(serverJson, this.buildParameterizedType(RemoteBean.class, this.getDataType()));
                // A missing envelope and a missing data field are both reported as NullError, with
                // the envelope's toString included in the message.
                if (bean != null && bean.getData() != null) {
                    return Observable.just(bean.setValuesToData());
                } else {
                    String errMsg = "RemoteBean or data is null? RemoteBean value:" + bean + this.toString();
                    return Observable.error(new NullError(errMsg));
                }
            } catch (Exception e) {
                // serverJson is declared outside the try so that the raw text, which is null if
                // reading failed, can go into the message.
                String errMsg = "转换bean异常！serverResponse：" + serverJson + this.toString();
                return Observable.error(new CustomError(e, errMsg));
            }
        };
    }

    /**
     * 设置请求参数
     * @param key 参数键
     * @param value 参数值
     * @return 当前请求对象
     */
    public BeanRequest<T> withField(String key, Object value) {
        super.addField(key, value);
        return this;
    }

    /**
     * 设置请求头
     * @param key 请求头键
     * @param value 请求头值
     * @return 当前请求对象
     */
    public BeanRequest<T> withHeader(String key, Object value) {
        super.addHeader(key, value);
        return this;
    }

    /**
     * 设置请求体
     * @param body 请求体对象
     * @return 当前请求对象
     */
    public BeanRequest<T> withBody(Object body) {
        super.setBody(body);
        return this;
    }

    /**
     * 设置请求标识
     * @param flag 请求标识
     * @return 当前请求对象
     */
    public BeanRequest<T> withFlag(Object flag) {
        super.setFlag(flag);
        return this;
    }

}
