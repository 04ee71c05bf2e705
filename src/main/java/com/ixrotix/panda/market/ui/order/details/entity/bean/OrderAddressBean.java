/*
 * Holds the delivery address of an order detail: contact name, sex code and phone, country code,
 * house number, coordinates, location text, postcode and tag. It travels as a Parcelable, so
 * writeToParcel and the Parcel constructor must keep the same twelve-field order.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 订单详情 - 地址对象
 *
 */
public class OrderAddressBean extends BaseParcelableBean {

  /**
   * 地址id
   */
  public long addressId;

  /**
   * 联系人
   */
  public String contact;

  /**
   * 联系人性别
   */
  public int contactSex;

  /**
   * 联系人电话
   */
  public String contactTelephone;

  /**
   * 国家编码
   */
  public String countryCode;

  /**
   * 门牌号
   */
  public String houseNumber;

  /**
   * 纬度
   */
  public String latitude;

  /**
   * 地址详情
   */
  public String location;

  /**
   * 经度
   */
  public String longitude;

  /**
   * 邮编
   */
  public String postcode;

  /**
   * 地址标签
   */
  public String tag;

  /**
   * 地址标签Id
   */
  public long tagId;

  public long getAddressId() {
    return addressId;
  }

  public String getContact() {
    return contact;
  }

  /**
   * contactSex is a raw int, and no mapping to a meaning is applied here.
   */
  public int getContactSex() {
    return contactSex;
  }

  public String getContactTelephone() {
    return contactTelephone;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getHouseNumber() {
    return houseNumber;
  }

  /**
   * Latitude and longitude are kept as strings, so any numeric use needs parsing by the caller,
   * which must also handle null or non-numeric text.
   */
  public String getLatitude() {
    return latitude;
  }

  public String getLocation() {
    return location;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getPostcode() {
    return postcode;
  }

  public String getTag() {
    return tag;
  }

  public long getTagId() {
    return tagId;
  }

  public void setAddressId(long addressId) {
    this.addressId = addressId;
  }

  public void setContact(String contact) {
    this.contact = contact;
  }

  public void setContactSex(int contactSex) {
    this.contactSex = contactSex;
  }

  public void setContactTelephone(String contactTelephone) {
    this.contactTelephone = contactTelephone;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setHouseNumber(String houseNumber) {
    this.houseNumber = houseNumber;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setTagId(long tagId) {
    this.tagId = tagId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the twelve fields in declaration order. Latitude, location and longitude are three
    // adjacent strings. If one side moved location after longitude, a parcel written as lat, text,
    // long would read back with the location text in the longitude field, and no error would be
    // raised.
    dest.writeLong(this.addressId);
    dest.writeString(this.contact);
    dest.writeInt(this.contactSex);
    dest.writeString(this.contactTelephone);
    dest.writeString(this.countryCode);
    dest.writeString(this.houseNumber);
    dest.writeString(this.latitude);
    dest.writeString(this.location);
    dest.writeString(this.longitude);
    dest.writeString(this.postcode);
    dest.writeString(this.tag);
    dest.writeLong(this.tagId);
  }

  public OrderAddressBean() {
  }

  /**
   * Reads a long, a string, an int, eight strings and a final long, mirroring writeToParcel. A
   * type mismatch at any step shifts every field that follows it.
   */
  public OrderAddressBean(Parcel in) {
    this.addressId = in.readLong();
    this.contact = in.readString();
    this.contactSex = in.readInt();
    this.contactTelephone = in.readString();
    this.countryCode = in.readString();
    this.houseNumber = in.readString();
    this.latitude = in.readString();
    this.location = in.readString();
    this.longitude = in.readString();
    this.postcode = in.readString();
    this.tag = in.readString();
    this.tagId = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * CREATOR is the static field Android looks up to rebuild an OrderAddressBean from a parcel, and
   * newArray gives typed arrays of it.
   */
  public static final Creator<OrderAddressBean> CREATOR = new Creator<OrderAddressBean>() {
    @Override
    public OrderAddressBean createFromParcel(Parcel source) {
      return new OrderAddressBean(source);
    }

    @Override
    public OrderAddressBean[] newArray(int size) {
      return new OrderAddressBean[size];
    }
  };
}
