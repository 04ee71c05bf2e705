/*
 * Holds one refund order row and can be passed through an Android Parcel. It stores amounts,
 * counts and the creation time as strings, the order id as a long, and the status and type codes
 * as ints, along with a list of goods items. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, and CREATOR rebuilds an object through that constructor.
 */
package com.ixrotix.panda.market.ui.order.refund.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class RefundOrderBean extends BaseParcelableBean {

   public String createTimeStr;
   /**
    * Amounts are kept as strings and never parsed here; the currency is stored separately in its
    * own field.
    */
   public String totalRefundAmount;
   public String currency;
   /**
    * Written with writeTypedList and rebuilt through RefundSimpleGoodsBean.CREATOR, so a null list
    * comes back as null and an empty list comes back as empty.
    */
   public List<RefundSimpleGoodsBean> specialOrderGoodsDetails;
   public String specialOrderGoodsCount;
   /**
    * The list screen passes this id to the detail screen when the row is tapped.
    */
   public long specialOrderId;
   public int specialOrderStatus;
   public int specialOrderType;
   public int exchangeGoodsType;
   public String compensationAmount;

    public RefundOrderBean() {
    }

    public String getCompensationAmount() {
        return compensationAmount;
    }

    public void setCompensationAmount(String compensationAmount) {
        this.compensationAmount = compensationAmount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(String totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<RefundSimpleGoodsBean> getSpecialOrderGoodsDetails() {
        return specialOrderGoodsDetails;
    }

    public void setSpecialOrderGoodsDetails(List<RefundSimpleGoodsBean> specialOrderGoodsDetails) {
        this.specialOrderGoodsDetails = specialOrderGoodsDetails;
    }

    public String getSpecialOrderGoodsCount() {
        return specialOrderGoodsCount;
    }

    public void setSpecialOrderGoodsCount(String specialOrderGoodsCount) {
        this.specialOrderGoodsCount = specialOrderGoodsCount;
    }

    public long getSpecialOrderId() {
        return specialOrderId;
    }

    public void setSpecialOrderId(long specialOrderId) {
        this.specialOrderId = specialOrderId;
    }

    public int getSpecialOrderStatus() {
        return specialOrderStatus;
    }

    public void setSpecialOrderStatus(int specialOrderStatus) {
        this.specialOrderStatus = specialOrderStatus;
    }

    public int getExchangeGoodsType() {
        return exchangeGoodsType;
    }

    public void setExchangeGoodsType(int exchangeGoodsType) {
        this.exchangeGoodsType = exchangeGoodsType;
    }

    public int getSpecialOrderType() {
        return specialOrderType;
    }

    public void setSpecialOrderType(int specialOrderType) {
        this.specialOrderType = specialOrderType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.specialOrderId);
        dest.writeString(this.createTimeStr);
        dest.writeInt(this.specialOrderStatus);
        dest.writeString(this.specialOrderGoodsCount);
        dest.writeString(this.totalRefundAmount);
        dest.writeTypedList(this.specialOrderGoodsDetails);
        dest.writeString(this.currency);
        dest.writeInt(this.specialOrderType);
        dest.writeInt(this.exchangeGoodsType);
        dest.writeString(this.compensationAmount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public RefundOrderBean(Parcel in) {
        this.specialOrderId = in.readLong();
        this.createTimeStr = in.readString();
        this.specialOrderStatus = in.readInt();
        this.specialOrderGoodsCount = in.readString();
        this.totalRefundAmount = in.readString();
        this.specialOrderGoodsDetails = in.createTypedArrayList(RefundSimpleGoodsBean.CREATOR);
        this.currency = in.readString();
        this.specialOrderType = in.readInt();
        this.exchangeGoodsType = in.readInt();
        this.compensationAmount = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR field; newArray only allocates an array, leaving every
     * slot null.
     */
    public static final Parcelable.Creator<RefundOrderBean> CREATOR = new Parcelable.Creator<RefundOrderBean>() {
        @Override
        public RefundOrderBean createFromParcel(Parcel source) {
            return new RefundOrderBean(source);
        }

        @Override
        public RefundOrderBean[] newArray(int size) {
            return new RefundOrderBean[size];
        }
    };
}
