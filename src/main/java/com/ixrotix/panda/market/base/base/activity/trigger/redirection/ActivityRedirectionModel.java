/*
 * Parcelable pair of a target view path and the params to open it with, used as the model of a
 * redirection trigger.
 */
package com.ixrotix.panda.market.base.base.activity.trigger.redirection;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class ActivityRedirectionModel extends BaseViewParams {

    public static final Creator<ActivityRedirectionModel> CREATOR =
            new Creator<ActivityRedirectionModel>() {
                @Override
                public ActivityRedirectionModel createFromParcel(Parcel source) {
                    return new ActivityRedirectionModel(source);
                }

                @Override
                public ActivityRedirectionModel[] newArray(int size) {
                    return new ActivityRedirectionModel[size];
                }
            };
    public String nextViewPath;

    public BaseViewParams nextViewParams;

    public ActivityRedirectionModel(String nextViewPath, BaseViewParams nextParams) {
        this.nextViewPath = nextViewPath;
        this.nextViewParams = nextParams;
    }

    public String getNextViewPath() {
        return nextViewPath;
    }

    public BaseViewParams getNextViewParams() {
        return nextViewParams;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.nextViewPath);
        out.writeParcelable(this.nextViewParams, flags);
    }

    /**
     * Leaves both fields null, so callers reading the getters must allow for that.
     */
    public ActivityRedirectionModel() {
    }

    public ActivityRedirectionModel(Parcel in) {
        this.nextViewPath = in.readString();
        // The class loader of BaseViewParams is used to load whatever concrete params class was
        // written into the parcel.
        this.nextViewParams = in.readParcelable(BaseViewParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
