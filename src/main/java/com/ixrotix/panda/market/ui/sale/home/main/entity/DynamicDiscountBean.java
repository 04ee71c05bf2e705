/*
 * Extends BaseDataBean with a show type, a string amount, two flags and a list of DiscountBean,
 * and moves them through an Android Parcel. The base class's fields go first in both directions:
 * writeToParcel calls super before writing its own fields, and the Parcel constructor calls
 * super(parcel) before reading. Each DiscountBean in the list is written and rebuilt by its own
 * parcel methods and its CREATOR.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

public class DynamicDiscountBean extends BaseDataBean {

    public int showType;
    public String buyAgainAmountStr;
    public boolean haveCanUseRedPacket;
    public boolean isNewUser;
    /**
     * May be null. writeTypedList records a null list, and createTypedArrayList then returns null
     * instead of an empty list.
     */
    public List<DiscountBean> discountList;

    public DynamicDiscountBean() {
    }

    public String getBuyAgainAmountStr() {
        return buyAgainAmountStr;
    }

    public List<DiscountBean> getDiscountList() {
        return discountList;
    }

    public int getShowType() {
        return showType;
    }

    public boolean isHaveCanUseRedPacket() {
        return haveCanUseRedPacket;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setBuyAgainAmountStr(String buyAgainAmountStr) {
        this.buyAgainAmountStr = buyAgainAmountStr;
    }

    public void setDiscountList(List<DiscountBean> discountList) {
        this.discountList = discountList;
    }

    public void setHaveCanUseRedPacket(boolean haveCanUseRedPacket) {
        this.haveCanUseRedPacket = haveCanUseRedPacket;
    }

    public void setNewUser(boolean newUser) {
        // Assigns the isNewUser field; the setter name drops the "is" prefix, while the getter
        // keeps it.
        isNewUser = newUser;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Must stay the first step, because the constructor's super(parcel) consumes the base
        // class's data before this class reads anything.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.showType);
        // Stores each element through DiscountBean.writeToParcel, after a count.
        parcel.writeTypedList(this.discountList);
        parcel.writeString(this.buyAgainAmountStr);
        // Parcel has no plain boolean write here, so each flag travels as one byte: true becomes 1
        // and false becomes 0.
        parcel.writeByte(this.haveCanUseRedPacket ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isNewUser ? (byte) 1 : (byte) 0);
    }

    public DynamicDiscountBean(Parcel parcel) {
        super(parcel);
        this.showType = parcel.readInt();
        this.discountList = parcel.createTypedArrayList(DiscountBean.CREATOR);
        this.buyAgainAmountStr = parcel.readString();
        // Any non-zero byte reads as true, matching the 1/0 encoding above.
        this.haveCanUseRedPacket = parcel.readByte() != 0;
        this.isNewUser = parcel.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicDiscountBean> CREATOR = new Parcelable.Creator<DynamicDiscountBean>() {
        @Override
        public DynamicDiscountBean createFromParcel(Parcel parcel) {
            return new DynamicDiscountBean(parcel);
        }

        @Override
        public DynamicDiscountBean[] newArray(int i) {
            return new DynamicDiscountBean[i];
        }
    };
}
