/*
 * Wraps a server response: a status code, a message, a currency symbol and a currency code around
 * a typed data payload. setValuesToData copies those four envelope values into the payload, so
 * callers can work with data alone. fastjson fills currencyStr from the JSON key paymentCurrency.
 */
package com.ixrotix.panda.market.base.net.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * @描述 网络请求返回数据的实体状态类
 */
public class RemoteBean<T extends BaseDataBean> {

    //服务器响应码
    //成功的响应码
    public static final int CODE_SUCCESS = 1;

    //token错误
    public static final int CODE_TOKEN_ERROR = 401;

    //没有绑定手机号错误码
    public static final int CODE_NO_BIND_PHONE = 6065;

    //服务器响应码
    public int code;
    //响应返回消息
    public String message;
    //币种符号
    public String currency;
    //币种代码
    @JSONField(name = "paymentCurrency")
    public String currencyStr;
    //请求返回数据内容
    public T data;

    /**
     * 设置服务器返回的数据到data中
     */
    public T setValuesToData() {
        // A response without data returns null and copies nothing, so callers must check the
        // result before using it.
        if (data != null) {
            data.setSuperCode(code);
            data.setSuperMessage(message);
            data.setCurrency(currency);
            data.setCurrencyStr(currencyStr);
        }
        // Returns the same object held in data, now updated, not a copy.
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyStr() {
        return currencyStr;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyStr(String currencyStr) {
        this.currencyStr = currencyStr;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
