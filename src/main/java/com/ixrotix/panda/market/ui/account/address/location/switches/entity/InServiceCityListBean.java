/*
 * Wraps a list of in-service cities in a server response bean. Parceling writes the base data
 * first and then the typed list. Reading does the same in the same order, with each element
 * rebuilt by InServiceCityBean.CREATOR.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

/**
 * 功能描述：服务范围内的城市（结果）
 *
 */
public class InServiceCityListBean extends BaseDataBean {

  public List<InServiceCityBean> cityList;

  public List<InServiceCityBean> getCityList() {
    return cityList;
  }

  public void setCityList(List<InServiceCityBean> cityList) {
    this.cityList = cityList;
  }

  public InServiceCityListBean() {
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // A null cityList survives the round trip as null, and an empty list comes back empty.
    dest.writeTypedList(this.cityList);
  }

  public InServiceCityListBean(Parcel in) {
    super(in);
    // This must run after super(in), because the base class state sits ahead of the list in the
    // parcel.
    this.cityList = in.createTypedArrayList(InServiceCityBean.CREATOR);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<InServiceCityListBean> CREATOR =
      new Creator<InServiceCityListBean>() {
        @Override public InServiceCityListBean createFromParcel(Parcel source) {
          return new InServiceCityListBean(source);
        }

        @Override public InServiceCityListBean[] newArray(int size) {
          return new InServiceCityListBean[size];
        }
      };
}
