/*
 * Carries no fields of its own for the search screen's view parameters; only the base class writes
 * to the parcel, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.sale.search.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 搜索页VP
 */
public class SearchViewParams extends BaseViewParams {

  public SearchViewParams() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public SearchViewParams(Parcel in) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SearchViewParams> CREATOR = new Creator<SearchViewParams>() {
    @Override
    public SearchViewParams createFromParcel(Parcel source) {
      return new SearchViewParams(source);
    }

    @Override
    public SearchViewParams[] newArray(int size) {
      return new SearchViewParams[size];
    }
  };
}
