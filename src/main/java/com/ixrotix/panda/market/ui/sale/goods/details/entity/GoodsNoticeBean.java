/*
 * Holds one int, type, on top of BaseDataBean's data. It parcels that value after the parent's
 * part, so the Parcel constructor and writeToParcel stay in step; type is never range-checked.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * describe: 到货通知
 */
public class GoodsNoticeBean extends BaseDataBean {

  /**
   * 提示状态
   */
  public int type;

  public GoodsNoticeBean() {

  }

  /**
   * super(in) must run first so type is read from the position right after BaseDataBean's fields.
   */
  public GoodsNoticeBean(Parcel in) {
    super(in);
    type = in.readInt();
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written last, matching the single read that follows super(in) in the Parcel constructor.
    super.writeToParcel(dest, flags);
    dest.writeInt(this.type);
  }

  public static final Parcelable.Creator<GoodsNoticeBean> CREATOR = new Parcelable.Creator<GoodsNoticeBean>() {
    @Override
    public GoodsNoticeBean createFromParcel(Parcel in) {
      return new GoodsNoticeBean(in);
    }

    @Override
    public GoodsNoticeBean[] newArray(int size) {
      return new GoodsNoticeBean[size];
    }
  };
}
