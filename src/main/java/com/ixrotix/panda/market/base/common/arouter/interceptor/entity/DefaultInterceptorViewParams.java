/*
 * Concrete form of the interceptor params with no fields of its own; it only supplies the CREATOR
 * that Android needs to rebuild it from a Parcel.
 */
package com.ixrotix.panda.market.base.common.arouter.interceptor.entity;

import android.os.Parcel;

public class DefaultInterceptorViewParams extends BaseInterceptorViewParams {

    /**
     * Rebuilds instances through the Parcel constructor, which lets the base class read the path
     * and next params in the order it wrote them.
     */
    public static final Creator<DefaultInterceptorViewParams> CREATOR = new Creator<DefaultInterceptorViewParams>() {
        @Override
        public DefaultInterceptorViewParams createFromParcel(Parcel source) {
            return new DefaultInterceptorViewParams(source);
        }

        @Override
        public DefaultInterceptorViewParams[] newArray(int size) {
            return new DefaultInterceptorViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DefaultInterceptorViewParams() {
    }

    public DefaultInterceptorViewParams(Parcel in) {
        super(in);
    }

}
