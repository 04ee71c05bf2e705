/*
 * Describes one city inside the service range by its id, name and coordinates.
 * InServiceCityListBean carries a list of these. Parceling writes the id as a long and then the
 * name, latitude and longitude as strings, and the Parcel constructor reads them back in exactly
 * that order.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 功能描述：服务范围内的城市
 *
 */
public class InServiceCityBean extends BaseParcelableBean {

  public long cityId;
  public String cityName;
  /**
   * Coordinates stay as strings here. Nothing in this class parses them or checks their range.
   */
  public String cityLatitude;
  public String cityLongitude;

  public long getCityId() {
    return cityId;
  }

  public String getCityLatitude() {
    return cityLatitude;
  }

  public String getCityLongitude() {
    return cityLongitude;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityId(long cityId) {
    this.cityId = cityId;
  }

  public void setCityLatitude(String cityLatitude) {
    this.cityLatitude = cityLatitude;
  }

  public void setCityLongitude(String cityLongitude) {
    this.cityLongitude = cityLongitude;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  /**
   * Leaves cityId at 0 and all strings null until the setters or the parcel constructor fill them.
   */
  public InServiceCityBean() {
  }

  /**
   * The order is id, name, latitude, longitude. It must stay in step with the constructor below,
   * or the strings end up in the wrong fields.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.cityId);
    dest.writeString(this.cityName);
    dest.writeString(this.cityLatitude);
    dest.writeString(this.cityLongitude);
  }

  public InServiceCityBean(Parcel in) {
    this.cityId = in.readLong();
    this.cityName = in.readString();
    this.cityLatitude = in.readString();
    this.cityLongitude = in.readString();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * InServiceCityListBean uses this creator through createTypedArrayList to rebuild each list
   * element.
   */
  public static final Creator<InServiceCityBean> CREATOR =
      new Creator<InServiceCityBean>() {
        @Override public InServiceCityBean createFromParcel(Parcel source) {
          return new InServiceCityBean(source);
        }

        @Override public InServiceCityBean[] newArray(int size) {
          return new InServiceCityBean[size];
        }
      };
}
