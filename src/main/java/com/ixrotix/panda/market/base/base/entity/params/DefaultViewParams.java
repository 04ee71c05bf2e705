/*
 * Screen parameters that carry no fields, plus the extras keys used when navigating;
 * ActivityExtraInterceptor looks up view params under KEY_VIEW_PARAMS in a postcard's extras.
 * Writing goes through BaseViewParams and adds nothing, and reading consumes nothing, so an
 * instance round-trips through a Parcel as zero bytes.
 */
package com.ixrotix.panda.market.base.base.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 默认空参数
 * 
 */
public class DefaultViewParams extends BaseViewParams {

    /*
     * 跳转时转移"ViewParams"的key
     */
    public static final String KEY_VIEW_PARAMS = "key_view_params";

    public static final String KEY_LAUNCHER_VIEW_CODE = "launcher_view_code";

    public static final String KEY_LAUNCH_PAGE = "key_launch_page";

    public static final Creator<DefaultViewParams> CREATOR = new Creator<DefaultViewParams>() {
        @Override
        public DefaultViewParams createFromParcel(Parcel source) {
            return new DefaultViewParams(source);
        }

        @Override
        public DefaultViewParams[] newArray(int size) {
            return new DefaultViewParams[size];
        }
    };

    public DefaultViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads nothing, which matches writeToParcel, whose super call writes nothing.
     */
    public DefaultViewParams(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
