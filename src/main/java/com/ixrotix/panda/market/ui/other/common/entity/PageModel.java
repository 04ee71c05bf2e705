/*
 * Holds a 1-based page number for paged loading and can reset it to the first page. nextPage only
 * computes the following number; the caller must pass it to setPage to move forward.
 */
package com.ixrotix.panda.market.ui.other.common.entity;

/**
 * 分页模型
 *
 */

public class PageModel {

  public static final int PAGE_START_POSITION = 1;

  public int page = PAGE_START_POSITION;

  /**
   * 获取页码
   */
  public int getPage() {
    return page;
  }

  /**
   * 设置页码
   */
  public void setPage(int page) {
    this.page = page;
  }

  /**
   * 重置页码
   */
  public void reset() {
    page = PAGE_START_POSITION;
  }

  /**
   * 是否是第一页
   */
  public boolean isFirstPage() {
    return page == PAGE_START_POSITION;
  }

  /**
   * 下一页页码
   */
  public int nextPage() {
    // Does not change page: with page 1 this returns 2 and page stays 1 until setPage(2) is
    // called.
    return page + 1;
  }
}
