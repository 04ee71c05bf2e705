/*
 * Describes one entry of a goods picture list: the primaryPic string and an int type, where
 * TYPE_IMAGE and TYPE_VIDEO name the two values listed in the field comment. It parcels primaryPic
 * first and then type, with no parent data.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class GoodsPictureBean extends BaseParcelableBean {

  /**
   * Nothing here enforces these values; type holds whatever was set or unparcelled.
   */
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_VIDEO = 2;

  /**
   * 商品图片
   */
  public String primaryPic;
  /**
   * 类型 1: 图片 2: 视频
   */
  public int type;

  public GoodsPictureBean() {

  }

  /**
   * Reads only this class's two fields with no super(in) call, matching writeToParcel, which
   * writes no parent data either.
   */
  public GoodsPictureBean(Parcel in) {
    this.primaryPic = in.readString();
    this.type = in.readInt();
  }

  public String getPrimaryPic() {
    return primaryPic;
  }

  public int getType() {
    return type;
  }

  /**
   * Refills an existing instance in the same order as the Parcel constructor, so it reads data
   * written by writeToParcel.
   */
  public void readFromParcel(Parcel in) {
    this.primaryPic = in.readString();
    this.type = in.readInt();
  }

  public void setPrimaryPic(String primaryPic) {
    this.primaryPic = primaryPic;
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
    dest.writeString(this.primaryPic);
    dest.writeInt(this.type);
  }

  public static final Parcelable.Creator<GoodsPictureBean> CREATOR = new Parcelable.Creator<GoodsPictureBean>() {
    @Override
    public GoodsPictureBean createFromParcel(Parcel in) {
      return new GoodsPictureBean(in);
    }

    @Override
    public GoodsPictureBean[] newArray(int size) {
      return new GoodsPictureBean[size];
    }
  };
}
