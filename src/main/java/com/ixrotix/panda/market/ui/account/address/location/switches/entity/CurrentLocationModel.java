/*
 * Pairs a CurrentLocationBean with a refreshing flag in one Parcelable object. The bean is written
 * with writeParcelable, which records its class before its contents. It is read back with
 * readParcelable using the bean's class loader, and the flag follows as a single byte.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

public class CurrentLocationModel extends BaseParcelableModel {

  public CurrentLocationBean currentLocationBean;
  public boolean refreshing;

  /**
   * Keeps the given bean reference as it is and does not copy it.
   */
  public CurrentLocationModel(CurrentLocationBean currentLocationBean, boolean refreshing) {
    this.currentLocationBean = currentLocationBean;
    this.refreshing = refreshing;
  }

  public CurrentLocationBean getCurrentLocationBean() {
    return currentLocationBean;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public void setCurrentLocationBean(CurrentLocationBean currentLocationBean) {
    this.currentLocationBean = currentLocationBean;
  }

  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
  }

  public CurrentLocationModel() {
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // If the bean is null, only a null marker is written, and readParcelable then returns null.
    dest.writeParcelable(this.currentLocationBean, flags);
    dest.writeByte(this.refreshing ? (byte) 1 : (byte) 0);
  }

  public CurrentLocationModel(Parcel in) {
    // The class loader lets readParcelable resolve CurrentLocationBean's CREATOR from the class
    // name stored in the parcel.
    this.currentLocationBean = in.readParcelable(CurrentLocationBean.class.getClassLoader());
    this.refreshing = in.readByte() != 0;
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<CurrentLocationModel> CREATOR =
      new Creator<CurrentLocationModel>() {
        @Override public CurrentLocationModel createFromParcel(Parcel source) {
          return new CurrentLocationModel(source);
        }

        @Override public CurrentLocationModel[] newArray(int size) {
          return new CurrentLocationModel[size];
        }
      };
}
