/*
 * Extends the shared goods bean with the details-level fields: the picture list, seconds, title,
 * delivery time, H5 URL, labels, activity flag, red-packet price and hot-sell rank. Its Parcel
 * form is the BaseGoodsBean fields followed by these nine, read and written in matching order.
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsLabelBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsRankingBean;

import java.util.List;

public class GoodsDetailsBean extends BaseGoodsBean {

  public List<GoodsPictureBean> primaryPicList;
  public long seconds;
  public String goodsTitle;
  public String deliveryTime;
  public String goodsDetailH5Url;
  /**
   * 商品的标签
   */
  public List<GoodsLabelBean> goodsLabels;
  /**
   * 是否参加活动
   */
  public boolean activityStatus;
  /**
   * 红包价
   */
  public String redPacketPrice;
  /**
   * 热卖榜信息
   */
  public GoodsRankingBean hotSellRank;


  public GoodsDetailsBean() {

  }

  /**
   * super(in) consumes the BaseGoodsBean fields first, so these reads begin right after
   * deliveryTimeOfPreSell.
   */
  public GoodsDetailsBean(Parcel in) {
    super(in);
    // createTypedArrayList builds each element with the given CREATOR and returns null when a null
    // list was written, so primaryPicList and goodsLabels can be null after unparcelling.
    primaryPicList = in.createTypedArrayList(GoodsPictureBean.CREATOR);
    seconds = in.readLong();
    goodsTitle = in.readString();
    deliveryTime = in.readString();
    goodsDetailH5Url = in.readString();
    goodsLabels = in.createTypedArrayList(GoodsLabelBean.CREATOR);
    // Any non-zero byte reads as true, matching the 1 or 0 written for activityStatus.
    activityStatus = in.readByte() != 0;
    redPacketPrice = in.readString();
    // Restored through the class name stored by writeParcelable; a null rank comes back as null.
    hotSellRank = in.readParcelable(GoodsRankingBean.class.getClassLoader());
  }

  public String getDeliveryTime() {
    return deliveryTime;
  }

  public String getGoodsDetailH5Url() {
    return goodsDetailH5Url;
  }

  public List<GoodsLabelBean> getGoodsLabels() {
    return goodsLabels;
  }

  public String getGoodsTitle() {
    return goodsTitle;
  }

  public GoodsRankingBean getHotSellRank() {
    return hotSellRank;
  }

  public List<GoodsPictureBean> getPrimaryPicList() {
    return primaryPicList;
  }

  public String getRedPacketPrice() {
    return redPacketPrice;
  }

  public long getSeconds() {
    return seconds;
  }

  public boolean isActivityStatus() {
    return activityStatus;
  }

  public void setActivityStatus(boolean activityStatus) {
    this.activityStatus = activityStatus;
  }

  public void setDeliveryTime(String deliveryTime) {
    this.deliveryTime = deliveryTime;
  }

  public void setGoodsDetailH5Url(String goodsDetailH5Url) {
    this.goodsDetailH5Url = goodsDetailH5Url;
  }

  public void setGoodsLabels(List<GoodsLabelBean> goodsLabels) {
    this.goodsLabels = goodsLabels;
  }

  public void setGoodsTitle(String goodsTitle) {
    this.goodsTitle = goodsTitle;
  }

  public void setHotSellRank(GoodsRankingBean hotSellRank) {
    this.hotSellRank = hotSellRank;
  }

  public void setPrimaryPicList(List<GoodsPictureBean> primaryPicList) {
    this.primaryPicList = primaryPicList;
  }

  public void setRedPacketPrice(String redPacketPrice) {
    this.redPacketPrice = redPacketPrice;
  }

  public void setSeconds(long seconds) {
    this.seconds = seconds;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Order must mirror the Parcel constructor: base fields, then the picture list, seconds, the
   * three strings, labels, flag and red-packet price, with the ranking last.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeTypedList stores a count and then each element's own writeToParcel output without class
    // names, which is why reading needs the element CREATOR.
    dest.writeTypedList(this.primaryPicList);
    dest.writeLong(this.seconds);
    dest.writeString(this.goodsTitle);
    dest.writeString(this.deliveryTime);
    dest.writeString(this.goodsDetailH5Url);
    dest.writeTypedList(this.goodsLabels);
    dest.writeByte(this.activityStatus ? (byte) 1 : (byte) 0);
    dest.writeString(this.redPacketPrice);
    dest.writeParcelable(this.hotSellRank, flags);
  }

  /**
   * Lets a Parcel be turned back into this bean; newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<GoodsDetailsBean> CREATOR = new Parcelable.Creator<GoodsDetailsBean>() {
    @Override
    public GoodsDetailsBean createFromParcel(Parcel in) {
      return new GoodsDetailsBean(in);
    }

    @Override
    public GoodsDetailsBean[] newArray(int size) {
      return new GoodsDetailsBean[size];
    }
  };
}
