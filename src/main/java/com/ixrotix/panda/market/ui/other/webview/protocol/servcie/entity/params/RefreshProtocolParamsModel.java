/*
 * Carries a route string on top of the fields of BaseH5ResponseModel, and moves both through
 * Parcel with the base fields first.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;

/**
 * 刷新页面model
 */
public class RefreshProtocolParamsModel extends BaseH5ResponseModel {

    /**
     * 刷新页面路由
     */
    public String route;

    /**
     * 刷新页面路由
     *
     * @return route
     */
    public String getRoute() {
        return route;
    }

    /**
     * 刷新页面路由
     *
     * @param route
     */
    public void setRoute(String route) {
        this.route = route;
    }

    public RefreshProtocolParamsModel() {
        // The no-argument constructor defers to the base and leaves route null.
        super();
    }

    public RefreshProtocolParamsModel(Parcel in) {
        // The base class reads its own fields first, and route must come after them because
        // writeToParcel also calls super.writeToParcel before writing route.
        super(in);
        this.route = in.readString();
    }

    public static final Parcelable.Creator<RefreshProtocolParamsModel> CREATOR = new Parcelable.Creator<RefreshProtocolParamsModel>() {
        @Override
        public RefreshProtocolParamsModel createFromParcel(Parcel source) {
            return new RefreshProtocolParamsModel(source);
        }

        @Override
        public RefreshProtocolParamsModel[] newArray(int size) {
            return new RefreshProtocolParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.route);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
