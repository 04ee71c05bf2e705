/*
 * Holds one tip percentage option tied to a tip id and a city id, and is passed as a Parcelable
 * inside the list in CheckoutTipsViewParams.
 */
package com.ixrotix.panda.market.ui.order.check.tips.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 小费百分比
 *
 */
public class TipsPercentBean extends BaseParcelableBean {

  /**
   * 小费 ID
   */
  public long tipsId;

  /**
   * 城市 ID
   */
  public long cityId;

  /**
   * 百分比
   */
  public int percent;

  public long getCityId() {
    return cityId;
  }

  public int getPercent() {
    return percent;
  }

  public long getTipsId() {
    return tipsId;
  }

  /**
   * Unlike the setters of CheckoutTipsViewParams, these return nothing, so they cannot be chained.
   */
  public void setCityId(long cityId) {
    this.cityId = cityId;
  }

  public void setPercent(int percent) {
    this.percent = percent;
  }

  public void setTipsId(long tipsId) {
    this.tipsId = tipsId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes tipsId, then cityId, then percent, and the Parcel constructor reads them in the same
    // order. Both ids are longs, so swapping them on only one side would exchange the ids without
    // any error.
    dest.writeLong(this.tipsId);
    dest.writeLong(this.cityId);
    dest.writeInt(this.percent);
  }

  public TipsPercentBean() {
  }

  public TipsPercentBean(Parcel in) {
    this.tipsId = in.readLong();
    this.cityId = in.readLong();
    this.percent = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TipsPercentBean> CREATOR = new Creator<TipsPercentBean>() {
    @Override
    public TipsPercentBean createFromParcel(Parcel source) {
      return new TipsPercentBean(source);
    }

    @Override
    public TipsPercentBean[] newArray(int size) {
      return new TipsPercentBean[size];
    }
  };
}
