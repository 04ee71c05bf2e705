/*
 * Holds a title string and an integer kind for a home recommendation entry and moves them through
 * an Android Parcel. writeToParcel writes the int before the string, the Parcel constructor reads
 * them back in that same order, and CREATOR builds instances through that constructor.
 */
package com.ixrotix.panda.market.ui.sale.home.recommend.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class HomeRecommendBean extends BaseParcelableBean {

  public String mainTitle;
  public int type;

  public HomeRecommendBean() {
  }

  public String getMainTitle() {
    return mainTitle;
  }

  public int getType() {
    return type;
  }

  public void setMainTitle(String mainTitle) {
    this.mainTitle = mainTitle;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.type);
    dest.writeString(this.mainTitle);
  }

  /**
   * Reads must follow the write order in writeToParcel, int first and then string; reordering
   * either side would put the wrong bytes into each field.
   */
  public HomeRecommendBean(Parcel in) {
    this.type = in.readInt();
    this.mainTitle = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<HomeRecommendBean> CREATOR = new Creator<HomeRecommendBean>() {
    @Override
    public HomeRecommendBean createFromParcel(Parcel source) {
      return new HomeRecommendBean(source);
    }

    @Override
    public HomeRecommendBean[] newArray(int size) {
      return new HomeRecommendBean[size];
    }
  };
}
