/*
 * Holds the remark passed to the remark screen and carries it between screens as a Parcelable,
 * rebuilt through CREATOR.
 */
package com.ixrotix.panda.market.ui.order.check.remark.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 提交订单填写备注页面参数
 */
public class CheckoutRemarkViewParams extends BaseViewParams {
    /**
     * May be null; the remark screen shows it as the field's starting text.
     */
    public String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CheckoutRemarkViewParams(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads back this single string. Any new field must be written here
        // and read there in matching order.
        dest.writeString(this.remark);
    }

    public CheckoutRemarkViewParams() {
    }

    public CheckoutRemarkViewParams(Parcel in) {
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<CheckoutRemarkViewParams> CREATOR = new Parcelable.Creator<CheckoutRemarkViewParams>() {
        @Override
        public CheckoutRemarkViewParams createFromParcel(Parcel source) {
            return new CheckoutRemarkViewParams(source);
        }

        @Override
        public CheckoutRemarkViewParams[] newArray(int size) {
            return new CheckoutRemarkViewParams[size];
        }
    };
}
