/*
 * Carries the order id and delivery time text that the payment success screen reads, and moves
 * them through a Parcel.
 */
package com.ixrotix.panda.market.ui.order.pay.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class PayResultViewParams extends BaseViewParams {
	// 派送时间文案
	public String deliveryTimeText;
	public long orderId;
	// region 初始化
    public PayResultViewParams(long orderId) {
        this.orderId = orderId;
    }

	public PayResultViewParams() {}
	// endregion
	public String getDeliveryTimeText() {
		return deliveryTimeText;
	}

	public long getOrderId() {
		return orderId;
	}

	  public void readFromParcel(Parcel in) {
			deliveryTimeText = in.readString();
			orderId=in.readLong();
	}
		public void setDeliveryTimeText(String deliveryTimeText) {
			this.deliveryTimeText = deliveryTimeText;
		}

		public void setOrderId(long orderId) {
			this.orderId = orderId;
		}

		@Override
	  public void writeToParcel(Parcel dest, int flags) {
			// Writes the superclass's fields first, then deliveryTimeText and orderId in that
			// order; any reader must follow the same order.
			super.writeToParcel(dest, flags);
		dest.writeString(deliveryTimeText);
			dest.writeLong(orderId);
	}

	/**
	 * Used by CREATOR; reads deliveryTimeText and then orderId, the same sequence that
	 * readFromParcel uses.
	 */
	public PayResultViewParams(Parcel in) {
		deliveryTimeText = in.readString();
		orderId=in.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PayResultViewParams> CREATOR = new Parcelable.Creator<PayResultViewParams>() {
	@Override
			public PayResultViewParams createFromParcel(Parcel in) {
				return new PayResultViewParams(in);
			}

		@Override
			public PayResultViewParams[] newArray(int size) {
			return new PayResultViewParams[size];
		}
	};
}
