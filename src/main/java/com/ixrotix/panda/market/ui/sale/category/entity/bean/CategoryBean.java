/*
 * Response data holding a list of top-level groups, each a CategoryListBean that carries its own
 * child categories. The BaseDataBean fields are parceled first through the superclass and the
 * typed list follows them. The Parcel constructor mirrors that order by calling super(in) before
 * reading the list.
 */
package com.ixrotix.panda.market.ui.sale.category.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class CategoryBean extends BaseDataBean {

    /**
     * 分组列表
     */
    public List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(categoryList);
    }

    public CategoryBean() {
    }

    public CategoryBean(Parcel in) {
        super(in);
        // createTypedArrayList uses CategoryListBean.CREATOR, so no class loader is needed; a null
        // list written above is read back as null.
        this.categoryList = in.createTypedArrayList(CategoryListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel source) {
            return new CategoryBean(source);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
