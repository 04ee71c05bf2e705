/*
 * Response data listing second-level categories, each with the goods it shows. The superclass
 * fields are parceled before the list, and the Parcel constructor reads them through super(in)
 * first.
 */
package com.ixrotix.panda.market.ui.sale.category.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

public class FirstCategoryBean extends BaseDataBean {

    /**
     * 一级商品分类
     */
    public List<SecondCategoryBean> categoryList;

    public List<SecondCategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<SecondCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes each element together with its class, so reading needs
        // SecondCategoryBean's class loader rather than a CREATOR.
        dest.writeList(this.categoryList);
    }

    public FirstCategoryBean() {
    }

    public FirstCategoryBean(Parcel in) {
        super(in);
        // The list is created before readList fills it, so after unparceling categoryList is a
        // non-null ArrayList even when nothing is read into it.
        this.categoryList = new ArrayList<SecondCategoryBean>();
        in.readList(this.categoryList, SecondCategoryBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FirstCategoryBean> CREATOR = new Parcelable.Creator<FirstCategoryBean>() {
        @Override
        public FirstCategoryBean createFromParcel(Parcel source) {
            return new FirstCategoryBean(source);
        }

        @Override
        public FirstCategoryBean[] newArray(int size) {
            return new FirstCategoryBean[size];
        }
    };
}
