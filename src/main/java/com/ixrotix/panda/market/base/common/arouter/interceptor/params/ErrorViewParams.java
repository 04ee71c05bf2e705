/*
 * Parcelable params for the view-params error page, carrying the text that
 * ActivityParamsInterceptor builds when a route lacks its params.
 */
package com.ixrotix.panda.market.base.common.arouter.interceptor.params;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class ErrorViewParams extends BaseViewParams {

    public String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then the message.
        super.writeToParcel(dest, flags);
        dest.writeString(this.errorMessage);
    }

    public ErrorViewParams() {
    }

    /**
     * Used by ActivityParamsInterceptor to wrap its validation message.
     */
    public ErrorViewParams(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ErrorViewParams(Parcel in) {
        this.errorMessage = in.readString();
    }

    /**
     * Lets Android rebuild these params from a Parcel through the Parcel constructor.
     */
    public static final Creator<ErrorViewParams> CREATOR = new Creator<ErrorViewParams>() {
        @Override
        public ErrorViewParams createFromParcel(Parcel source) {
            return new ErrorViewParams(source);
        }

        @Override
        public ErrorViewParams[] newArray(int size) {
            return new ErrorViewParams[size];
        }
    };
}
