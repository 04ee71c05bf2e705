/*
 * Carries the arguments for the address edit screen: a flag that says whether the screen was
 * opened to add an address, and the address to edit, which is null when only the flag constructor
 * is used. It travels between screens as a Parcelable. writeToParcel writes the base class state
 * first, then the flag, then the address, and the Parcel constructor reads the flag and the
 * address in that same relative order.
 */
package com.ixrotix.panda.market.ui.account.address.modify.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

public class AddressModifyViewParams extends BaseViewParams {

  public boolean isFromAdd;
  public AddressBean addressBean;

  public AddressModifyViewParams(boolean isFromAdd) {
    this.isFromAdd = isFromAdd;
  }

  public AddressBean getAddressBean() {
    return addressBean;
  }

  public boolean isFromAdd() {
    return isFromAdd;
  }

  public void setAddressBean(AddressBean addressBean) {
    this.addressBean = addressBean;
  }

  public void setIsFromAdd(boolean fromAdd) {
    isFromAdd = fromAdd;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The flag is stored as a single byte, 1 or 0. The reader treats any nonzero byte as true.
    dest.writeByte(this.isFromAdd ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.addressBean, flags);
  }

  public AddressModifyViewParams(boolean isFromAdd, AddressBean addressBean) {
    this.isFromAdd = isFromAdd;
    this.addressBean = addressBean;
  }

  public AddressModifyViewParams() {
  }

  public AddressModifyViewParams(Parcel in) {
    this.isFromAdd = in.readByte() != 0;
    // The AddressBean class loader is passed so the nested Parcelable can be found and rebuilt
    // when it is read back.
    this.addressBean = in.readParcelable(AddressBean.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The Android Parcelable mechanism looks up this static CREATOR to rebuild instances and arrays
   * from a Parcel.
   */
  public static final Parcelable.Creator<AddressModifyViewParams> CREATOR = new Parcelable.Creator<AddressModifyViewParams>() {
    @Override
    public AddressModifyViewParams createFromParcel(Parcel source) {
      return new AddressModifyViewParams(source);
    }

    @Override
    public AddressModifyViewParams[] newArray(int size) {
      return new AddressModifyViewParams[size];
    }
  };
}
