/*
 * Describes one category group by id, name, picture URL and its list of ChildCategoryBean
 * children, forming the middle level of the tree that CategoryBean holds. writeToParcel and the
 * Parcel constructor handle the four fields in the same fixed order: long, string, string, typed
 * list. Adding or moving a field means changing both sides together, or every later field is read
 * from the wrong position.
 */
package com.ixrotix.panda.market.ui.sale.category.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CategoryListBean extends BaseParcelableBean {

    public long categoryId;
    /**
     * 分组名称
     */
    public String categoryName;
    /**
     * 分组图url
     */
    public String groupsPic;
    /**
     * 子分类列表
     */
    public List<ChildCategoryBean> childCategory;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChildCategoryBean> getChildCategory() {
        return childCategory;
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

    public void setChildCategory(List<ChildCategoryBean> childCategory) {
        this.childCategory = childCategory;
    }

    public void setGroupsPic(String groupsPic) {
        this.groupsPic = groupsPic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.groupsPic);
        // writeTypedList writes the element count and then each child without its class name,
        // which is why the reader passes ChildCategoryBean.CREATOR instead of a class loader; a
        // null list round-trips as null, an empty one as empty.
        dest.writeTypedList(this.childCategory);
    }

    public CategoryListBean() {
    }

    public CategoryListBean(Parcel in) {
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        this.groupsPic = in.readString();
        this.childCategory = in.createTypedArrayList(ChildCategoryBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryListBean> CREATOR = new Parcelable.Creator<CategoryListBean>() {
        @Override
        public CategoryListBean createFromParcel(Parcel source) {
            return new CategoryListBean(source);
        }

        @Override
        public CategoryListBean[] newArray(int size) {
            return new CategoryListBean[size];
        }
    };
}
