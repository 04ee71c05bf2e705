/*
 * Mutable result of a fragment: a request code, a response code and an optional Bundle. The
 * setters let the result be filled in after construction. Parceling writes the two ints and then
 * the bundle, and the Parcel constructor reads them back in that order.
 */
package com.ixrotix.panda.market.base.base.interceptor.result.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * FragmentResult模型
 */
public class FragmentResultModel extends BaseParcelableModel {

    public int requestCode;
    public int responseCode;
    public Bundle result;

    /**
     * Leaves result null until setResult is called; writeBundle and readBundle carry a null bundle
     * through as null.
     */
    public FragmentResultModel(int requestCode, int responseCode) {
        this.requestCode = requestCode;
        this.responseCode = responseCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Bundle getResult() {
        return result;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResult(Bundle result) {
        this.result = result;
    }

    /**
     * Leaves both codes at 0 and result null.
     */
    public FragmentResultModel() {
    }

    @Override
    public String toString() {
        return "FragmentResultModel{" +
                "requestCode=" + requestCode +
                ", responseCode=" + responseCode +
                ", result=" + result +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestCode);
        dest.writeInt(this.responseCode);
        dest.writeBundle(this.result);
    }

    public FragmentResultModel(Parcel in) {
        this.requestCode = in.readInt();
        this.responseCode = in.readInt();
        // The bundle gets this class's loader, which it uses later when its contents are
        // unparceled.
        this.result = in.readBundle(FragmentResultModel.class.getClassLoader());
    }

    public static final Creator<FragmentResultModel> CREATOR = new Creator<FragmentResultModel>() {
        @Override
        public FragmentResultModel createFromParcel(Parcel source) {
            return new FragmentResultModel(source);
        }

        @Override
        public FragmentResultModel[] newArray(int size) {
            return new FragmentResultModel[size];
        }
    };
}
