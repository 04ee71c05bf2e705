/*
 * Wraps the list of open service regions in a server response bean. The field and its accessors
 * are named cityList, but the elements are InServiceRegionBean. Parceling writes the base data
 * first and then the typed list, and reading mirrors that.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

/**
 * 功能描述：更换服务地址-服务范围内开放的区域（结果）
 *
 */
public class InServiceRegionListBean extends BaseDataBean {

  public List<InServiceRegionBean> cityList;

  public List<InServiceRegionBean> getCityList() {
    return cityList;
  }

  public void setCityList(List<InServiceRegionBean> cityList) {
    this.cityList = cityList;
  }

  public InServiceRegionListBean() {
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // A null list round-trips as null, and an empty list round-trips as empty.
    dest.writeTypedList(this.cityList);
  }

  public InServiceRegionListBean(Parcel in) {
    super(in);
    // Each element is rebuilt through InServiceRegionBean.CREATOR after the base data has been
    // read.
    this.cityList = in.createTypedArrayList(InServiceRegionBean.CREATOR);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<InServiceRegionListBean> CREATOR =
      new Creator<InServiceRegionListBean>() {
        @Override public InServiceRegionListBean createFromParcel(Parcel source) {
          return new InServiceRegionListBean(source);
        }

        @Override public InServiceRegionListBean[] newArray(int size) {
          return new InServiceRegionListBean[size];
        }
      };
}
