/*
 * Carries a city id as parameters for a view and is parceled on top of BaseViewParams.
 * writeToParcel writes the base state first and then the id as a long.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class SwitchLocationViewParams extends BaseViewParams {

  //城市id
  public long cityId;

  /**
   * Stores the given city id. The no-argument constructor leaves cityId at 0.
   */
  public SwitchLocationViewParams(long cityId) {
    this.cityId = cityId;
  }

  public long getCityId() {
    return cityId;
  }

  public void setCityId(long cityId) {
    this.cityId = cityId;
  }

  /**
   * Writes the base class state first and then cityId as a long.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeLong(this.cityId);
  }

  public SwitchLocationViewParams() {
  }

  public SwitchLocationViewParams(Parcel in) {
    this.cityId = in.readLong();
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<SwitchLocationViewParams> CREATOR =
      new Creator<SwitchLocationViewParams>() {
        @Override public SwitchLocationViewParams createFromParcel(Parcel source) {
          return new SwitchLocationViewParams(source);
        }

        @Override public SwitchLocationViewParams[] newArray(int size) {
          return new SwitchLocationViewParams[size];
        }
      };
}
