/*
 * Base for screen parameters passed as Parcelables. It writes nothing to the parcel, so a subclass
 * that calls super.writeToParcel starts its own fields with no prefix in front of them.
 */
package com.ixrotix.panda.market.base.base.entity.params;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * 参数
 * 
 */
public abstract class BaseViewParams extends BaseParcelableModel {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
