/*
 * Holds the goods fields shared by detail-type beans and moves them through an Android Parcel on
 * top of BaseDataBean's own data. The Parcel constructor and writeToParcel work as a pair. Each
 * handles the superclass first and then the same seventeen fields in the same order, so a subclass
 * appends its own fields after deliveryTimeOfPreSell. The getters and setters are plain field
 * access with no checks. Because the class is abstract, instances come only from subclasses.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsLabelGroupBean;

/**
 * Declares no CREATOR, so a Parcel is rebuilt only through a subclass's CREATOR, as
 * GoodsDetailsBean provides.
 */
public abstract class BaseGoodsBean extends BaseDataBean {
  public long goodsId;
  public boolean haveSku;
  public long goodsSkuId;
  /**
   * Prices are kept as strings and passed through unchanged; nothing here parses or compares them.
   */
  public String originalPrice;
  public String price;
  public long secondaryCategoryId;
  public String secondaryCategory;
  public long specialTopicId;
  public int sourceType;
  public String goodsName;
  public int isTobacco;
  public int isAlcohol;
  public GoodsLabelGroupBean goodsLabelGroup;
  public int status;
  /**
   * 是否到货通知
   */
  public int arrivalNotice;
  /**
   * 预售活动状态
   */
  public int preSellActualStatus;
  /**
   * 预计配送时间
   */
  public String deliveryTimeOfPreSell;

  /**
   * Leaves every field at its Java default: 0 for the numbers, false for haveSku, and null for the
   * strings and goodsLabelGroup.
   */
  public BaseGoodsBean() {

  }

  /**
   * Must read in exactly the order writeToParcel writes, starting with super(in) so BaseDataBean
   * consumes its own part first. Swapping two reads of the same type, such as goodsId and
   * goodsSkuId, silently exchanges their values, while mismatched types garble every later field.
   */
  public BaseGoodsBean(Parcel in) {
    super(in);
    goodsId = in.readLong();
    // The boolean travels as a byte: 1 is written for true and 0 for false, and any non-zero byte
    // reads back as true.
    haveSku = in.readByte() != 0;
    goodsSkuId = in.readLong();
    // readString returns null when null was written, so these string fields may be null after
    // unparcelling.
    originalPrice = in.readString();
    price = in.readString();
    secondaryCategoryId = in.readLong();
    secondaryCategory = in.readString();
    specialTopicId = in.readLong();
    sourceType = in.readInt();
    goodsName = in.readString();
    isTobacco = in.readInt();
    isAlcohol = in.readInt();
    // The class loader lets the Parcel create the object from the class name stored by
    // writeParcelable; a label group written as null comes back as null.
    goodsLabelGroup = in.readParcelable(GoodsLabelGroupBean.class.getClassLoader());
    status = in.readInt();
    arrivalNotice = in.readInt();
    preSellActualStatus = in.readInt();
    deliveryTimeOfPreSell = in.readString();
  }

  public int getArrivalNotice() {
    return arrivalNotice;
  }

  public String getDeliveryTimeOfPreSell() {
    return deliveryTimeOfPreSell;
  }

  public long getGoodsId() {
    return goodsId;
  }

  public GoodsLabelGroupBean getGoodsLabelGroup() {
    return goodsLabelGroup;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public long getGoodsSkuId() {
    return goodsSkuId;
  }

  public int getIsAlcohol() {
    return isAlcohol;
  }

  public int getIsTobacco() {
    return isTobacco;
  }

  public String getOriginalPrice() {
    return originalPrice;
  }

  public int getPreSellActualStatus() {
    return preSellActualStatus;
  }

  public String getPrice() {
    return price;
  }

  public String getSecondaryCategory() {
    return secondaryCategory;
  }

  public long getSecondaryCategoryId() {
    return secondaryCategoryId;
  }

  public int getSourceType() {
    return sourceType;
  }

  public long getSpecialTopicId() {
    return specialTopicId;
  }

  public int getStatus() {
    return status;
  }

  public boolean isHaveSku() {
    return haveSku;
  }

  public void setArrivalNotice(int arrivalNotice) {
    this.arrivalNotice = arrivalNotice;
  }

  public void setDeliveryTimeOfPreSell(String deliveryTimeOfPreSell) {
    this.deliveryTimeOfPreSell = deliveryTimeOfPreSell;
  }

  public void setGoodsId(long goodsId) {
    this.goodsId = goodsId;
  }

  public void setGoodsLabelGroup(GoodsLabelGroupBean goodsLabelGroup) {
    this.goodsLabelGroup = goodsLabelGroup;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public void setGoodsSkuId(long goodsSkuId) {
    this.goodsSkuId = goodsSkuId;
  }

  public void setHaveSku(boolean haveSku) {
    this.haveSku = haveSku;
  }

  public void setIsAlcohol(int isAlcohol) {
    this.isAlcohol = isAlcohol;
  }

  public void setIsTobacco(int isTobacco) {
    this.isTobacco = isTobacco;
  }

  public void setOriginalPrice(String originalPrice) {
    this.originalPrice = originalPrice;
  }

  public void setPreSellActualStatus(int preSellActualStatus) {
    this.preSellActualStatus = preSellActualStatus;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setSecondaryCategory(String secondaryCategory) {
    this.secondaryCategory = secondaryCategory;
  }

  public void setSecondaryCategoryId(long secondaryCategoryId) {
    this.secondaryCategoryId = secondaryCategoryId;
  }

  public void setSourceType(int sourceType) {
    this.sourceType = sourceType;
  }

  public void setSpecialTopicId(long specialTopicId) {
    this.specialTopicId = specialTopicId;
  }

  public void setStatus(int status) {
    this.status = status;
  }


  /**
   * Zero means the parcelled content holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the superclass data and then the seventeen fields in the order the Parcel constructor
   * reads them; a new field needs the same position in both methods.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeLong(this.goodsId);
    // Encodes the flag as 1 or 0 to match the byte read in the Parcel constructor.
    dest.writeByte(this.haveSku ? (byte) 1 : (byte) 0);
    dest.writeLong(this.goodsSkuId);
    dest.writeString(this.originalPrice);
    dest.writeString(this.price);
    dest.writeLong(this.secondaryCategoryId);
    dest.writeString(this.secondaryCategory);
    dest.writeLong(this.specialTopicId);
    dest.writeInt(this.sourceType);
    dest.writeString(this.goodsName);
    dest.writeInt(this.isTobacco);
    dest.writeInt(this.isAlcohol);
    // Writes the class name followed by the object, or a null marker when goodsLabelGroup is null;
    // flags are passed on unchanged.
    dest.writeParcelable(this.goodsLabelGroup, flags);
    dest.writeInt(this.status);
    dest.writeInt(this.arrivalNotice);
    dest.writeInt(this.preSellActualStatus);
    dest.writeString(this.deliveryTimeOfPreSell);
  }

}
