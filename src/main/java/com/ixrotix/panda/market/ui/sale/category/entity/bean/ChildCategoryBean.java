/*
 * Leaf of the category tree: one child category with id, name and picture, nested inside
 * CategoryListBean's child list. It parcels the id as a long and then the two strings, and the
 * Parcel constructor reads them back in that order. CREATOR is what CategoryListBean passes to
 * createTypedArrayList to rebuild each child.
 */
package com.ixrotix.panda.market.ui.sale.category.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class ChildCategoryBean extends BaseParcelableBean {

    /**
     * 分类id
     */
    public long categoryId;
    /**
     * 分类名
     */
    public String categoryName;
    /**
     * 分类图
     */
    public String groupsPic;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGroupsPic() {
        return groupsPic;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGroupsPic(String groupsPic) {
        this.groupsPic = groupsPic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.groupsPic);
    }

    public ChildCategoryBean() {
    }

    public ChildCategoryBean(Parcel in) {
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        // The name and picture are both strings, so swapping these two reads would not fail but
        // would silently exchange the values.
        this.groupsPic = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means none of the written fields holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<ChildCategoryBean> CREATOR = new Parcelable.Creator<ChildCategoryBean>() {
        @Override
        public ChildCategoryBean createFromParcel(Parcel source) {
            return new ChildCategoryBean(source);
        }

        @Override
        public ChildCategoryBean[] newArray(int size) {
            return new ChildCategoryBean[size];
        }
    };
}
