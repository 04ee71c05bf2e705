/*
 * Request body that wraps a PageRequestParams under one field named page and carries nothing else.
 */
package com.ixrotix.panda.market.ui.order.refund.list.entity;

import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

public class RefundOrderListRequestParams {
    public PageRequestParams page;

    public RefundOrderListRequestParams(PageRequestParams page) {
        this.page = page;
    }

    public PageRequestParams getPage() {
        return page;
    }

    public void setPage(PageRequestParams page) {
        this.page = page;
    }

}
