/*
 * Bundles what is passed when opening the goods-details page: the goods id and name plus the
 * special-topic id, name and type, on top of the WebViewViewParams data. It travels as a Parcel.
 * writeToParcel and the Parcel constructor each handle the parent's part first and then these five
 * fields in one fixed order.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

/**
 * describe: 跳转商品详情页的参数
 */
public class GoodsDetailsViewParams extends WebViewViewParams {
  /**
   * 商品id
   */
  public long goodsId;
  /**
   * 商品名称
   */
  public String goodsName;
  /**
   * 专场id
   */
  public long specialTopicId;
  /**
   * 专场名称
   */
  public String specialTopicName;
  /**
   * 专场类型
   */
  public String specialTopicType;

  /**
   * Leaves both ids at 0 and all three strings null.
   */
  public GoodsDetailsViewParams() {

  }

  /**
   * Only the two ids are set; goodsName and the topic name and type stay null.
   */
  public GoodsDetailsViewParams(long goodsId, long specialTopicId) {
    this.goodsId = goodsId;
    this.specialTopicId = specialTopicId;
  }


  /**
   * Sets the goods id and name; specialTopicId stays 0 and the topic strings stay null.
   */
  public GoodsDetailsViewParams(long goodsId, String goodsName) {
    this.goodsId = goodsId;
    this.goodsName = goodsName;
  }

  /**
   * super(in) reads the WebViewViewParams share first. The five reads then follow the write order
   * exactly, and the string fields may come back null.
   */
  public GoodsDetailsViewParams(Parcel in) {
    super(in);
    goodsId = in.readLong();
    goodsName = in.readString();
    specialTopicId = in.readLong();
    specialTopicName = in.readString();
    specialTopicType = in.readString();
  }

  public long getGoodsId() {
    return goodsId;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public long getSpecialTopicId() {
    return specialTopicId;
  }

  public String getSpecialTopicName() {
    return specialTopicName;
  }

  public String getSpecialTopicType() {
    return specialTopicType;
  }

  public void setGoodsId(long goodsId) {
    this.goodsId = goodsId;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public void setSpecialTopicId(long specialTopicId) {
    this.specialTopicId = specialTopicId;
  }

  public void setSpecialTopicName(String specialTopicName) {
    this.specialTopicName = specialTopicName;
  }

  public void setSpecialTopicType(String specialTopicType) {
    this.specialTopicType = specialTopicType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must match the Parcel constructor in order and type; inserting a field in only one of them
   * shifts every later value.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeLong(this.goodsId);
    dest.writeString(this.goodsName);
    dest.writeLong(this.specialTopicId);
    dest.writeString(this.specialTopicName);
    dest.writeString(this.specialTopicType);
  }

  /**
   * Routes unparcelling through the Parcel constructor, which in turn chains to WebViewViewParams.
   */
  public static final Parcelable.Creator<GoodsDetailsViewParams> CREATOR = new Parcelable.Creator<GoodsDetailsViewParams>() {
    @Override
    public GoodsDetailsViewParams createFromParcel(Parcel in) {
      return new GoodsDetailsViewParams(in);
    }

    @Override
    public GoodsDetailsViewParams[] newArray(int size) {
      return new GoodsDetailsViewParams[size];
    }
  };
}
