/*
 * Carries the location used to refresh the store: coordinates, an address text, an optional chosen
 * AddressBean, country and street, plus a quitAccount flag. The three-argument constructor fills
 * only the coordinates and the text. The other fields stay null or false until their setters are
 * called. The parcel order differs from the field declaration order, because quitAccount is
 * written before addressStreet, and the Parcel constructor follows the write order.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

public class RefreshPortalModel extends BaseParcelableModel {

  /**
   * 纬度
   */
  public String latitude;
  /**
   * 经度
   */
  public String longitude;
  /**
   * 地址
   */
  public String addressText;
  /**
   * 选中的地址
   */
  public AddressBean addressBean;
  /**
   * 国家，如：中国
   */
  public String addressCountry;
  /**
   * 街道
   */
  public String addressStreet;
  /**
   * 是否退出账号
   */
  public boolean quitAccount;

  /**
   * addressBean, addressCountry and addressStreet remain null, and quitAccount remains false.
   */
  public RefreshPortalModel(String latitude, String longitude, String addressText) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.addressText = addressText;
  }

  public AddressBean getAddressBean() {
    return addressBean;
  }

  public String getAddressCountry() {
    return addressCountry;
  }

  public String getAddressStreet() {
    return addressStreet;
  }

  public String getAddressText() {
    return addressText;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public boolean isQuitAccount() {
    return quitAccount;
  }

  public void setAddressBean(AddressBean addressBean) {
    this.addressBean = addressBean;
  }

  public void setAddressCountry(String addressCountry) {
    this.addressCountry = addressCountry;
  }

  public void setAddressStreet(String addressStreet) {
    this.addressStreet = addressStreet;
  }

  public void setAddressText(String addressText) {
    this.addressText = addressText;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setQuitAccount(boolean quitAccount) {
    this.quitAccount = quitAccount;
  }

  public RefreshPortalModel() {
  }

  /**
   * The write sequence is latitude, longitude, addressText, addressBean, addressCountry,
   * quitAccount, addressStreet. Any change must also be made in the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.latitude);
    dest.writeString(this.longitude);
    dest.writeString(this.addressText);
    // writeParcelable accepts null and writes only a marker, so a model with no chosen address
    // still parcels.
    dest.writeParcelable(this.addressBean, flags);
    dest.writeString(this.addressCountry);
    // The flag is stored as one byte ahead of addressStreet, matching the read in the constructor.
    dest.writeByte(this.quitAccount ? (byte) 1 : (byte) 0);
    dest.writeString(this.addressStreet);
  }

  public RefreshPortalModel(Parcel in) {
    this.latitude = in.readString();
    this.longitude = in.readString();
    this.addressText = in.readString();
    // The AddressBean class loader is needed to find its CREATOR from the class name stored in the
    // parcel. A null marker yields null.
    this.addressBean = in.readParcelable(AddressBean.class.getClassLoader());
    this.addressCountry = in.readString();
    this.quitAccount = in.readByte() != 0;
    this.addressStreet = in.readString();
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<RefreshPortalModel> CREATOR =
      new Creator<RefreshPortalModel>() {
        @Override public RefreshPortalModel createFromParcel(Parcel source) {
          return new RefreshPortalModel(source);
        }

        @Override public RefreshPortalModel[] newArray(int size) {
          return new RefreshPortalModel[size];
        }
      };
}
