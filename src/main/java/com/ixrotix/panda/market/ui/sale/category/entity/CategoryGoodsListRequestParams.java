/*
 * Carries a page descriptor, a sort type and a category id as one parameter object, with public
 * fields mirrored by getters and setters. All three are reference types, so any field left unset
 * stays null.
 */
package com.ixrotix.panda.market.ui.sale.category.entity;

import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

public class CategoryGoodsListRequestParams {
    public PageRequestParams page;
    public Integer sortType;
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public PageRequestParams getPage() {
        return page;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setPage(PageRequestParams page) {
        this.page = page;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
