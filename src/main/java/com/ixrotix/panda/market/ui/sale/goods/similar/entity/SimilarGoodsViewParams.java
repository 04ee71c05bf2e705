/*
 * Parcelable view parameters that tell the similar-goods page which goods SKU to show, held as a
 * single long.
 */
package com.ixrotix.panda.market.ui.sale.goods.similar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 相似商品页视图参数对象
 */
public class SimilarGoodsViewParams extends BaseViewParams {

  public static final Creator<SimilarGoodsViewParams> CREATOR = new Creator<SimilarGoodsViewParams>() {
    @Override
    public SimilarGoodsViewParams createFromParcel(Parcel source) {
      return new SimilarGoodsViewParams(source);
    }

    @Override
    public SimilarGoodsViewParams[] newArray(int size) {
      return new SimilarGoodsViewParams[size];
    }
  };

  // 商品 sku 标识
  public long goodsSkuId;

  /**
   * Builds the params for one goods SKU; the id is stored as given, with no check for zero or
   * negative values.
   */
  public SimilarGoodsViewParams(long goodsSkuId) {
    this.goodsSkuId = goodsSkuId;
  }

  public long getGoodsSkuId() {
    return goodsSkuId;
  }

  public void readFromParcel(Parcel source) {
    this.goodsSkuId = source.readLong();
  }

  public void setGoodsSkuId(long goodsSkuId) {
    this.goodsSkuId = goodsSkuId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The SKU id is appended after whatever the superclass writes, so a reader has to consume the
    // superclass data before reading this long.
    dest.writeLong(this.goodsSkuId);
  }

  public SimilarGoodsViewParams() {

  }

  public SimilarGoodsViewParams(Parcel in) {
    this.goodsSkuId = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
