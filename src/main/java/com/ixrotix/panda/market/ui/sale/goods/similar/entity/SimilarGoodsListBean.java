/*
 * Parcelable response bean holding a list of similar goods on top of the fields carried by
 * BaseDataBean. The Parcel constructor reads the superclass data first and then the typed
 * GoodsBean list, the same order writeToParcel writes them, so the two must change together.
 */
package com.ixrotix.panda.market.ui.sale.goods.similar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import app.annotation.ClassMarker;

import java.util.List;

/**
 * 相似商品列表
 */
@ClassMarker
public class SimilarGoodsListBean extends BaseDataBean {

  public static final Parcelable.Creator<SimilarGoodsListBean> CREATOR = new Creator<SimilarGoodsListBean>() {
    @Override
    public SimilarGoodsListBean createFromParcel(Parcel source) {
      return new SimilarGoodsListBean(source);
    }

    @Override
    public SimilarGoodsListBean[] newArray(int size) {
      return new SimilarGoodsListBean[size];
    }
  };

  /**
   * May be null when nothing was set; writeTypedList and createTypedArrayList carry a null list
   * through a parcel as null, so readers must allow for it.
   */
  public List<GoodsBean> similarGoodsList;

  public SimilarGoodsListBean() {
  }

  public List<GoodsBean> getSimilarGoodsList() {
    return similarGoodsList;
  }

  public void readFromParcel(Parcel source) {
    this.similarGoodsList = source.createTypedArrayList(GoodsBean.CREATOR);
  }

  public void setSimilarGoodsList(List<GoodsBean> similarGoodsList) {
    this.similarGoodsList = similarGoodsList;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeTypedList(this.similarGoodsList);
  }

  public SimilarGoodsListBean(Parcel in) {
    super(in);
    this.similarGoodsList = in.createTypedArrayList(GoodsBean.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
