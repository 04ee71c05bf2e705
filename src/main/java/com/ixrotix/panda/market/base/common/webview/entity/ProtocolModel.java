/*
 * Holds one protocol message as six strings: module, action, params, code, callback and checkCode.
 * Every field is public and can also be set through its setter. Nothing here checks or parses the
 * values, so params stays a raw string. The object is copied through a Parcel by writing all six
 * strings in a fixed order and reading them back in that same order through the Parcel constructor
 * and CREATOR.
 */
package com.ixrotix.panda.market.base.common.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * @描述 协议Model
 */
public class ProtocolModel extends BaseParcelableModel {

    //模块
    public String module;

    //事件
    public String action;

    //参数
    public String params;

    //状态码
    public String code;

    //回调方法名
    public String callback;

    //校验码
    public String checkCode;

    public ProtocolModel() {
    }

    public String getAction() {
        return action;
    }

    public String getCallback() {
        return callback;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCode() {
        return code;
    }

    public String getModule() {
        return module;
    }

    public String getParams() {
        return params;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order module, action, params, code, callback, checkCode is the Parcel layout. The
        // Parcel constructor reads the same sequence, so adding or moving a field means changing
        // both places.
        dest.writeString(this.module);
        dest.writeString(this.action);
        dest.writeString(this.params);
        dest.writeString(this.code);
        dest.writeString(this.callback);
        dest.writeString(this.checkCode);
    }


    /**
     * Null strings survive the round trip, because Parcel writes and reads null for a missing
     * string.
     */
    public ProtocolModel(Parcel in) {
        this.module = in.readString();
        this.action = in.readString();
        this.params = in.readString();
        this.code = in.readString();
        this.callback = in.readString();
        this.checkCode = in.readString();
    }

    public static final Parcelable.Creator<ProtocolModel> CREATOR = new Parcelable.Creator<ProtocolModel>() {
        @Override
        public ProtocolModel createFromParcel(Parcel source) {
            return new ProtocolModel(source);
        }

        @Override
        public ProtocolModel[] newArray(int size) {
            return new ProtocolModel[size];
        }
    };
}
