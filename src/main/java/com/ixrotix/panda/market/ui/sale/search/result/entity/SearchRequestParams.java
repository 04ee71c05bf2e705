/*
 * Holds the keyword, sort type and paging object for one search request, set through the
 * constructor or the setters with no checks.
 */
package com.ixrotix.panda.market.ui.sale.search.result.entity;

import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

public class SearchRequestParams {


    public String keyword;
    /**
     * Boxed, so it can be null; no default sort is filled in here.
     */
    public Integer sortType;
    /**
     * Held by reference, so later changes to the same paging object are seen through this field.
     */
    public PageRequestParams page;

    public SearchRequestParams(String keyword, Integer sortType, PageRequestParams page) {
        this.keyword = keyword;
        this.sortType = sortType;
        this.page = page;
    }

    public String getKeyword() {
        return keyword;
    }

    public PageRequestParams getPage() {
        return page;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(PageRequestParams page) {
        this.page = page;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
