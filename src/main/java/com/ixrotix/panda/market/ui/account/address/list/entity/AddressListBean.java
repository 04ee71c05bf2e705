/*
 * Wraps a list of AddressBean in a response data bean and parcels the list after whatever
 * BaseDataBean writes. Both writeToParcel and the Parcel constructor handle the superclass first,
 * which keeps its data and the list aligned. Each list element is rebuilt through
 * AddressBean.CREATOR.
 */
package com.ixrotix.panda.market.ui.account.address.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class AddressListBean extends BaseDataBean {

    public List<AddressBean> addressDTOList;

    public List<AddressBean> getAddressDTOList() {
        return addressDTOList;
    }

    public void setAddressDTOList(List<AddressBean> addressDTOList) {
        this.addressDTOList = addressDTOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // writeTypedList writes the size, or -1 for a null list, and then each element;
        // createTypedArrayList turns -1 back into null.
        parcel.writeTypedList(this.addressDTOList);
    }
    public AddressListBean(Parcel parcel) {
        super(parcel);
        this.addressDTOList = parcel.createTypedArrayList(AddressBean.CREATOR);
    }
    public static final Parcelable.Creator<AddressListBean> CREATOR = new Parcelable.Creator<AddressListBean>() {

        @Override
        public AddressListBean createFromParcel(Parcel parcel) {
            return new AddressListBean(parcel);
        }

        @Override
        public AddressListBean[] newArray(int i) {
            return new AddressListBean[i];
        }
    };
    public AddressListBean() {
        super();
    }
}
