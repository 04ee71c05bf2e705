/*
 * Pairs the checkout summary with a delivery address so the two can travel together in one Parcel.
 * Both are written as nested Parcelables, checkout info first and address second. readFromParcel
 * and the Parcel constructor repeat the same two reads, and readFromParcel refills an existing
 * instance in place.
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

public class CheckoutInfoModel extends BaseParcelableModel {

  /**
   * Stores both references as given. Either may be null, since writeParcelable records null and
   * readParcelable returns it as null.
   */
  public CheckoutInfoModel(CheckoutInfoBean checkoutInfoBean, AddressBean addressBean) {
    this.checkoutInfoBean = checkoutInfoBean;
    this.addressBean = addressBean;
  }

  public CheckoutInfoBean checkoutInfoBean;
  public AddressBean addressBean;

  public AddressBean getAddressBean() {
    return addressBean;
  }

  public CheckoutInfoBean getCheckoutInfoBean() {
    return checkoutInfoBean;
  }

  /**
   * Overwrites both fields from the Parcel using the same order as writeToParcel. It must be kept
   * in step with that method and with the Parcel constructor.
   */
  public void readFromParcel(Parcel in) {
    this.checkoutInfoBean = in.readParcelable(CheckoutInfoBean.class.getClassLoader());
    this.addressBean = in.readParcelable(AddressBean.class.getClassLoader());
  }

  public void setAddressBean(AddressBean addressBean) {
    this.addressBean = addressBean;
  }

  public void setCheckoutInfoBean(CheckoutInfoBean checkoutInfoBean) {
    this.checkoutInfoBean = checkoutInfoBean;
  }

  /**
   * Checkout info first, then address. Both readers depend on this order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.checkoutInfoBean, flags);
    dest.writeParcelable(this.addressBean, flags);
  }

  /**
   * Creates an empty model whose two fields stay null until they are set or read from a Parcel.
   */
  public CheckoutInfoModel() {
  }

  public CheckoutInfoModel(Parcel in) {
    this.checkoutInfoBean = in.readParcelable(CheckoutInfoBean.class.getClassLoader());
    this.addressBean = in.readParcelable(AddressBean.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Creator that Android looks up to rebuild CheckoutInfoModel instances from a Parcel.
   */
  public static final Parcelable.Creator<CheckoutInfoModel> CREATOR =
      new Parcelable.Creator<CheckoutInfoModel>() {
        @Override
        public CheckoutInfoModel createFromParcel(Parcel source) {
          return new CheckoutInfoModel(source);
        }

        @Override
        public CheckoutInfoModel[] newArray(int size) {
          return new CheckoutInfoModel[size];
        }
      };
}
