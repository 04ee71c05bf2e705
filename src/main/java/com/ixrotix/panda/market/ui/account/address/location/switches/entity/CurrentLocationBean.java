/*
 * Holds one resolved location as sent to or from the server: whether the service range covers it,
 * latitude and longitude as strings, a place text, address parts from country down to street, and
 * a list of saved addresses. It implements Android's Parcelable so that it can travel in an Intent
 * or Bundle. writeToParcel first lets BaseDataBean write its own state, then writes each field in
 * a fixed order. The Parcel constructor calls super(in) and then reads the fields back in that
 * same order, and CREATOR hands the Parcel to that constructor.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

import java.util.List;

public class CurrentLocationBean extends BaseDataBean {

  /**
   * 是否在服务范围内（true：是，false：否。地址列表中是否有可用地址）
   */
  public boolean usableRange;
  /**
   * 纬度
   */
  public String latitude;
  /**
   * 经度
   */
  public String longitude;
  /**
   * 位置描述
   */
  public String position;
  /**
   * 国家，如：中国
   */
  public String addressCountry;
  /**
   * 省份
   */
  public String addressProvince;
  /**
   * 城市
   */
  public String addressCity;
  /**
   * 区域
   */
  public String addressDistrict;
  /**
   * 街道
   */
  public String addressStreet;
  /**
   * 曾经在本部门的收货地址
   */
  public List<AddressBean> addressList;

  public String getAddressCity() {
    return addressCity;
  }

  public String getAddressCountry() {
    return addressCountry;
  }

  public String getAddressDistrict() {
    return addressDistrict;
  }

  public List<AddressBean> getAddressList() {
    return addressList;
  }

  public String getAddressProvince() {
    return addressProvince;
  }

  public String getAddressStreet() {
    return addressStreet;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getPosition() {
    return position;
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

  public void setAddressList(List<AddressBean> addressList) {
    this.addressList = addressList;
  }

  public void setAddressProvince(String addressProvince) {
    this.addressProvince = addressProvince;
  }

  public void setAddressStreet(String addressStreet) {
    this.addressStreet = addressStreet;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setUsableRange(boolean usableRange) {
    this.usableRange = usableRange;
  }

  public CurrentLocationBean() {
  }

  /**
   * The write order here must match the read order in the Parcel constructor field for field. If a
   * field is added, moved or dropped on only one side, every later value is read from the wrong
   * position.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    // The base class state goes first because the Parcel constructor calls super(in) before it
    // reads anything else.
    super.writeToParcel(dest, flags);
    // The boolean is stored as one byte, 1 or 0, and the constructor turns it back with != 0.
    dest.writeByte(this.usableRange ? (byte) 1 : (byte) 0);
    dest.writeString(this.latitude);
    dest.writeString(this.longitude);
    dest.writeString(this.position);
    dest.writeString(this.addressCountry);
    dest.writeString(this.addressProvince);
    dest.writeString(this.addressCity);
    dest.writeString(this.addressDistrict);
    dest.writeString(this.addressStreet);
    // A null list is written as a marker, so createTypedArrayList returns null on read. An empty
    // list comes back as an empty ArrayList, so callers must handle both null and empty.
    dest.writeTypedList(this.addressList);
  }

  public CurrentLocationBean(Parcel in) {
    super(in);
    this.usableRange = in.readByte() != 0;
    this.latitude = in.readString();
    this.longitude = in.readString();
    this.position = in.readString();
    this.addressCountry = in.readString();
    this.addressProvince = in.readString();
    this.addressCity = in.readString();
    this.addressDistrict = in.readString();
    this.addressStreet = in.readString();
    // Each element is rebuilt through AddressBean.CREATOR. The result is always an ArrayList,
    // whatever List type was written.
    this.addressList = in.createTypedArrayList(AddressBean.CREATOR);
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * The platform looks up this static field by name to rebuild instances. newArray only allocates
   * an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<CurrentLocationBean> CREATOR =
      new Parcelable.Creator<CurrentLocationBean>() {
        @Override public CurrentLocationBean createFromParcel(Parcel source) {
          return new CurrentLocationBean(source);
        }

        @Override public CurrentLocationBean[] newArray(int size) {
          return new CurrentLocationBean[size];
        }
      };
}
