/*
 * The response from the address search, holding the list of found addresses. It adds the result
 * list to the state of BaseDataBean. When parcelled, it writes the base state first and then the
 * list, and the Parcel constructor reads them back in that order through super(in).
 */
package com.ixrotix.panda.market.ui.account.address.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class SearchAddressResponseBean extends BaseDataBean {
    public List<SearchAddressBean> result;

    public SearchAddressResponseBean() {}

    public List<SearchAddressBean> getResult() {
        return result;
    }

    public void setResult(List<SearchAddressBean> result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list. createTypedArrayList then returns null, so an
        // absent result list comes back null rather than empty.
        dest.writeTypedList(this.result);
    }

    public SearchAddressResponseBean(Parcel in) {
        super(in);
        // SearchAddressBean.CREATOR rebuilds each element, and it must match the element type
        // written by writeTypedList.
        this.result = in.createTypedArrayList(SearchAddressBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchAddressResponseBean> CREATOR =
        new Parcelable.Creator<SearchAddressResponseBean>() {
            @Override
            public SearchAddressResponseBean createFromParcel(Parcel source) {
                return new SearchAddressResponseBean(source);
            }

            @Override
            public SearchAddressResponseBean[] newArray(int size) {
                return new SearchAddressResponseBean[size];
            }
        };
}
