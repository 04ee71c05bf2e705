package com.ixrotix.panda.market.ui.other.common.entity;

/**
 * 分页请求参数，作为请求体的 page 字段发送：{current, size}
 *
 */

public class PageRequestParams {

  /**
   * Page size used when the caller gives none.
   */
  private static final int DEFAULT_PAGE_SIZE = 20;

  /**
   * 当前页码，从 1 开始
   */
  public Integer current;

  /**
   * 每页条数
   */
  public Integer size;

  public PageRequestParams(int current) {
    this(current, DEFAULT_PAGE_SIZE);
  }

  public PageRequestParams(int current, int size) {
    this.current = current;
    this.size = size;
  }

  public Integer getCurrent() {
    return current;
  }

  public Integer getSize() {
    return size;
  }

  public void setCurrent(Integer current) {
    this.current = current;
  }

  public void setSize(Integer size) {
    this.size = size;
  }
}
