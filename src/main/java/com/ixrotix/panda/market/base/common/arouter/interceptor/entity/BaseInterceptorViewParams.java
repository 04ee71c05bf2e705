/*
 * Holds the route to open after an interception: a path string plus the view params for that next
 * screen. writeToParcel writes the path and then the params, and the Parcel constructor reads them
 * back in that same order, so any added field must be written and read at the same position.
 */
package com.ixrotix.panda.market.base.common.arouter.interceptor.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public abstract class BaseInterceptorViewParams extends BaseViewParams {

    public String nextPath;
    public BaseViewParams nextViewParams;

    public String getNextPath() {
        return nextPath;
    }

    public BaseViewParams getNextViewParams() {
        return nextViewParams;
    }

    public void setNextPath(String nextPath) {
        this.nextPath = nextPath;
    }

    public void setNextViewParams(BaseViewParams nextViewParams) {
        this.nextViewParams = nextViewParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nextPath);
        dest.writeParcelable(this.nextViewParams, flags);
    }

    public BaseInterceptorViewParams() {
    }

    public BaseInterceptorViewParams(Parcel in) {
        this.nextPath = in.readString();
        // BaseViewParams' class loader is used to resolve the concrete params class while
        // unparcelling.
        this.nextViewParams = in.readParcelable(BaseViewParams.class.getClassLoader());
    }

}
