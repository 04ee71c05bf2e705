package com.ixrotix.panda.market.base.net.entity.data;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;
import com.ixrotix.panda.market.base.net.entity.RemoteBean;

import app.net.subscriber.LogicResult;

/**
 * 网络请求返回数据的基类
 * <p>
 * RemoteBean.setValuesToData 把外层的响应码、消息和两个币种字段复制进来，数据可以脱离外层单独使用。
 */
public abstract class BaseDataBean extends BaseCurrencyBean implements LogicResult {

    //服务器响应码
    public int superCode;
    //响应返回消息
    public String superMessage;

    public BaseDataBean() {
    }

    /**
     * Reads what writeToParcel wrote: currency and currencyStr first (BaseCurrencyBean), then code
     * and message. Subclasses call super(in) before reading their own fields.
     */
    public BaseDataBean(Parcel in) {
        super(in);
        this.superCode = in.readInt();
        this.superMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.superCode);
        dest.writeString(this.superMessage);
    }

    public int getSuperCode() {
        return superCode;
    }

    public String getSuperMessage() {
        return superMessage;
    }

    public void setSuperCode(int superCode) {
        this.superCode = superCode;
    }

    public void setSuperMessage(String superMessage) {
        this.superMessage = superMessage;
    }

    /**
     * The request succeeded when the envelope's code, copied in by RemoteBean, is CODE_SUCCESS.
     */
    @Override
    public boolean isLogicOk() {
        return superCode == RemoteBean.CODE_SUCCESS;
    }
}
