/*
 * Describes one region that is open for service, tied to a store and a city by numeric ids, with
 * the store's coordinates and a region age limit. It is the element type of
 * InServiceRegionListBean. Parceling writes three longs, four strings and one int, and the Parcel
 * constructor reads them in the same sequence.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 功能描述：更换服务地址-服务范围内开放的区域
 *
 */
public class InServiceRegionBean extends BaseParcelableBean {

  /**
   * 门店id
   */
  public long portalId;
  /**
   * 区域id
   */
  public long regionId;
  /**
   * 城市id
   */
  public long cityId;
  /**
   * 门店名称
   */
  public String portalName;
  /**
   * 区域名称
   */
  public String regionName;
  /**
   * 门店纬度
   */
  public String latitude;
  /**
   * 门店经度
   */
  public String longitude;
  /**
   * 区域年龄限制
   */
  public int confineAge;

  public long getCityId() {
    return cityId;
  }

  public int getConfineAge() {
    return confineAge;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public long getPortalId() {
    return portalId;
  }

  public String getPortalName() {
    return portalName;
  }

  public long getRegionId() {
    return regionId;
  }

  public String getRegionName() {
    return regionName;
  }

  public void setCityId(long cityId) {
    this.cityId = cityId;
  }

  public void setConfineAge(int confineAge) {
    this.confineAge = confineAge;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setPortalId(long portalId) {
    this.portalId = portalId;
  }

  public void setPortalName(String portalName) {
    this.portalName = portalName;
  }

  public void setRegionId(long regionId) {
    this.regionId = regionId;
  }

  public void setRegionName(String regionName) {
    this.regionName = regionName;
  }

  public InServiceRegionBean() {
  }

  /**
   * The layout is portalId, regionId and cityId as longs, then portalName, regionName, latitude
   * and longitude as strings, then confineAge as an int. The constructor below must read in
   * exactly this sequence.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.portalId);
    dest.writeLong(this.regionId);
    dest.writeLong(this.cityId);
    dest.writeString(this.portalName);
    dest.writeString(this.regionName);
    dest.writeString(this.latitude);
    dest.writeString(this.longitude);
    // confineAge is last, so a mismatch anywhere earlier in the sequence would also shift this
    // value.
    dest.writeInt(this.confineAge);
  }

  /**
   * Because the three ids are all longs, swapping any two reads would still succeed silently but
   * assign the wrong id.
   */
  public InServiceRegionBean(Parcel in) {
    this.portalId = in.readLong();
    this.regionId = in.readLong();
    this.cityId = in.readLong();
    this.portalName = in.readString();
    this.regionName = in.readString();
    this.latitude = in.readString();
    this.longitude = in.readString();
    this.confineAge = in.readInt();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * InServiceRegionListBean uses this creator to rebuild each list element.
   */
  public static final Creator<InServiceRegionBean> CREATOR =
      new Creator<InServiceRegionBean>() {
        @Override public InServiceRegionBean createFromParcel(Parcel source) {
          return new InServiceRegionBean(source);
        }

        @Override public InServiceRegionBean[] newArray(int size) {
          return new InServiceRegionBean[size];
        }
      };
}
