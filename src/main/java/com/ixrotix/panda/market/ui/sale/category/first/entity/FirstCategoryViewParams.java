/*
 * Bundles a category id, its child category list, a position and a list size as parcelable view
 * parameters. writeToParcel writes the superclass data first, then these four fields as a long, a
 * typed list and two ints. The Parcel constructor reads the four fields back in that same order.
 */
package com.ixrotix.panda.market.ui.sale.category.first.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.sale.category.entity.bean.ChildCategoryBean;

import java.util.List;

/**
 * 一级分类参数
 *
 */
public class FirstCategoryViewParams extends BaseViewParams {
  /**
   * Plain public fields, so callers may read or write them directly as well as through the getters
   * and setters.
   */
  public long categoryId;
  public List<ChildCategoryBean> childCategory;
  public int position;
  public int listSize;

  /**
   * Stores the list reference as given; later changes to that list are visible through this
   * object.
   */
  public FirstCategoryViewParams(long categoryId, List<ChildCategoryBean> childCategory, int position, int listSize) {
    this.categoryId = categoryId;
    this.childCategory = childCategory;
    this.position = position;
    this.listSize = listSize;
  }

  public long getCategoryId() {
    return categoryId;
  }

  public List<ChildCategoryBean> getChildCategory() {
    return childCategory;
  }

  public int getListSize() {
    return listSize;
  }

  public int getPosition() {
    return position;
  }

  public void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }

  public void setChildCategory(List<ChildCategoryBean> childCategory) {
    this.childCategory = childCategory;
  }

  public void setListSize(int listSize) {
    this.listSize = listSize;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public FirstCategoryViewParams() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeLong(this.categoryId);
    // writeTypedList writes each element through its own writeToParcel, and a null list is written
    // as a -1 length marker.
    dest.writeTypedList(this.childCategory);
    dest.writeInt(this.position);
    dest.writeInt(this.listSize);
  }

  public FirstCategoryViewParams(Parcel in) {
    this.categoryId = in.readLong();
    // Must stay in the same position as writeTypedList in writeToParcel; the -1 marker comes back
    // as a null list, and ChildCategoryBean.CREATOR rebuilds each element.
    this.childCategory = in.createTypedArrayList(ChildCategoryBean.CREATOR);
    this.position = in.readInt();
    this.listSize = in.readInt();
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<FirstCategoryViewParams> CREATOR = new Parcelable.Creator<FirstCategoryViewParams>() {
    @Override
    public FirstCategoryViewParams createFromParcel(Parcel source) {
      return new FirstCategoryViewParams(source);
    }

    @Override
    public FirstCategoryViewParams[] newArray(int size) {
      return new FirstCategoryViewParams[size];
    }
  };
}
