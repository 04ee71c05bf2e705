package com.ixrotix.panda.market.ui.account.coupon.entity;

import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

/**
 * Request body of /redPacket/getRedPacketList: which coupons (1 = valid, 2 = used or expired) and
 * the page to load.
 */
public class CouponListRequestParams {

    public int status;

    public PageRequestParams page;

    public CouponListRequestParams(int status, PageRequestParams page) {
        this.status = status;
        this.page = page;
    }

    public int getStatus() {
        return status;
    }

    public PageRequestParams getPage() {
        return page;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPage(PageRequestParams page) {
        this.page = page;
    }
}
