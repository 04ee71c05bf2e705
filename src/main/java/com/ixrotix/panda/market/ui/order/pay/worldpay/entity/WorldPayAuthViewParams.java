/*
 * Adds an order id and a term URL to the web view params used to open the WorldPay authentication
 * screen, and carries both through a Parcel after the superclass's fields.
 */
package com.ixrotix.panda.market.ui.order.pay.worldpay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

public class WorldPayAuthViewParams extends WebViewViewParams {

  public long orderId;
  public String termUrl;

  public WorldPayAuthViewParams() {}

  public long getOrderId() {
    return orderId;
  }

  /**
   * Both setters return this, so the params can be built in one chained expression.
   */
  public WorldPayAuthViewParams setOrderId(long orderId) {
    this.orderId = orderId;
    return this;
  }

  public String getTermUrl() {
    return termUrl;
  }

  public WorldPayAuthViewParams setTermUrl(String termUrl) {
    this.termUrl = termUrl;
    return this;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeLong(this.orderId);
    dest.writeString(this.termUrl);
  }

  /**
   * Reads in the same order that writeToParcel writes: the superclass fields, then orderId, then
   * termUrl; changing one side alone misreads the parcel.
   */
  public WorldPayAuthViewParams(Parcel in) {
    super(in);
    this.orderId = in.readLong();
    this.termUrl = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<WorldPayAuthViewParams> CREATOR
      = new Parcelable.Creator<WorldPayAuthViewParams>() {
    @Override
    public WorldPayAuthViewParams createFromParcel(Parcel source) {
      return new WorldPayAuthViewParams(source);
    }

    @Override
    public WorldPayAuthViewParams[] newArray(int size) {
      return new WorldPayAuthViewParams[size];
    }
  };
}
