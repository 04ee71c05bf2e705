/*
 * Plain request body for loading orders, made of a page and an order type; the type is an Integer
 * so it can be left null.
 */
package com.ixrotix.panda.market.ui.order.list.entity;

import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

public class OrderListRequestParams {

   public PageRequestParams page;

   public Integer type;

   public PageRequestParams getPage() {
      return this.page;
   }

   public Integer getType() {
      return this.type;
   }

   public void setPage(PageRequestParams page) {
      this.page = page;
   }

   public void setType(Integer type) {
      this.type = type;
   }
}
