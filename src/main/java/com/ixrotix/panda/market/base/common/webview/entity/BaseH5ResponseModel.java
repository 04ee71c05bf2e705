/*
 * Carries the result of one exchange with an H5 page: a result code, the page's callback name, and
 * a flag that says whether the page should be answered at all. The no-argument constructor and the
 * constructors that take a code set that flag to true, so only the boolean constructor or
 * setCallH5 can turn it off. The object travels through a Parcel as an int, then a string, then a
 * byte.
 */
package com.ixrotix.panda.market.base.common.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @描述 用于H5交互
 */
public class BaseH5ResponseModel extends BaseParcelableModel {

    //H5响应码
    @Retention(RetentionPolicy.SOURCE)
    public @interface H5_RESPONSE_CODE {

    }

    //交互成功
    public static final int H5_RESPONSE_TIP_SUCCESS = 1;

    //交互错误
    public static final int H5_RESPONSE_TIP_ERROR = 2;

    //传入数据格式错误
    public static final int H5_RESPONSE_TIP_CODE_ERROR = 3;

    //响应结果
    public int success;
    //回调方法名
    public String callbackName;

    //是否响应H5
    public boolean isCallH5;

    public BaseH5ResponseModel() {
        this.isCallH5 = true;
    }

    /**
     * This is the only constructor that can leave isCallH5 false. success stays 0, which matches
     * none of the three H5_RESPONSE_TIP codes (1, 2 and 3).
     */
    public BaseH5ResponseModel(boolean isCallH5) {
        this.isCallH5 = isCallH5;
    }

    public BaseH5ResponseModel(int success) {
        this.success = success;
        this.isCallH5 = true;
    }

    public BaseH5ResponseModel(int success, String callbackName) {
        this.success = success;
        this.callbackName = callbackName;
        this.isCallH5 = true;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public int getSuccess() {
        return success;
    }

    public boolean isCallH5() {
        return isCallH5;
    }

    public void setCallH5(boolean callH5) {
        isCallH5 = callH5;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.success);
        dest.writeString(this.callbackName);
        // The boolean is stored as one byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte back as true.
        dest.writeByte(this.isCallH5 ? (byte) 1 : (byte) 0);
    }


    /**
     * This must read the int, the string and the byte in the order writeToParcel wrote them,
     * because a mismatch shifts every later value.
     */
    public BaseH5ResponseModel(Parcel in) {
        this.success = in.readInt();
        this.callbackName = in.readString();
        this.isCallH5 = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BaseH5ResponseModel> CREATOR = new Parcelable.Creator<BaseH5ResponseModel>() {
        @Override
        public BaseH5ResponseModel createFromParcel(Parcel source) {
            return new BaseH5ResponseModel(source);
        }

        @Override
        public BaseH5ResponseModel[] newArray(int size) {
            return new BaseH5ResponseModel[size];
        }
    };
}
