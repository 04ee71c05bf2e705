/*
 * Pairs one CategoryListBean with a selected flag so the pair can cross a Parcel. The bean is
 * written as a nested Parcelable and the flag follows it as one byte, so the Parcel constructor
 * must read them in that same order.
 */
package com.ixrotix.panda.market.ui.sale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.ui.sale.category.entity.bean.CategoryListBean;

public class CategoryListModel extends BaseParcelableModel {

    public CategoryListBean categoryListBean;
    public boolean selected;

    public CategoryListModel() {
    }

    public CategoryListModel(CategoryListBean categoryListBean) {
        this.categoryListBean = categoryListBean;
    }

    public CategoryListBean getCategoryListBean() {
        return categoryListBean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategoryListBean(CategoryListBean categoryListBean) {
        this.categoryListBean = categoryListBean;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the bean's class, which is why the reading side supplies
        // CategoryListBean's class loader; a null bean is carried as null.
        dest.writeParcelable(this.categoryListBean, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public CategoryListModel(Parcel in) {
        this.categoryListBean = in.readParcelable(CategoryListBean.class.getClassLoader());
        // Any nonzero byte means true, matching the 1 or 0 written for true or false.
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryListModel> CREATOR = new Parcelable.Creator<CategoryListModel>() {
        @Override
        public CategoryListModel createFromParcel(Parcel source) {
            return new CategoryListModel(source);
        }

        @Override
        public CategoryListModel[] newArray(int size) {
            return new CategoryListModel[size];
        }
    };
}
