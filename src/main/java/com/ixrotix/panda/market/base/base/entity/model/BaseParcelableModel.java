/*
 * Abstract Parcelable root for models that returns 0 from describeContents, so subclasses
 * implement only writeToParcel.
 */
package com.ixrotix.panda.market.base.base.entity.model;

import android.os.Parcelable;

/**
 * 基本模型
 * 
 */
public abstract class BaseParcelableModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
