/*
 * Holds the list of hot search words from a response and moves it through a Parcel after the base
 * data bean's own fields. writeToParcel and the Parcel constructor both let the base class go
 * first and then handle the string list, so the two orders match.
 */
package com.ixrotix.panda.market.ui.sale.search.hot.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * search hot keyword response
 */
public class HotWordResultBean extends BaseDataBean {

  /**
   * Starts as an empty list, so a bean built with the no-argument constructor never returns null
   * from getHotWords; setHotWords can still store null.
   */
  public List<String> hotWords = new ArrayList<>();

  public List<String> getHotWords() {
    return hotWords;
  }

  public void setHotWords(List<String> hotWords) {
    this.hotWords = hotWords;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeStringList(this.hotWords);
  }

  public HotWordResultBean() {
  }

  public HotWordResultBean(Parcel in) {
    super(in);
    this.hotWords = in.createStringArrayList();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<HotWordResultBean> CREATOR = new Creator<HotWordResultBean>() {
    @Override
    public HotWordResultBean createFromParcel(Parcel source) {
      return new HotWordResultBean(source);
    }

    @Override
    public HotWordResultBean[] newArray(int size) {
      return new HotWordResultBean[size];
    }
  };
}
