/*
 * Holds the result of creating a payment token: the token string and its card details, or, on
 * failure, an HTTP status code and a message. It is Parcelable, writing an int, two strings and a
 * nested card bean, and the Parcel constructor reads them back in that order.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * <pre>
 *     desc   : WorldPay 返回的 token 及其支付方式信息
 * </pre>
 */
public class WorldPayTokenBean extends BaseParcelableBean {

    /**
     * Fixed status code to compare with httpStatusCode. That field is 0 in a new instance, so an
     * unset code never matches this value.
     */
    public static final int CREATE_TOKEN_ERROR = 400;
    /* 这个参数只是用于检测创建Token 的时候的错误 */
    public int httpStatusCode;
    public String message;

    public String token;
    public WorldPayCardBean paymentMethod;

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getMessage() {
        return message;
    }

    public WorldPayCardBean getPaymentMethod() {
        return paymentMethod;
    }

    public String getToken() {
        return token;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentMethod(WorldPayCardBean paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public WorldPayTokenBean() {
    }

    // Parcelable Part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.httpStatusCode);
        dest.writeString(this.message);
        dest.writeString(this.token);
        // writeParcelable records the nested bean's class name before its data. A null
        // paymentMethod is therefore written as null and read back as null rather than failing.
        dest.writeParcelable(this.paymentMethod, flags);
    }

    public WorldPayTokenBean(Parcel in) {
        this.httpStatusCode = in.readInt();
        this.message = in.readString();
        this.token = in.readString();
        // The card bean's class loader is passed so the reading side can resolve the class name
        // written with the nested bean.
        this.paymentMethod = in.readParcelable(WorldPayCardBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorldPayTokenBean> CREATOR = new Parcelable.Creator<WorldPayTokenBean>() {
        @Override
        public WorldPayTokenBean createFromParcel(Parcel source) {
            return new WorldPayTokenBean(source);
        }

        @Override
        public WorldPayTokenBean[] newArray(int size) {
            return new WorldPayTokenBean[size];
        }
    };
}
