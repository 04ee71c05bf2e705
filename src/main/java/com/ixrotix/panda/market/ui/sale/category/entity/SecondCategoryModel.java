/*
 * Holds a second-level category id and name and flattens them into a Parcel as a long followed by
 * a string. The Parcel constructor reads them back in that order, and CREATOR is the entry the
 * platform uses to rebuild instances or size arrays of them.
 */
package com.ixrotix.panda.market.ui.sale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

public class SecondCategoryModel extends BaseParcelableModel {

    /**
     * Primitive, so it defaults to 0 when the no-argument constructor is used and cannot be null,
     * unlike the name.
     */
    public long secondCategoryId;
    public String secondCategoryName;

    public SecondCategoryModel() {
    }

    public SecondCategoryModel(long secondCategoryId, String secondCategoryName) {
        this.secondCategoryId = secondCategoryId;
        this.secondCategoryName = secondCategoryName;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.secondCategoryId);
        dest.writeString(this.secondCategoryName);
    }

    public SecondCategoryModel(Parcel in) {
        this.secondCategoryId = in.readLong();
        // A null name written by writeString comes back as null here.
        this.secondCategoryName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that nothing written contains a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<SecondCategoryModel> CREATOR = new Parcelable.Creator<SecondCategoryModel>() {
        @Override
        public SecondCategoryModel createFromParcel(Parcel source) {
            return new SecondCategoryModel(source);
        }

        @Override
        public SecondCategoryModel[] newArray(int size) {
            return new SecondCategoryModel[size];
        }
    };
}
