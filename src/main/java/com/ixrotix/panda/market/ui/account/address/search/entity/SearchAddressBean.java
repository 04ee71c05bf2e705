/*
 * One address returned by the address search. It holds a name, a detail line, coordinates and
 * distance kept as strings, country, province, city, district and street, and a flag saying
 * whether the address lies in the service range. It is a Parcelable, so it can be placed in an
 * Intent and rebuilt inside lists. writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order.
 */
package com.ixrotix.panda.market.ui.account.address.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class SearchAddressBean extends BaseParcelableBean {

  public String addressName;
  public String addressSpecific;
  /**
   * The coordinates are kept as text, and nothing in this class parses them.
   */
  public String latitude;
  public String longitude;
  /**
   * SearchAddressActivity lets the user pick this address only when this flag is true. When it is
   * false, the activity shows a toast instead.
   */
  public boolean usableRange;
  public String addressCity;
  public String addressCountry;
  /**
   * The distance is stored as text exactly as received, with no unit or numeric form applied here.
   */
  public String distance;
  public String addressProvince;
  public String addressDistrict;
  public String addressStreet;

  public SearchAddressBean() {
  }

  public String getAddressCity() {
    return addressCity;
  }

  public String getAddressCountry() {
    return addressCountry;
  }

  public String getAddressDistrict() {
    return addressDistrict;
  }

  public String getAddressName() {
    return addressName;
  }

  public String getAddressProvince() {
    return addressProvince;
  }

  public String getAddressSpecific() {
    return addressSpecific;
  }

  public String getAddressStreet() {
    return addressStreet;
  }

  public String getDistance() {
    return distance;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public boolean isUsableRange() {
    return usableRange;
  }

  public void setAddressCity(String addressCity) {
    this.addressCity = addressCity;
  }

  public void setAddressCountry(String addressCountry) {
    this.addressCountry = addressCountry;
  }

  public void setAddressDistrict(String addressDistrict) {
    this.addressDistrict = addressDistrict;
  }

  public void setAddressName(String addressName) {
    this.addressName = addressName;
  }

  public void setAddressProvince(String addressProvince) {
    this.addressProvince = addressProvince;
  }

  public void setAddressSpecific(String addressSpecific) {
    this.addressSpecific = addressSpecific;
  }

  public void setAddressStreet(String addressStreet) {
    this.addressStreet = addressStreet;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setUsableRange(boolean usableRange) {
    this.usableRange = usableRange;
  }

  /**
   * Fields are written in declaration order, with the range flag in fifth place. A new field must
   * go into the same position here and in the Parcel constructor. Otherwise every value read after
   * it shifts into the wrong field.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.addressName);
    dest.writeString(this.addressSpecific);
    dest.writeString(this.latitude);
    dest.writeString(this.longitude);
    // The flag is written as a single byte, 1 or 0, and read back as true when it is nonzero.
    dest.writeByte(this.usableRange ? (byte) 1 : (byte) 0);
    dest.writeString(this.addressCity);
    dest.writeString(this.addressCountry);
    dest.writeString(this.distance);
    dest.writeString(this.addressProvince);
    dest.writeString(this.addressDistrict);
    dest.writeString(this.addressStreet);
  }

  /**
   * This constructor must read the fields in the order writeToParcel writes them.
   */
  public SearchAddressBean(Parcel in) {
    this.addressName = in.readString();
    this.addressSpecific = in.readString();
    this.latitude = in.readString();
    this.longitude = in.readString();
    this.usableRange = in.readByte() != 0;
    this.addressCity = in.readString();
    this.addressCountry = in.readString();
    this.distance = in.readString();
    this.addressProvince = in.readString();
    this.addressDistrict = in.readString();
    this.addressStreet = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * SearchAddressResponseBean uses this creator to rebuild each element of its result list, and
   * the Android Parcelable mechanism uses it when the bean arrives through an Intent extra.
   */
  public static final Parcelable.Creator<SearchAddressBean> CREATOR =
      new Parcelable.Creator<SearchAddressBean>() {
        @Override
        public SearchAddressBean createFromParcel(Parcel source) {
          return new SearchAddressBean(source);
        }

        @Override
        public SearchAddressBean[] newArray(int size) {
          return new SearchAddressBean[size];
        }
      };
}
