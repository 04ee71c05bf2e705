/*
 * Wraps one AdvertModel as view parameters that can be written to an Android Parcel;
 * HomeFragment.handleAdvert builds one from the advert it hands to the home advert dialog.
 */
package com.ixrotix.panda.market.ui.sale.home.advert.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.other.loading.advert.entity.model.AdvertModel;

public class HomeAdvertViewParams extends BaseViewParams {
    public AdvertModel advertModel;

    public HomeAdvertViewParams(AdvertModel advertModel) {
        this.advertModel = advertModel;
    }

    public AdvertModel getAdvertModel() {
        return advertModel;
    }

    public void setAdvertModel(AdvertModel advertModel) {
        this.advertModel = advertModel;
    }

    public HomeAdvertViewParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the base class's fields first, then the advert model as a nested Parcelable using
        // the same flags.
        dest.writeParcelable(advertModel, flags);
    }

    public void readFromParcel(Parcel dest) {
        // Reads only the advert model, resolving it with AdvertModel's class loader so the nested
        // Parcelable can be recreated.
        advertModel = dest.readParcelable(AdvertModel.class.getClassLoader());
    }

    public HomeAdvertViewParams(Parcel in) {
        advertModel = in.readParcelable(AdvertModel.class.getClassLoader());
    }

    /**
     * Android recreates instances through this creator, which hands the Parcel to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<HomeAdvertViewParams> CREATOR = new Parcelable.Creator<HomeAdvertViewParams>() {
        @Override
        public HomeAdvertViewParams createFromParcel(Parcel source) {
            return new HomeAdvertViewParams(source);
        }

        @Override
        public HomeAdvertViewParams[] newArray(int size) {
            return new HomeAdvertViewParams[size];
        }
    };
}
