/*
 * Parcelable view parameters that carry one ClipboardResultBean to the clipboard result dialog.
 * The object is written as the superclass fields followed by the bean, and the Parcel constructor
 * used by CREATOR reads the bean back.
 */
package com.ixrotix.panda.market.ui.other.clipboard.dialog.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.common.receiver.entity.ClipboardResultBean;

/**
 * 剪切板解析ViewParams
 *
 */

public class ClipboardResultViewParams extends BaseViewParams {

  public static final Parcelable.Creator<ClipboardResultViewParams> CREATOR =
      new Parcelable.Creator<ClipboardResultViewParams>() {
        @Override
        public ClipboardResultViewParams createFromParcel(Parcel source) {
          return new ClipboardResultViewParams(source);
        }

        @Override
        public ClipboardResultViewParams[] newArray(int size) {
          return new ClipboardResultViewParams[size];
        }
      };

  /**
   * Public as well as reachable through the getter and setter; it may be null when the no-argument
   * constructor is used.
   */
  public ClipboardResultBean clipboardResultBean;

  public ClipboardResultViewParams() {

  }

  public ClipboardResultViewParams(ClipboardResultBean clipboardResultBean) {
    this.clipboardResultBean = clipboardResultBean;
  }

  public ClipboardResultViewParams(Parcel in) {
    // Uses ClipboardResultBean's own class loader so that the Parcelable subclass can be found
    // when it is unmarshalled.
    clipboardResultBean = in.readParcelable(ClipboardResultBean.class.getClassLoader());
  }

  public ClipboardResultBean getClipboardResultBean() {
    return clipboardResultBean;
  }

  /**
   * 设置剪切板解析的数据
   */
  public void setClipboardResultBean(ClipboardResultBean clipboardResultBean) {
    this.clipboardResultBean = clipboardResultBean;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The bean is written after super.writeToParcel, and the flags are passed through unchanged.
    dest.writeParcelable(clipboardResultBean, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
